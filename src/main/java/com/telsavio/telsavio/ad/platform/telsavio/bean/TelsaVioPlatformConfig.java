/*
 * Holds one entry of a platform's platform_configs list as Gson reads it from JSON, each field
 * bound by its SerializedName key, and exposes it through getters; only the two caps and the delay
 * have setters.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Show rule of one house-ad creative on one platform: its weight, date window, show delay and
 * show and click caps.
 */
public class TelsaVioPlatformConfig {

    @SerializedName("ad_id")
    private String adId;

    @SerializedName("weight")
    private int weight;

    /**
     * Kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("show_count_max")
    private int showCountMax;

    @SerializedName("click_count_max")
    private int clickCountMax;

    @SerializedName("show_delay_minute")
    private double showDelayMinute;

    /**
     * No-argument form for Gson; fields absent from the JSON stay at 0 or null.
     */
    public TelsaVioPlatformConfig() {
    }

    /**
     * Sets the id, weight and dates only; both caps and the delay stay at 0 until set.
     */
    public TelsaVioPlatformConfig(String adId, int weight, String startDate, String endDate) {
        this.adId = adId;
        this.weight = weight;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getAdId() {
        return adId;
    }

    public int getWeight() {
        return weight;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getShowCountMax() {
        return showCountMax;
    }

    public void setShowCountMax(int showCountMax) {
        this.showCountMax = showCountMax;
    }

    public int getClickCountMax() {
        return clickCountMax;
    }

    public void setClickCountMax(int clickCountMax) {
        this.clickCountMax = clickCountMax;
    }

    public double getShowDelayMinute() {
        return showDelayMinute;
    }

    public void setShowDelayMinute(double showDelayMinute) {
        this.showDelayMinute = showDelayMinute;
    }
}
