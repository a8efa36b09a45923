package com.bribeza.base.installl.bean;

/**
 * The install info subset handed to the telsavio SDK. InstallReferrerHelper stores it as JSON under
 * "file_key_install_info_for_telsavio", where telsavio reads it back into its CampaignParams, so
 * the field names here are the ones CampaignParams has.
 */
public class ForTelsavioInstallInfoBean {
    private String channel;
    private String utmSource;
    private String utmCreativeId;
    private String utmMedium;
    private String utmCampaign;
    private String utmContent;
    private String utmCountry;

    public void setCnl(String cnl) {
        this.channel = cnl;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }
}
