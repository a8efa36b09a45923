package com.torneria.freecall.common.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.ChewaSymbolsDependency_2;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.SplashAdItem;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad settings read from JSON by Gson, each field bound to the key in its SerializedName. A list
 * key absent from the JSON leaves that field null, so every cloud getter may return null and
 * callers must check before iterating.
 */
public class AdConfig {
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;
    @SerializedName("credit_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> creditCloud = null;
    @SerializedName("call_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> callCloud = null;
    @SerializedName("video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> videoCloud = null;
    @SerializedName("special_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> specialVideoCloud = null;


    @SerializedName("telsavio_push_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> telsavioPushCloud = null;

    @SerializedName("game_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> gameVideoCloud = null;
    @SerializedName("spin_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> spinVideoCloud = null;
    @SerializedName("game_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> gameAdCloud = null;
    @SerializedName("spin_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> spinAdCloud = null;
    /**
     * Splash is the only cloud list with SplashAdItem elements. The others share
     * ChewaSymbolsDependency_2, so this list cannot be swapped with them.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdItem> splashAdCloud = null;
    @SerializedName("native_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> nativeCloud = null;
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> extraNativeCloud = null;
    @SerializedName("short_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> shortVideoCloud = null;
    @SerializedName("short_ad_i_cloud")
    private ArrayList<ChewaSymbolsDependency_2> shortAdCloud = null;

    @SerializedName("encourage_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> encourageCloud = null;

    /**
     * The two push settings are typed as List rather than ArrayList and hold house-ad creatives
     * (TelsaVioPushBean) and the house-ad rules of each platform id, not cloud entries.
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    @SerializedName("telsavio_show_config")
    private List<TelsavioSenseConfigBean> telsavioShowConfig = null;

    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;
    /**
     * 每种广告类型最大缓存数
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    /**
     * 每种视频广告类型最大缓存数
     */
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    /**
     * Setters keep the caller's list reference and getters hand back the same object, so a change
     * to a returned list alters this config.
     */
    public void setSpinVideoCloud(ArrayList<ChewaSymbolsDependency_2> spinVideoCloud) {
        this.spinVideoCloud = spinVideoCloud;
    }

    public void setShortAdCloud(ArrayList<ChewaSymbolsDependency_2> shortAdCloud) {
        this.shortAdCloud = shortAdCloud;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }

    public ArrayList<ChewaSymbolsDependency_2> getShortVideoCloud() {
        return shortVideoCloud;
    }

    public void setSpinAdCloud(ArrayList<ChewaSymbolsDependency_2> spinAdCloud) {
        this.spinAdCloud = spinAdCloud;
    }

    public void setExtraNativeCloud(ArrayList<ChewaSymbolsDependency_2> extraNativeCloud) {
        this.extraNativeCloud = extraNativeCloud;
    }

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public ArrayList<ChewaSymbolsDependency_2> getEncourageCloud() {
        return encourageCloud;
    }

    public void setVideoCloud(ArrayList<ChewaSymbolsDependency_2> videoCloud) {
        this.videoCloud = videoCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getGameVideoCloud() {
        return gameVideoCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getSpinVideoCloud() {
        return spinVideoCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getSpinAdCloud() {
        return spinAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getCallCloud() {
        return callCloud;
    }

    public void setCreditCloud(ArrayList<ChewaSymbolsDependency_2> creditCloud) {
        this.creditCloud = creditCloud;
    }

    /**
     * Zero counts as unset. It is replaced by 3 and written back to the field, so later calls skip
     * the check. The fallback 3 differs from the field default 2, which applies only when the key
     * is absent. Negative values pass through unchanged.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setGameVideoCloud(ArrayList<ChewaSymbolsDependency_2> gameVideoCloud) {
        this.gameVideoCloud = gameVideoCloud;
    }

    public void setSplashAdCloud(ArrayList<SplashAdItem> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    public void setShortVideoCloud(ArrayList<ChewaSymbolsDependency_2> shortVideoCloud) {
        this.shortVideoCloud = shortVideoCloud;
    }

    public void setGameAdCloud(ArrayList<ChewaSymbolsDependency_2> gameAdCloud) {
        this.gameAdCloud = gameAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getSpecialVideoCloud() {
        return specialVideoCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getShortAdCloud() {
        return shortAdCloud;
    }

    public void setTelsavioShowConfig(List<TelsavioSenseConfigBean> telsavioShowConfig) {
        this.telsavioShowConfig = telsavioShowConfig;
    }

    public ArrayList<ChewaSymbolsDependency_2> getCreditCloud() {
        return creditCloud;
    }

    public void setCallCloud(ArrayList<ChewaSymbolsDependency_2> callCloud) {
        this.callCloud = callCloud;
    }

    public void setVideoMaxCacheCount(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

    public void setShowFbLoadingTime(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    public void setEncourageCloud(ArrayList<ChewaSymbolsDependency_2> encourageCloud) {
        this.encourageCloud = encourageCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getNativeCloud() {
        return nativeCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getVideoCloud() {
        return videoCloud;
    }

    public void setSpecialVideoCloud(ArrayList<ChewaSymbolsDependency_2> specialVideoCloud) {
        this.specialVideoCloud = specialVideoCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getExtraNativeCloud() {
        return extraNativeCloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<ChewaSymbolsDependency_2> getGameAdCloud() {
        return gameAdCloud;
    }

    public ArrayList<SplashAdItem> getSplashAdCloud() {
        return splashAdCloud;
    }

    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public List<TelsavioSenseConfigBean> getTelsavioShowConfig() {
        return telsavioShowConfig;
    }

    public ArrayList<ChewaSymbolsDependency_2> getTelsavioPushCloud() {
        return telsavioPushCloud;
    }

    public void setTelsavioPushCloud(ArrayList<ChewaSymbolsDependency_2> telsavioPushCloud) {
        this.telsavioPushCloud = telsavioPushCloud;
    }

    public void setNativeCloud(ArrayList<ChewaSymbolsDependency_2> nativeCloud) {
        this.nativeCloud = nativeCloud;
    }

    /**
     * Unlike getAdMaxCacheCount, a zero here is returned unchanged, with no fallback.
     */
    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }
}
