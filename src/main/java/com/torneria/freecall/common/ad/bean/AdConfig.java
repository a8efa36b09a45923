/*
 * Holds the ad settings parsed by Gson. Each @SerializedName field maps one JSON key to a list of
 * placement entries for an ad slot, or to a timing value or cache limit. Missing keys keep the
 * field initializers, so lists stay null and the numbers keep their defaults. The accessors pass
 * values straight through, except getAdMaxCacheCount, which turns a stored 0 into 3.
 */
package com.torneria.freecall.common.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.SplashAdItem;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * There is only the implicit no-arg constructor, which lets Gson run the field initializers, so
 * the numeric defaults survive when a key is absent.
 */
public class AdConfig {
    /**
     * Defaults to 1000 when the key is absent. An explicit 0 in the JSON overrides it and is
     * returned as 0.
     */
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;
    /**
     * Every cloud list starts as null, not empty, so its getter returns null when the JSON omits
     * the key and callers must check for that.
     */
    @SerializedName("credit_ad_cloud")
    private ArrayList<AdCloudItem> creditCloud = null;
    @SerializedName("call_ad_cloud")
    private ArrayList<AdCloudItem> callCloud = null;
    @SerializedName("video_ad_cloud")
    private ArrayList<AdCloudItem> videoCloud = null;
    @SerializedName("special_video_ad_cloud")
    private ArrayList<AdCloudItem> specialVideoCloud = null;


    /**
     * This list holds AdCloudItem cloud entries for the push slot. It is separate from
     * appPushConfig below, which holds push creatives instead.
     */
    @SerializedName("telsavio_push_ad_cloud")
    private ArrayList<AdCloudItem> telsavioPushCloud = null;

    /**
     * Game and spin each have a video list and a non-video list under separate keys, and each of
     * the four has its own getter and setter.
     */
    @SerializedName("game_video_ad_cloud")
    private ArrayList<AdCloudItem> gameVideoCloud = null;
    @SerializedName("spin_video_ad_cloud")
    private ArrayList<AdCloudItem> spinVideoCloud = null;
    @SerializedName("game_ad_cloud")
    private ArrayList<AdCloudItem> gameAdCloud = null;
    @SerializedName("spin_ad_cloud")
    private ArrayList<AdCloudItem> spinAdCloud = null;
    /**
     * Splash is the only cloud list with SplashAdItem elements. The others share
     * AdCloudItem, so this list cannot be swapped with them.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdItem> splashAdCloud = null;
    /**
     * The native slot has a main list and a second extra_native list, read independently.
     */
    @SerializedName("native_ad_cloud")
    private ArrayList<AdCloudItem> nativeCloud = null;
    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdCloudItem> extraNativeCloud = null;
    @SerializedName("short_video_ad_cloud")
    private ArrayList<AdCloudItem> shortVideoCloud = null;
    /**
     * The JSON key, short_ad_i_cloud, does not follow the pattern of its neighbours. Renaming the
     * field leaves parsing unchanged, but editing the annotation string changes which key is read.
     */
    @SerializedName("short_ad_i_cloud")
    private ArrayList<AdCloudItem> shortAdCloud = null;

    @SerializedName("encourage_ad_cloud")
    private ArrayList<AdCloudItem> encourageCloud = null;

    /**
     * The two push settings are typed as List rather than ArrayList and hold house-ad creatives
     * (TelsaVioPushBean) and the house-ad rules of each platform id, not cloud entries.
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    @SerializedName("telsavio_show_config")
    private List<TelsavioSenseConfigBean> telsavioShowConfig = null;

    /**
     * Defaults to 3000 when the key is absent. It has no zero fallback, unlike adMaxCacheCount.
     */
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
     * Setters store whatever list they are given as is, including null, replacing the old
     * reference.
     */
    public void setSpinVideoCloud(ArrayList<AdCloudItem> spinVideoCloud) {
        this.spinVideoCloud = spinVideoCloud;
    }

    public void setShortAdCloud(ArrayList<AdCloudItem> shortAdCloud) {
        this.shortAdCloud = shortAdCloud;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }

    /**
     * Getters return the stored list object itself, not a copy, so a caller that edits it changes
     * this config.
     */
    public ArrayList<AdCloudItem> getShortVideoCloud() {
        return shortVideoCloud;
    }

    public void setSpinAdCloud(ArrayList<AdCloudItem> spinAdCloud) {
        this.spinAdCloud = spinAdCloud;
    }

    public void setExtraNativeCloud(ArrayList<AdCloudItem> extraNativeCloud) {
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

    public ArrayList<AdCloudItem> getEncourageCloud() {
        return encourageCloud;
    }

    public void setVideoCloud(ArrayList<AdCloudItem> videoCloud) {
        this.videoCloud = videoCloud;
    }

    public ArrayList<AdCloudItem> getGameVideoCloud() {
        return gameVideoCloud;
    }

    public ArrayList<AdCloudItem> getSpinVideoCloud() {
        return spinVideoCloud;
    }

    public ArrayList<AdCloudItem> getSpinAdCloud() {
        return spinAdCloud;
    }

    public ArrayList<AdCloudItem> getCallCloud() {
        return callCloud;
    }

    public void setCreditCloud(ArrayList<AdCloudItem> creditCloud) {
        this.creditCloud = creditCloud;
    }

    /**
     * A stored 0, whether from "ad_max_cache_count": 0 or from setAdMaxCacheCount(0), is replaced
     * by 3 and written back, so later calls return 3 directly. Because the field default is 2, the
     * value 3 appears only after an explicit 0. Negative values pass through unchanged.
     */
    public int getAdMaxCacheCount() {
        if (adMaxCacheCount == 0) {
            adMaxCacheCount = 3;
        }
        return adMaxCacheCount;
    }

    public void setGameVideoCloud(ArrayList<AdCloudItem> gameVideoCloud) {
        this.gameVideoCloud = gameVideoCloud;
    }

    public void setSplashAdCloud(ArrayList<SplashAdItem> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    public void setShortVideoCloud(ArrayList<AdCloudItem> shortVideoCloud) {
        this.shortVideoCloud = shortVideoCloud;
    }

    public void setGameAdCloud(ArrayList<AdCloudItem> gameAdCloud) {
        this.gameAdCloud = gameAdCloud;
    }

    public ArrayList<AdCloudItem> getSpecialVideoCloud() {
        return specialVideoCloud;
    }

    public ArrayList<AdCloudItem> getShortAdCloud() {
        return shortAdCloud;
    }

    public void setTelsavioShowConfig(List<TelsavioSenseConfigBean> telsavioShowConfig) {
        this.telsavioShowConfig = telsavioShowConfig;
    }

    public ArrayList<AdCloudItem> getCreditCloud() {
        return creditCloud;
    }

    public void setCallCloud(ArrayList<AdCloudItem> callCloud) {
        this.callCloud = callCloud;
    }

    public void setVideoMaxCacheCount(int videoMaxCacheCount) {
        this.videoMaxCacheCount = videoMaxCacheCount;
    }

    public void setShowFbLoadingTime(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    public void setEncourageCloud(ArrayList<AdCloudItem> encourageCloud) {
        this.encourageCloud = encourageCloud;
    }

    public ArrayList<AdCloudItem> getNativeCloud() {
        return nativeCloud;
    }

    public ArrayList<AdCloudItem> getVideoCloud() {
        return videoCloud;
    }

    public void setSpecialVideoCloud(ArrayList<AdCloudItem> specialVideoCloud) {
        this.specialVideoCloud = specialVideoCloud;
    }

    public ArrayList<AdCloudItem> getExtraNativeCloud() {
        return extraNativeCloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<AdCloudItem> getGameAdCloud() {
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

    public ArrayList<AdCloudItem> getTelsavioPushCloud() {
        return telsavioPushCloud;
    }

    public void setTelsavioPushCloud(ArrayList<AdCloudItem> telsavioPushCloud) {
        this.telsavioPushCloud = telsavioPushCloud;
    }

    public void setNativeCloud(ArrayList<AdCloudItem> nativeCloud) {
        this.nativeCloud = nativeCloud;
    }

    /**
     * Unlike getAdMaxCacheCount, this returns a stored 0 as is, with no fallback.
     */
    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }
}
