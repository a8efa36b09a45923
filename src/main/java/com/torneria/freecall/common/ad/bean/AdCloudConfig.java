/*
 * Holds the remote ad configuration that Gson maps from JSON. It keeps one list per ad placement
 * (AdCloudItem, or SplashAdItem for splash), two platform settings lists and a few numeric limits.
 * A key missing from the JSON leaves its field at the initializer, so lists stay null and the
 * numbers keep 1000, 3000, 2 and 2. Getters return the stored objects as they are, except
 * getAdMaxCacheCount, which turns a zero count into 3.
 */
package com.torneria.freecall.common.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.SplashAdItem;

import java.util.ArrayList;
import java.util.List;

public class AdCloudConfig {
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 1000;

    /**
     * Every placement list starts as null rather than empty. A config without the key gives null
     * from its getter, so callers must check before iterating.
     */
    @SerializedName("credit_ad_cloud")
    private ArrayList<AdCloudItem> creditAdCloud = null;

    @SerializedName("call_ad_cloud")
    private ArrayList<AdCloudItem> callAdCloud = null;

    @SerializedName("video_ad_cloud")
    private ArrayList<AdCloudItem> videoAdCloud = null;

    @SerializedName("game_video_ad_cloud")
    private ArrayList<AdCloudItem> gameVideoAdCloud = null;

    @SerializedName("spin_video_ad_cloud")
    private ArrayList<AdCloudItem> spinVideoAdCloud = null;

    @SerializedName("game_ad_cloud")
    private ArrayList<AdCloudItem> gameAdCloud = null;

    @SerializedName("spin_ad_cloud")
    private ArrayList<AdCloudItem> spinAdCloud = null;

    /**
     * Splash placements use SplashAdItem rather than AdCloudItem.
     */
    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdItem> splashAdCloud = null;

    @SerializedName("native_ad_cloud")
    private ArrayList<AdCloudItem> nativeAdCloud = null;

    @SerializedName("short_video_ad_cloud")
    private ArrayList<AdCloudItem> shortVideoAdCloud = null;

    /**
     * The key short_ad_i_cloud and the field shortAdICloud are spelled differently, so search by
     * key when tracing the JSON.
     */
    @SerializedName("short_ad_i_cloud")
    private ArrayList<AdCloudItem> shortAdICloud = null;

    @SerializedName("encourage_ad_cloud")
    private ArrayList<AdCloudItem> encourageAdCloud = null;

    /**
     * These two lists hold platform beans rather than placement items, and follow the same
     * null-when-absent rule.
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    @SerializedName("telsavio_show_config")
    private List<TelsavioSenseConfigBean> telsavioShowConfig = null;

    /**
     * The numeric fields are primitives, so they are never null; a missing key keeps the value
     * shown.
     */
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;
    /**
     * An explicit 0 here is replaced by getAdMaxCacheCount. video_max_cache_count has no such
     * guard, so a 0 there is returned as 0.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;

    /**
     * Setters store the caller's list reference and getters return it, so a list changed after
     * being set is seen by every later reader.
     */
    public void setGameVideoAdCloud(ArrayList<AdCloudItem> adCloud) {
        gameVideoAdCloud = adCloud;
    }

    public void setNativeAdCloud(ArrayList<AdCloudItem> adCloud) {
        nativeAdCloud = adCloud;
    }

    public void setShortAdICloud(ArrayList<AdCloudItem> adCloud) {
        shortAdICloud = adCloud;
    }

    public void setShowFbLoadingTime(int fbLoadingTime) {
        showFbLoadingTime = fbLoadingTime;
    }

    public void setSpinAdCloud(ArrayList<AdCloudItem> adCloud) {
        spinAdCloud = adCloud;
    }

    public void setSpinVideoAdCloud(ArrayList<AdCloudItem> adCloud) {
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
     * A stored 0 is overwritten with 3 on the first read, and every later read then returns 3. The
     * 0 can come from "ad_max_cache_count": 0 or from setAdMaxCacheCount(0). A negative value
     * passes through unchanged.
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

    public ArrayList<AdCloudItem> getCallAdCloud() {
        return callAdCloud;
    }

    public ArrayList<AdCloudItem> getVideoAdCloud() {
        return videoAdCloud;
    }

    public ArrayList<AdCloudItem> getCreditAdCloud() {
        return creditAdCloud;
    }

    public ArrayList<AdCloudItem> getEncourageAdCloud() {
        return encourageAdCloud;
    }

    public ArrayList<AdCloudItem> getShortVideoAdCloud() {
        return shortVideoAdCloud;
    }

    public ArrayList<AdCloudItem> getGameAdCloud() {
        return gameAdCloud;
    }

    public ArrayList<AdCloudItem> getGameVideoAdCloud() {
        return gameVideoAdCloud;
    }

    public ArrayList<AdCloudItem> getNativeAdCloud() {
        return nativeAdCloud;
    }

    public ArrayList<AdCloudItem> getShortAdICloud() {
        return shortAdICloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public ArrayList<AdCloudItem> getSpinAdCloud() {
        return spinAdCloud;
    }

    public ArrayList<AdCloudItem> getSpinVideoAdCloud() {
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

    /**
     * Setting 0 here does not reach readers, because the next getAdMaxCacheCount call turns it
     * into 3.
     */
    public void setAdMaxCacheCount(int count) {
        adMaxCacheCount = count;
    }

    public void setAdShowMinDelayTime(int delayTime) {
        adShowMinDelayTime = delayTime;
    }

    public void setCallAdCloud(ArrayList<AdCloudItem> adCloud) {
        callAdCloud = adCloud;
    }

    public void setVideoAdCloud(ArrayList<AdCloudItem> adCloud) {
        videoAdCloud = adCloud;
    }

    public void setCreditAdCloud(ArrayList<AdCloudItem> adCloud) {
        creditAdCloud = adCloud;
    }

    public void setEncourageAdCloud(ArrayList<AdCloudItem> adCloud) {
        encourageAdCloud = adCloud;
    }

    public void setShortVideoAdCloud(ArrayList<AdCloudItem> adCloud) {
        shortVideoAdCloud = adCloud;
    }

    public void setGameAdCloud(ArrayList<AdCloudItem> adCloud) {
        gameAdCloud = adCloud;
    }
}
