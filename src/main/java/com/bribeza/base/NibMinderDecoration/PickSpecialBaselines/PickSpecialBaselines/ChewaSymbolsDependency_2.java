package com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines;

import com.adjust.sdk.AdjustAttribution;
import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Turns an Adjust attribution from any network into install info; InstallReferrerHelper uses it
 * when neither the Facebook nor the Google Ads reader takes the attribution. The tracker token is
 * the channel, the network the utm source, and campaign, ad group and creative are kept as Adjust
 * sends them.
 */
public class ChewaSymbolsDependency_2 {

    public static InstallInfoBean KiloTaggingCoalescing(AdjustAttribution attribution) {
        InstallInfoBean installInfo = new InstallInfoBean();
        installInfo.setCnl(attribution.trackerToken);
        installInfo.setUtmSource(attribution.network);
        installInfo.setUtmCampaign(attribution.campaign);
        installInfo.setUtmMedium(attribution.adgroup);
        installInfo.setUtmContent(attribution.creative);
        installInfo.setInfoSource("adjust");
        return installInfo;
    }

    /**
     * Adjust sends Facebook and Google Ads names as "name (id)": returns the part before the
     * bracket, or the whole value when it has none.
     */
    static String namePart(String value) {
        int bracket = value == null ? -1 : value.lastIndexOf(" (");
        return bracket < 0 || !value.endsWith(")") ? value : value.substring(0, bracket);
    }

    /**
     * The id inside the last brackets of "name (id)", or null when the value has none.
     */
    static String idPart(String value) {
        int bracket = value == null ? -1 : value.lastIndexOf(" (");
        return bracket < 0 || !value.endsWith(")") ? null : value.substring(bracket + 2, value.length() - 1);
    }
}
