/*
 * Describes the whole ad setup as Gson reads it. It holds one list of AdCloudItem per slot kind
 * (common, extra, video, special video, native, full native, encourage, push, own native, extra
 * native and reward interstitial), a list of SplashAdItem for splash, and shared numbers for show
 * spacing, loading time and cache sizes. Each list field is replaced wholesale by its setter and
 * stored as passed rather than copied. A list is null until the JSON or a setter supplies it, so
 * readers must check for null. getAdMaxCacheCount and getAdNativeMaxCacheCount turn a stored 0
 * into 3 and write it back.
 */
package com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdConfig {

    /**
     * Config type; 3 when the config came from the app's local placements.
     */
    @SerializedName("type")
    private int type = 3;


    /**
     * 多个广告下，展示广告的最小间隔时间
     */
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;

    /**
     * 普通插屏广告位配置
     */
    @SerializedName("common_ad_cloud")
    private ArrayList<AdCloudItem> commonAdCloud = null;

    /**
     * Set by EchoServiceAuthorities and read by getExtraAdCloud.
     */
    @SerializedName("extra_ad_cloud")
    private ArrayList<AdCloudItem> extraAdCloud = null;

    /**
     * 视频激励广告位配置
     */
    @SerializedName("video_ad_cloud")
    private ArrayList<AdCloudItem> videoAdCloud = null;

    /**
     * 特殊时段视频激励广告位配置
     */
    @SerializedName("special_video_ad_cloud")
    private ArrayList<AdCloudItem> specialVideoAdCloud = null;

    /**
     * 开屏广告位配置
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdItem> splashAdCloud = null;

    /**
     * native广告位配置
     */
    @SerializedName("native_ad_cloud")
    private ArrayList<AdCloudItem> nativeAdCloud = null;

    /**
     * 全屏native广告位配置
     */
    @SerializedName("full_native_ad_cloud")
    private ArrayList<AdCloudItem> fullNativeAdCloud = null;

    /**
     * Encourage广告位配置
     */
    @SerializedName("encourage_ad_cloud")
    private ArrayList<AdCloudItem> encourageAdCloud = null;

    /**
     * yoadx推送广告位配置
     */
    @SerializedName("telsavio_push_ad_cloud")
    private ArrayList<AdCloudItem> telsavioPushAdCloud = null;

    /**
     * yoadx自己的预加载配置
     */
    @SerializedName("native_telsavio_ad_cloud")
    private ArrayList<AdCloudItem> nativeTelsavioAdCloud = null;

    /**
     * 额外native广告位配置
     */
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdCloudItem> extraNativeAdCloud = null;

    /**
     * Defaults to 3000 when the key is absent; written by LhForwardSedentary.
     */
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;

    /**
     * The default of 2 applies only when the key is missing; an explicit 0 becomes 3 on the first
     * getAdMaxCacheCount call.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;

    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;

    /**
     * Unlike the other two cache counts, its getter has no zero fallback, so 0 is returned as
     * stored.
     */
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    /**
     * 激励插屏广告位配置
     */
    @SerializedName("reward_interstitial_ad_cloud")
    private ArrayList<AdCloudItem> rewardInterstitialAdCloud = null;

    /**
     * Replaces the video list; PickSpecialBaselines returns the same field.
     */
    public void AlongRotorsAltitude(ArrayList<AdCloudItem> videoRewardCloud) {
        videoAdCloud = videoRewardCloud;
    }

    public ArrayList<AdCloudItem> getFullNativeAdCloud() {
        return fullNativeAdCloud;
    }

    public void setRewardInterstitialAdCloud(ArrayList<AdCloudItem> rewardInterstitialAdCloud) {
        this.rewardInterstitialAdCloud = rewardInterstitialAdCloud;
    }

    public void EchoServiceAuthorities(ArrayList<AdCloudItem> extraCloud) {
        extraAdCloud = extraCloud;
    }

    /**
     * Example: JSON "ad_native_max_cache_count": 0 makes the first call store and return 3. Later
     * calls return 3 directly until setAdNativeMaxCacheCount(0) sets the field back to 0.
     */
    public int getAdNativeMaxCacheCount() {
        if (adNativeMaxCacheCount == 0) {
            adNativeMaxCacheCount = 3;
        }
        return adNativeMaxCacheCount;
    }

    /**
     * Sets the encourage list read by getEncourageAdCloud.
     */
    public void ThenCiphersStretching(ArrayList<AdCloudItem> encourageCloud) {
        encourageAdCloud = encourageCloud;
    }

    public ArrayList<AdCloudItem> getExtraAdCloud() {
        return extraAdCloud;
    }

    /**
     * Sets the list returned by getFullNativeAdCloud.
     */
    public void ClearColorsDetermine(ArrayList<AdCloudItem> fullNativeADCloud) {
        fullNativeAdCloud = fullNativeADCloud;
    }

    /**
     * Returns the list written by setNativeTelsavioAdCloud.
     */
    public ArrayList<AdCloudItem> EulerProductPredicates() {
        return nativeTelsavioAdCloud;
    }

    public ArrayList<AdCloudItem> PickSpecialBaselines() {
        return videoAdCloud;
    }

    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    /**
     * Sets the native list read by getNativeAdCloud.
     */
    public void JouleFootersImmutable(ArrayList<AdCloudItem> nativeCloud) {
        nativeAdCloud = nativeCloud;
    }

    /**
     * Uses the same zero-to-3 write-back as the native count. SugarLevelsAggregate is the matching
     * setter, so setting 0 there yields 3 on the next read.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setSplashAdCloud(ArrayList<SplashAdItem> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    public void LhForwardSedentary(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    /**
     * Replaces the special video list read by getSpecialVideoAdCloud.
     */
    public void NilLongerReturned(ArrayList<AdCloudItem> specialVideoRewardCloud) {
        specialVideoAdCloud = specialVideoRewardCloud;
    }

    public ArrayList<SplashAdItem> getSplashAdCloud() {
        return splashAdCloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<AdCloudItem> getEncourageAdCloud() {
        return encourageAdCloud;
    }

    /**
     * Replaces the list read by getExtraNativeAdCloud.
     */
    public void LightBetterReferences(ArrayList<AdCloudItem> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    /**
     * Fills the push list returned by getTelsavioPushAdCloud.
     */
    public void LeaveVariantResolving(ArrayList<AdCloudItem> telsavioPushCloud) {
        telsavioPushAdCloud = telsavioPushCloud;
    }

    public void setNativeTelsavioAdCloud(ArrayList<AdCloudItem> nativeTelsavioAdCloud) {
        this.nativeTelsavioAdCloud = nativeTelsavioAdCloud;
    }

    public ArrayList<AdCloudItem> getRewardInterstitialAdCloud() {
        return rewardInterstitialAdCloud;
    }

    public ArrayList<AdCloudItem> getCommonAdCloud() {
        return commonAdCloud;
    }

    public ArrayList<AdCloudItem> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public ArrayList<AdCloudItem> getSpecialVideoAdCloud() {
        return specialVideoAdCloud;
    }

    public ArrayList<AdCloudItem> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public ArrayList<AdCloudItem> getTelsavioPushAdCloud() {
        return telsavioPushAdCloud;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
        this.adNativeMaxCacheCount = adNativeMaxCacheCount;
    }

    /**
     * Replaces the common list returned by getCommonAdCloud.
     */
    public void CheckFastestRearrange(ArrayList<AdCloudItem> commonCloud) {
        commonAdCloud = commonCloud;
    }

    public void YardsWrittenOverhang(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

    public void SugarLevelsAggregate(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    /**
     * Returns the config type field, which is 3 unless the JSON or setType says otherwise.
     */
    public int ChewaSymbolsDependency() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
