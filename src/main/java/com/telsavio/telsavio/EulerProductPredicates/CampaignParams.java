/*
 * Holds campaign attribution values as a plain mutable bean with paired getters and setters: a
 * channel plus utm source, medium, campaign, content, creative id and country. Only channel starts
 * with a value, and each utm field stays null until its setter is called.
 */
package com.telsavio.telsavio.EulerProductPredicates;

public class CampaignParams {

    /**
     * Defaults to the SkinTraitsChromaticity.PickSpecialBaselines_2.ChewaSymbolsDependency
     * constant, so getChannel returns that value until setChannel replaces it; passing null to
     * setChannel stores null.
     */
    private String channel = com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.ChewaSymbolsDependency;
    private String utmSource;
    private String utmCreativeId;
    private String utmMedium;
    private String utmCampaign;
    private String utmContent;
    private String utmCountry;

    public void setChannel(String cnl) {
        this.channel = cnl;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getChannel() {
        return channel;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }
}
