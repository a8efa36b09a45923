/*
 * Holds a long next_after value and a long reward amount read by Gson from same-named JSON keys.
 * next_after is the same key PlayVideoCredit uses, while the amount here sits under reward, not
 * credits.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

/**
 * Next reward time and number of credits
 */

public class RewardSchedule  {

    @SerializedName("next_after")
    private long nextAfter;

    @SerializedName("reward")
    private long reward;

    public RewardSchedule() {

    }


    public long getNextAfter() {
        return nextAfter;
    }

    public void setReward(long credits) {
        this.reward = credits;
    }

    public long getReward() {
        return reward;
    }

    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }
}
