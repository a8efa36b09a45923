package com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines;

import com.adjust.sdk.AdjustAttribution;
import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Reads Adjust attributions from Google Ads networks ("Google Ads UAC", "Adwords UAC Installs",
 * ...), whose campaign comes as "name (id)": the id becomes utm_campaign and the name
 * utm_campaign_name.
 */
public class KiloTaggingCoalescing_2 {

    public static boolean ChewaSymbolsDependency(AdjustAttribution attribution) {
        return attribution.network != null
                && (attribution.network.startsWith("Google Ads") || attribution.network.startsWith("Adwords"));
    }

    public static InstallInfoBean KiloTaggingCoalescing(AdjustAttribution attribution) {
        InstallInfoBean installInfo = ChewaSymbolsDependency_2.KiloTaggingCoalescing(attribution);
        if (ChewaSymbolsDependency_2.idPart(attribution.campaign) != null) {
            installInfo.setUtmCampaign(ChewaSymbolsDependency_2.idPart(attribution.campaign));
        }
        installInfo.setUtmCampaignName(ChewaSymbolsDependency_2.namePart(attribution.campaign));
        return installInfo;
    }
}
