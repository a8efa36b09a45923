package com.torneria.freecall.common.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.ChewaSymbolsDependency_2;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.SplashAdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote ad settings filled by Gson. Fields missing from the JSON keep the defaults below. List
 * fields stay null when absent, so callers must null-check them before iterating.
 */
public class AdCloudConfig {
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;

    @SerializedName("credit_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> creditAdCloud = null;

    @SerializedName("call_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> callAdCloud = null;

    @SerializedName("video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> videoAdCloud = null;

    @SerializedName("game_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> gameVideoAdCloud = null;

    @SerializedName("spin_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> spinVideoAdCloud = null;

    @SerializedName("game_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> gameAdCloud = null;

    @SerializedName("spin_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> spinAdCloud = null;

    /**
     * Splash placements use SplashAdItem rather than ChewaSymbolsDependency_2.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdItem> splashAdCloud = null;

    @SerializedName("native_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> nativeAdCloud = null;

    @SerializedName("short_video_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> shortVideoAdCloud = null;

    @SerializedName("short_ad_i_cloud")
    private ArrayList<ChewaSymbolsDependency_2> shortAdICloud = null;

    @SerializedName("encourage_ad_cloud")
    private ArrayList<ChewaSymbolsDependency_2> encourageAdCloud = null;

    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    @SerializedName("telsavio_show_config")
    private List<TelsavioSenseConfigBean> telsavioShowConfig = null;

    /**
     * These defaults apply only when the key is missing. An explicit 0 in the JSON is kept as 0,
     * except for adMaxCacheCount, which the getter replaces.
     */
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    public void setGameVideoAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        gameVideoAdCloud = adCloud;
    }

    public void setNativeAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        nativeAdCloud = adCloud;
    }

    public void setShortAdICloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        shortAdICloud = adCloud;
    }

    public void setShowFbLoadingTime(int fbLoadingTime) {
        showFbLoadingTime = fbLoadingTime;
    }

    public void setSpinAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        spinAdCloud = adCloud;
    }

    public void setSpinVideoAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        spinVideoAdCloud = adCloud;
    }

    public void setSplashAdCloud(ArrayList<SplashAdItem> adCloud) {
        splashAdCloud = adCloud;
    }

    public void setVideoMaxCacheCount(int maxCacheCount) {
        videoMaxCacheCount = maxCacheCount;
    }

    public void setTelsavioShowConfig(List<TelsavioSenseConfigBean> telsavioConfig) {
        telsavioShowConfig = telsavioConfig;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> pushConfig) {
        appPushConfig = pushConfig;
    }

    /**
     * A stored 0 is replaced with 3 and written back, so it differs from the field default of 2. A
     * config with 0 yields 3, while a missing key yields 2. videoMaxCacheCount has no such
     * fallback.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public ArrayList<ChewaSymbolsDependency_2> getCallAdCloud() {
        return callAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getVideoAdCloud() {
        return videoAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getCreditAdCloud() {
        return creditAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getEncourageAdCloud() {
        return encourageAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getShortVideoAdCloud() {
        return shortVideoAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getGameAdCloud() {
        return gameAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getGameVideoAdCloud() {
        return gameVideoAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getShortAdICloud() {
        return shortAdICloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<ChewaSymbolsDependency_2> getSpinAdCloud() {
        return spinAdCloud;
    }

    public ArrayList<ChewaSymbolsDependency_2> getSpinVideoAdCloud() {
        return spinVideoAdCloud;
    }

    public ArrayList<SplashAdItem> getSplashAdCloud() {
        return splashAdCloud;
    }

    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }

    public List<TelsavioSenseConfigBean> getTelsavioShowConfig() {
        return telsavioShowConfig;
    }

    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public void setAdMaxCacheCount(int count) {
        adMaxCacheCount = count;
    }

    public void setAdShowMinDelayTime(int delayTime) {
        adShowMinDelayTime = delayTime;
    }

    public void setCallAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        callAdCloud = adCloud;
    }

    public void setVideoAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        videoAdCloud = adCloud;
    }

    public void setCreditAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        creditAdCloud = adCloud;
    }

    public void setEncourageAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        encourageAdCloud = adCloud;
    }

    public void setShortVideoAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        shortVideoAdCloud = adCloud;
    }

    public void setGameAdCloud(ArrayList<ChewaSymbolsDependency_2> adCloud) {
        gameAdCloud = adCloud;
    }
}
