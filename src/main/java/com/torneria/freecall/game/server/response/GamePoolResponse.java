package com.torneria.freecall.game.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of game/reward_pool: the credits granted from the pool, as a decimal string.
 */
public class GamePoolResponse {

    @SerializedName("reward")
    private String reward;

    public String getReward() {
        return reward;
    }
}
