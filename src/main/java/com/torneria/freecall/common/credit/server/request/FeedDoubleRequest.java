/*
 * Request body asking to double a reward. It pairs the reward amount with start, end and click
 * times, a platform and a completion flag under the keys st, et, ct, plat, is_done and reward.
 * These are the same keys that CreditVideoDoubleRequest uses, but this class extends BaseRequest
 * directly and shares no code with it, so a key change must be made in both.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class FeedDoubleRequest extends BaseRequest {

    @SerializedName("st")
    private long mStartTime;

    @SerializedName("et")
    private long mEndTime;

    /**
     * 服务平台
     */
    @SerializedName("plat")
    private String mPlatType;

    @SerializedName("ct")
    private long mClickTime;

    /**
     * Primitive boolean, so is_done is sent as false until setDone(true) is called.
     */
    @SerializedName("is_done")
    private boolean isDone;

    /**
     * 需要翻倍的奖励
     */
    @SerializedName("reward")
    private long mSignReward;

    public long getClickTime() {
        return mClickTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public String getPlatType() {
        return mPlatType;
    }

    public long getSignReward() {
        return mSignReward;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setClickTime(final long clickTime) {
        mClickTime = clickTime;
    }

    public void setDone(final boolean done) {
        isDone = done;
    }

    public void setEndTime(final long endTime) {
        mEndTime = endTime;
    }

    public void setPlatType(final String platType) {
        mPlatType = platType;
    }

    public void setSignReward(final long signReward) {
        mSignReward = signReward;
    }

    public void setStartTime(final long startTime) {
        mStartTime = startTime;
    }

}
