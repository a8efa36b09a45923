package com.torneria.freecall.game.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * What the game page gets from getPrimaryData: the user, the game and the web token from
 * exchange_token.
 */
public class GamePrimaryResponse {

    @SerializedName("uid")
    private String uid;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("web_token")
    private String webToken;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }
}
