/*
 * Request body for an activity reward: it holds the activity id and the credit amount, which Gson
 * writes under the JSON keys eid and reward, plus any fields inherited from BaseRequest.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditActivityRequest extends BaseRequest {

    /**
     * 活动id
     */
    @SerializedName("eid")
    private String mActivityId;

    /**
     * 奖励数目
     */
    @SerializedName("reward")
    private int mRewardCredit;

    public String getActivityId() {
        return mActivityId;
    }

    public int getRewardCredit() {
        return mRewardCredit;
    }

    public void setActivityId(final String activityId) {
        mActivityId = activityId;
    }

    /**
     * Primitive int, so reward is sent as zero until this setter is called.
     */
    public void setRewardCredit(final int rewardCredit) {
        mRewardCredit = rewardCredit;
    }

}
