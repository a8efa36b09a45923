/*
 * Extends the video reward request with the reward amount to double, so the JSON holds every video
 * timing field plus reward.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;

public class CreditVideoDoubleRequest extends CreditVideoRequest {

    /**
     * 需要双倍的奖励
     */
    @SerializedName("reward")
    private long mDoubleFormReward;

    public long getDoubleFormReward() {
        return mDoubleFormReward;
    }

    public void setDoubleFormReward(final long doubleFormReward) {
        mDoubleFormReward = doubleFormReward;
    }

}
