package com.torneria.freecall.game.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * What the older game page gets after a score is sent: the credits granted and whether the daily
 * limit was hit.
 */
public class GameCreditResponse {

    @SerializedName("reward")
    private int reward;

    @SerializedName("islimit")
    private boolean islimit;

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setIslimit(boolean islimit) {
        this.islimit = islimit;
    }
}
