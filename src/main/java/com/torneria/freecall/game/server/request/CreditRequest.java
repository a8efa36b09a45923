package com.torneria.freecall.game.server.request;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Body of game/reward_pool: the game and the time (as the page gives it) whose pool is claimed.
 */
public class CreditRequest extends BaseRequest {

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("time")
    private String time;

    public CreditRequest(String gameId, String time) {
        this.gameId = gameId;
        this.time = time;
    }
}
