package com.torneria.freecall.shortvideo.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * One video of the "playlist" in a video/list response.
 */
public class VideoItemDO {

    /** YouTube video id, also sent as "vid" when the video is liked. */
    @SerializedName("vid")
    public String TightPersistAdvertise;

    @SerializedName("title")
    public String LaTouchesConforming;

    @SerializedName("thumbnail")
    public String SemiLevelsGibibits;

    @SerializedName("view_count")
    public BigDecimal EtherSendingMilliseconds;

    @SerializedName("like_count")
    public BigDecimal ClockTorqueCompensation;

    /** Length in seconds. */
    @SerializedName("duration")
    public long MsgHeaderUnselected;
}
