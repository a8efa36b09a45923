package com.torneria.freecall.turntable;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * The spin-wheel prize request (ad/wheel): the rewarded video's click, start and end times in
 * seconds, whether it was watched to the reward, and the ad platform of its scene.
 */
public class SpinRequest extends BaseRequest {
    @SerializedName("ct")
    public long createTime;
    @SerializedName("st")
    public long startTime;
    @SerializedName("et")
    public long endTime;
    @SerializedName("done")
    public boolean done;
    @SerializedName("plat")
    public String platform;
}
