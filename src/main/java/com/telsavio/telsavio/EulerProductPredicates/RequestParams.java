/*
 * Gathers the values sent with one request into an object Gson can serialize, and each field is
 * mapped by @SerializedName to a short JSON key, for example deviceId to "did". The utm fields
 * mirror those in CampaignParams, though the creative field is called utmCreative here and
 * utmCreativeId there. Private fields are reached through setters and getters, while tracker and
 * referer are public and have no accessors.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import com.google.gson.annotations.SerializedName;

public class RequestParams {

    /**
     * String fields start as null, and under Gson's default settings null fields are left out of
     * the output, so a value that is never set is omitted rather than sent as null.
     */
    @SerializedName("did")
    private String deviceId = null;
    @SerializedName("cnl")
    private String channel = null;
    @SerializedName("gaid")
    private String advertisingId = null;
    @SerializedName("pcnl")
    private String promoChannel = null;
    @SerializedName("utm_source")
    private String utmSource = null;
    @SerializedName("utm_content")
    private String utmContent = null;
    @SerializedName("utm_medium")
    private String utmMedium = null;
    @SerializedName("utm_campaign")
    private String utmCampaign = null;
    @SerializedName("utm_creative")
    private String utmCreative = null;
    @SerializedName("utm_country")
    private String utmCountry = null;
    /**
     * Primitive fields cannot be null, so first_open_ts, is_rooted, is_vpn_used and ts are always
     * written, as 0 or false when never set.
     */
    @SerializedName("first_open_ts")
    private long firstOpenTs = 0;
    /**
     * mcc and mnc are strings, so a value such as "01" keeps its leading zero in the JSON.
     */
    @SerializedName("mcc")
    private String mcc = null;
    @SerializedName("mnc")
    private String mnc = null;
    @SerializedName("pkg")
    private String pkg = null;
    @SerializedName("lang")
    private String lang = null;
    @SerializedName("cv")
    private String cv = null;
    @SerializedName("uid")
    private String uid = null;
    @SerializedName("token")
    private String token = null;
    @SerializedName("is_rooted")
    private boolean rooted = false;
    @SerializedName("is_vpn_used")
    private boolean vpnUsed = false;
    /**
     * Has no initializer, but as a long it starts at 0 like firstOpenTs, so "ts" is sent as 0
     * unless setTimestamp is called.
     */
    @SerializedName("ts")
    private long timestamp;
    @SerializedName("os")
    private String os = null;
    /**
     * Public with no getter or setter, so callers assign it directly; like the other object fields
     * it is omitted from Gson output while null.
     */
    @SerializedName("tracker")
    public String tracker;
    @SerializedName("rid")
    private String rid = null;
    /**
     * Handled like tracker: assigned directly, with no accessor, and omitted from the output while
     * null.
     */
    @SerializedName("referer")
    public String referer;

    /**
     * Setters store the argument exactly as given, with no trimming or checks, so an empty string
     * is sent as "" while null drops the key.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getMnc() {
        return mnc;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public boolean isVpnUsed() {
        return vpnUsed;
    }

    public String getCv() {
        return cv;
    }

    public boolean isRooted() {
        return rooted;
    }

    public String getLang() {
        return lang;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public String getPromoChannel() {
        return promoChannel;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUid() {
        return uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUtmCreative(String utmCreative) {
        this.utmCreative = utmCreative;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The boolean setters take parameters named with an "is" prefix but write the rooted and
     * vpnUsed fields, which Gson emits as "is_rooted" and "is_vpn_used".
     */
    public void setRooted(boolean isRooted) {
        this.rooted = isRooted;
    }

    public void setVpnUsed(boolean isVpnUsed) {
        this.vpnUsed = isVpnUsed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getRid() {
        return rid;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getPkg() {
        return pkg;
    }

    public long getFirstOpenTs() {
        return firstOpenTs;
    }

    public String getMcc() {
        return mcc;
    }

    public String getToken() {
        return token;
    }

    public String getOs() {
        return os;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCreative() {
        return utmCreative;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Accepts any long, including negative values, and nothing compares it with the ts value.
     */
    public void setFirstOpenTs(long firstOpenTs) {
        this.firstOpenTs = firstOpenTs;
    }

    public void setPromoChannel(String promoChannel) {
        this.promoChannel = promoChannel;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }
}
