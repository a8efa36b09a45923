package com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines;

import com.adjust.sdk.AdjustAttribution;
import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Reads Adjust attributions from Facebook networks ("Facebook Installs", "Instagram Installs",
 * ...), whose campaign and creative come as "name (id)": the campaign id becomes utm_campaign, its
 * name utm_campaign_name, and the creative id utm_creative_id.
 */
public class IoEnabledExposures_2 {

    public static boolean ChewaSymbolsDependency(AdjustAttribution attribution) {
        return attribution.network != null
                && (attribution.network.contains("Facebook") || attribution.network.contains("Instagram"));
    }

    public static InstallInfoBean KiloTaggingCoalescing(AdjustAttribution attribution) {
        InstallInfoBean installInfo = ChewaSymbolsDependency_2.KiloTaggingCoalescing(attribution);
        if (ChewaSymbolsDependency_2.idPart(attribution.campaign) != null) {
            installInfo.setUtmCampaign(ChewaSymbolsDependency_2.idPart(attribution.campaign));
        }
        installInfo.setUtmCampaignName(ChewaSymbolsDependency_2.namePart(attribution.campaign));
        installInfo.setUtmCreativeId(ChewaSymbolsDependency_2.idPart(attribution.creative));
        return installInfo;
    }
}
