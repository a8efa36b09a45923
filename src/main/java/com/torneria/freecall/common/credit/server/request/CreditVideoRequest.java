/*
 * Request body describing a played video: start, click and end times, date, platform and a
 * completion flag, which Gson writes under the short keys st, ct, et, date, plat and is_done.
 * CreditVideoDoubleRequest extends this class, so renaming a key here changes that request too.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Timing fields are longs in whatever unit the caller passes, and any that are never set go out as
 * zero.
 */
public class CreditVideoRequest extends BaseRequest {

    /**
     * 播放完成时间
     */
    @SerializedName("et")
    private long mVideoEndTime;

    /**
     * 视频点击时间
     */
    @SerializedName("ct")
    private long mVideoClickTime;

    /**
     * 视频播放开始时间
     */
    @SerializedName("st")
    private long mVideoStartTime;

    /**
     * 时间
     */
    @SerializedName("date")
    private String mDate;

    /**
     * 播放服务平台
     */
    @SerializedName("plat")
    private String mVideoPlatform;

    /**
     * Gson writes the primitive false when setDone was never called, so the is_done key is always
     * present.
     */
    @SerializedName("is_done")
    private boolean isDone;

    public String getDate() {
        return mDate;
    }

    public long getVideoClickTime() {
        return mVideoClickTime;
    }

    public long getVideoEndTime() {
        return mVideoEndTime;
    }

    public String getVideoPlatform() {
        return mVideoPlatform;
    }

    public long getVideoStartTime() {
        return mVideoStartTime;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDate(final String date) {
        mDate = date;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setVideoClickTime(final long videoClickTime) {
        mVideoClickTime = videoClickTime;
    }

    public void setVideoEndTime(final long videoEndTime) {
        mVideoEndTime = videoEndTime;
    }

    public void setVideoPlatform(final String videoPlatform) {
        mVideoPlatform = videoPlatform;
    }

    public void setVideoStartTime(final long videoStartTime) {
        mVideoStartTime = videoStartTime;
    }

}
