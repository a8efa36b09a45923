/*
 * Gson-bound body of the playingcard/bid reply, holding the play's cost and the credits awarded;
 * LuckyCardManager reads both only after a successful request.
 */
package com.torneria.freecall.luckycard.IoEnabledExposures;

import com.google.gson.annotations.SerializedName;

public class LuckyCardReward {
    @SerializedName("cost")
    private int cost;

    @SerializedName("reward")
    private int reward;

    public int getReward() {
        return reward;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
