/*
 * Holds one install's channel and campaign fields, and Gson maps each field to its referrer key.
 * The Adjust readers fill cnl from the tracker token, utm_medium from the ad group and info_source
 * as "adjust".
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Install channel info parsed from the Play install referrer or from the Adjust attribution.
 * InstallReferrerHelper keeps it in storage as JSON under "file_key_install_info"; the keys below
 * are the referrer parameter names.
 */
public class InstallInfoBean {
    @SerializedName("cnl")
    private String cnl;
    /**
     * There is no setter, so pcnl is filled only when the bean is parsed from JSON; otherwise it
     * stays null.
     */
    @SerializedName("pcnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    /**
     * For Facebook and Google Ads attributions this holds the campaign id taken from "name (id)".
     * When the brackets are missing, the whole Adjust campaign string stays here.
     */
    @SerializedName("utm_campaign")
    private String utmCampaign;
    /**
     * Holds the campaign name part: for example, "Spring (123)" gives "Spring" here and "123" in
     * utm_campaign.
     */
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_content")
    private String utmContent;
    /**
     * Like pcnl, this has a getter only, so only JSON parsing sets it.
     */
    @SerializedName("utm_country")
    private String utmCountry;
    /**
     * Among the Adjust readers, only the Facebook one sets this, from the creative's bracketed id.
     * It is null when the creative has no " (id)" suffix.
     */
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("info_source")
    private String infoSource;
    @SerializedName("referrer_url")
    private String referrerUrl;
    @SerializedName("cpi_cost")
    private String cpiCost;
    /**
     * Because it is a primitive, it reads false when the JSON lacks the key, and no setter exists.
     */
    @SerializedName("is_first_install")
    private boolean isFirstInstall;

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public String getPCnl() {
        return pCnl;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public String getCpiCost() {
        return cpiCost;
    }

    public void setCpiCost(String cpiCost) {
        this.cpiCost = cpiCost;
    }

    public boolean isFirstInstall() {
        return isFirstInstall;
    }
}
