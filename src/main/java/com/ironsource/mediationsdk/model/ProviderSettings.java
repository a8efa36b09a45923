/*
 * Holds one ad network provider's configuration: identity strings, an enabled flag, a priority for
 * each ad unit, and one JSON settings object each for rewarded video, interstitial, banner and
 * custom settings. Constructors and setters fill these values. getInstanceType and
 * getMaxAdsPerSession then pick the JSON object matching an ad unit and read a key from it, with a
 * default when the key is absent. isMultipleInstances combines the custom-network flag from
 * customSettings with the instance type. The put*Setting methods write into the stored JSON
 * objects in place, so they change whichever object was handed in through a constructor or setter.
 */
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.IronSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderSettings {
    private boolean enabled;
    private String providerName;
    private String reportingName;
    private String displayName;
    private String providerType;
    private int rewardedVideoPriority;
    private int interstitialPriority;
    private int bannerPriority;
    private String providerId;
    private JSONObject rewardedVideoSettings;
    private JSONObject bannerSettings;
    private JSONObject customSettings;
    private JSONObject interstitialSettings;
    private String instanceName;

    private static final String IS_CUSTOM_NETWORK_KEY = "isCustomNetwork";
    private static final String CUSTOM_NETWORK_PACKAGE_KEY = "customNetworkPackage";

    /**
     * The single id serves as provider name, display name and type. Empty JSON objects are created
     * so that put*Setting and the optInt lookups work at once. reportingName and instanceName stay
     * null and enabled stays false.
     */
    public ProviderSettings(String providerId) {
        providerName = providerId;
        displayName = providerId;
        providerType = providerId;
        this.providerId = providerId;
        rewardedVideoSettings = new JSONObject();
        interstitialSettings = new JSONObject();
        bannerSettings = new JSONObject();
        customSettings = new JSONObject();
        // Each priority holds -1 until its setter assigns a value.
        bannerPriority = -1;
        interstitialPriority = -1;
        rewardedVideoPriority = -1;
    }

    /**
     * Display name is copied from providerName. The JSON objects are stored by reference as given,
     * so a null one makes the lookups on that ad unit throw NullPointerException.
     */
    public ProviderSettings(String providerName, String providerType, String providerId, JSONObject customNetworkSettings,
                            JSONObject rewardedVideoSettings, JSONObject interstitialSettings, JSONObject bannerSettings) {
        this.providerName = providerName;
        displayName = providerName;
        this.providerType = providerType;
        this.providerId = providerId;
        this.rewardedVideoSettings = rewardedVideoSettings;
        this.interstitialSettings = interstitialSettings;
        this.bannerSettings = bannerSettings;
        customSettings = customNetworkSettings;
        bannerPriority = -1;
        interstitialPriority = -1;
        rewardedVideoPriority = -1;
    }

    /**
     * providerName is taken from the other object's display name, not its provider name. The JSON
     * settings objects are shared rather than copied, so later puts on either object affect both.
     * enabled, reportingName and instanceName are not carried over and keep their defaults.
     */
    public ProviderSettings(ProviderSettings anotherObj) {
        providerName = anotherObj.getDisplayName();
        displayName = anotherObj.getDisplayName();
        providerType = anotherObj.getProviderType();
        rewardedVideoSettings = anotherObj.getRewardedVideoSettings();
        interstitialSettings = anotherObj.getInterstitialSettings();
        bannerSettings = anotherObj.getBannerSettings();
        customSettings = anotherObj.getCustomSettings();
        bannerPriority = anotherObj.getBannerPriority();
        interstitialPriority = anotherObj.getInterstitialPriority();
        rewardedVideoPriority = anotherObj.getRewardedVideoPriority();
        providerId = anotherObj.getProviderId();
    }

    public void setInstanceName(String instanceName){
        this.instanceName = instanceName;
    }

    public String getProviderId(){
        return providerId;
    }

    public JSONObject getBannerSettings() {
        return bannerSettings;
    }

    public JSONObject getCustomSettings() {
        return customSettings;
    }

    public String getDisplayName() {
        return displayName;
    }

    public JSONObject getInterstitialSettings() {
        return interstitialSettings;
    }

    public String getReportingName(){
        return reportingName ;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getProviderName() {
        return providerName;
    }

    public JSONObject getRewardedVideoSettings() {
        return rewardedVideoSettings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getProviderType() {
        return providerType;
    }

    public int getBannerPriority() {
        return bannerPriority;
    }

    public int getInterstitialPriority() {
        return interstitialPriority;
    }

    /**
     * optInt returns 0 when "instanceType" is missing or not numeric, and an ad unit outside the
     * three handled returns 1. For example, interstitial settings {"instanceType":2} give 2, which
     * makes isMultipleInstances true for INTERSTITIAL.
     */
    public int getInstanceType(IronSource.AD_UNIT adUnit){
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL ){
            return getInterstitialSettings().optInt("instanceType");
        }else if(adUnit == IronSource.AD_UNIT.REWARDED_VIDEO){
            return getRewardedVideoSettings().optInt("instanceType");
        }else if (adUnit == IronSource.AD_UNIT.BANNER){
            return getBannerSettings().optInt("instanceType");
        }
        return 1;
    }

    public int getMaxAdsPerSession(IronSource.AD_UNIT adUnit){

        // 99 is the result both when the key is absent from the unit's settings and when the ad
        // unit matches none of the three branches.
        int  maxAdsPerSession = 99;
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL ){
            maxAdsPerSession= getInterstitialSettings().optInt("maxAdsPerSession", 99);
        }else if(adUnit == IronSource.AD_UNIT.REWARDED_VIDEO){
            maxAdsPerSession= getRewardedVideoSettings().optInt("maxAdsPerSession", 99);
        }else if (adUnit == IronSource.AD_UNIT.BANNER){
            maxAdsPerSession= getBannerSettings().optInt("maxAdsPerSession", 99);
        }
        return maxAdsPerSession;
    }


    public int getRewardedVideoPriority() {
        return rewardedVideoPriority;
    }

    public boolean isMultipleInstances(IronSource.AD_UNIT adUnit) {
        // The custom-network check runs first, so a custom network whose settings say instanceType
        // 2 still reports false.
        if (isCustomNetwork()) {
            return false; // custom networks do not support multiple instances
        }
        return getInstanceType(adUnit) == 2;
    }

    /**
     * JSONObject.put throws JSONException for values such as non-finite numbers. The exception is
     * printed and swallowed, so that setting is silently not stored.
     */
    public void putBannerSetting(String key, Object value) {
        try {
            bannerSettings.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putInterstitialSetting(String key, Object value) {
        try {
            interstitialSettings.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putRewardedVideoSetting(String key, Object value) {
        try {
            rewardedVideoSettings.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCustomSettings(JSONObject customSettings) {
        this.customSettings = customSettings;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBannerPriority(int bannerPriority) {
        this.bannerPriority = bannerPriority;
    }

    public void setBannerSettings(JSONObject bannerSettings) {
        this.bannerSettings = bannerSettings;
    }

    public void setInterstitialPriority(int interstitialPriority) {
        this.interstitialPriority = interstitialPriority;
    }

    public void setInterstitialSettings(JSONObject interstitialSettings) {
        this.interstitialSettings = interstitialSettings;
    }

    public void setReportingName(String reportingName){
        this.reportingName = reportingName;
    }

    public void setRewardedVideoPriority(int rewardedVideoPriority) {
        this.rewardedVideoPriority = rewardedVideoPriority;
    }

    public void setRewardedVideoSettings(JSONObject rewardedVideoSettings) {
        this.rewardedVideoSettings = rewardedVideoSettings;
    }

    public boolean isIronSourceProvider() {
        // The type is compared ignoring case, so "ironsource" and "SUPERSONICADS" both count.
        return getProviderType().equalsIgnoreCase("SupersonicAds")
                || getProviderType().equalsIgnoreCase("IronSource");
    }

    public boolean isCustomNetwork() {
        // customSettings can be null after setCustomSettings(null) or the seven-argument
        // constructor. The result is false both then and when the flag key is absent.
        if (customSettings != null) {
            return customSettings.optBoolean(IS_CUSTOM_NETWORK_KEY, false);
        }
        return false;
    }

    public String getCustomNetworkPackage() {
        // Returns an empty string, not null, when there are no custom settings or no package key,
        // so callers can test for emptiness.
        if (customSettings != null) {
            return customSettings.optString(CUSTOM_NETWORK_PACKAGE_KEY, "");
        }
        return "";
    }
}
