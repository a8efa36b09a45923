package com.torneria.freecall.game.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of game/reward: the credits granted for the score and the day's plays (count used and
 * total allowed).
 */
public class GameScoreResponse {

    @SerializedName("reward")
    private int reward;

    @SerializedName("count")
    private int count;

    @SerializedName("total_count")
    private int total_count;

    public int getReward() {
        return reward;
    }

    public int getCount() {
        return count;
    }

    public int getTotal_count() {
        return total_count;
    }
}
