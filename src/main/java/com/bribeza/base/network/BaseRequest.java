/*
 * Carries the fields that every API request shares, and subclasses add their own. These fields
 * have setters but no getters; Gson reads the private fields directly when it builds the body.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;

/**
 * Common request body: device, attribution and user fields that RequestManager fills in
 * before sending. Request beans extend it with their own fields. Null fields are left out of the
 * JSON.
 */
public class BaseRequest {
    @SerializedName("did")
    private String did = null;
    @SerializedName("cnl")
    private String cnl = null;
    /**
     * Mirrors InstallInfoBean's pcnl. It stays null, and so out of the body, until it is set.
     */
    @SerializedName("pcnl")
    private String pCnl = null;
    @SerializedName("utm_source")
    private String utmSource = null;
    @SerializedName("utm_campaign")
    private String utmCampaign = null;
    @SerializedName("utm_medium")
    private String utmMedium = null;
    @SerializedName("utm_content")
    private String utmContent = null;
    @SerializedName("utm_country")
    private String utmCountry = null;
    /**
     * This is serialized as "utm_creative", while InstallInfoBean uses "utm_creative_id" for the
     * same value. Passing one bean's JSON straight into the other therefore leaves this field
     * empty.
     */
    @SerializedName("utm_creative")
    private String utmCreativeId = null;
    @SerializedName("gaid")
    private String gaid = null;
    @SerializedName("mcc")
    private String mcc = null;
    @SerializedName("mnc")
    private String mnc = null;
    @SerializedName("lang")
    private String lang = null;
    @SerializedName("cv")
    private String cv = null;
    /**
     * Because it is a primitive, this field is always in the JSON, unlike the string fields, and
     * it is 0 when never set.
     */
    @SerializedName("ts")
    private long ts;
    @SerializedName("pkg")
    private String pkg = null;
    /**
     * These two booleans are always sent too, and they are false unless set.
     */
    @SerializedName("is_rooted")
    private boolean isRooted;
    @SerializedName("is_vpn_used")
    private boolean isVPNUsed;
    @SerializedName("brand")
    private String phoneBrand = null;
    @SerializedName("model")
    private String phoneModel = null;
    @SerializedName("os_ver")
    private String osVer = null;
    /**
     * Both uid and token are left out of the body while null.
     */
    @SerializedName("uid")
    private String uid = null;
    @SerializedName("token")
    private String token = null;

    /**
     * The setters only assign and none checks or trims its argument, so an empty string is sent as
     * an empty value rather than left out.
     */
    public void setDid(String did) {
        this.did = did;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    /**
     * Takes the value as given; nothing in this class sets the time itself.
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setIsRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    public void setIsVPNUsed(boolean isVPNUsed) {
        this.isVPNUsed = isVPNUsed;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
