/*
 * Request body that reports an ad's id, start, end and click times, done flag and platform string.
 * It builds on BaseRequest, and Gson serializes it under the short keys shown.
 */
package com.torneria.freecall.common.ad.bean;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class AdReportRequest extends BaseRequest {
    @SerializedName("ad_id")
    private String mAdId;
    @SerializedName("st")
    private long mStartTime;
    @SerializedName("et")
    private long mEndTime;
    @SerializedName("ct")
    private long mClickTime;
    @SerializedName("is_done")
    private boolean isDone;
    @SerializedName("plat")
    private String mPlatType;

    public boolean isDone() {
        return isDone;
    }

    /**
     * The time getters return the stored value divided by 1000, but Gson serializes the fields
     * directly. So the st, et and ct keys carry the values exactly as passed to the setters, not
     * the divided ones.
     */
    public long getEndTime() {
        return mEndTime / 1000;
    }

    public String getAdId() {
        return mAdId;
    }

    public long getClickTime() {
        return mClickTime / 1000;
    }

    public long getStartTime() {
        return mStartTime / 1000;
    }

    public String getPlatType() {
        return mPlatType;
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setClickTime(long clickTime) {
        mClickTime = clickTime;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setPlatType(String platType) {
        mPlatType = platType;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }
}
