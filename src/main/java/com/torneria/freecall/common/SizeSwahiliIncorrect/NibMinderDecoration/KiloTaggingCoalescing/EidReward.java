/*
 * Pairs a string eid with a long reward from JSON keys of the same names; a missing eid stays null
 * and a missing reward stays zero.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class EidReward {
    @SerializedName("eid")
    private String eid;

    @SerializedName("reward")
    private long reward;

    public String getEid() {
        return eid;
    }

    public long getReward() {
        return reward;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }
}
