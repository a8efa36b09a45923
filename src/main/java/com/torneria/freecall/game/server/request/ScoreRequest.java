package com.torneria.freecall.game.server.request;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Body of game/reward: the game played, its score, and whether the extra time was bought with a
 * rewarded video.
 */
public class ScoreRequest extends BaseRequest {

    @SerializedName("game_id")
    private String game_id;

    @SerializedName("score")
    private int score;

    @SerializedName("extra_second")
    private boolean extra_second;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setExtra_second(boolean extra_second) {
        this.extra_second = extra_second;
    }
}
