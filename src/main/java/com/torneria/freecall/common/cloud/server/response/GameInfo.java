/*
 * Gson model for one game entry, filled from the snake_case keys in the annotations. Most
 * accessors just read or write their field. The player count and credit getters are the exception:
 * when the stored value is 0, they write a default back into the field and return it. A 0 that
 * comes from missing JSON or from a setter is therefore replaced on the next get.
 */
package com.torneria.freecall.common.cloud.server.response;

import com.google.gson.annotations.SerializedName;

public class GameInfo {
    /**
     * False both when the key is absent and when it is false.
     */
    @SerializedName("is_new_game")
    private boolean newGame;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("game_desc")
    private String gameDesc;

    @SerializedName("game_img_url")
    private String gameImgUrl;

    @SerializedName("game_title")
    private String gameTitle;

    @SerializedName("game_icon_url")
    private String gameIconUrl;

    @SerializedName("game_player_num")
    private int gamePlayerNum;

    @SerializedName("game_credit")
    private int gameCredit;

    @SerializedName("launch_url")
    private String launchUrl;

    /**
     * No default is applied here, so a missing rating reads as 0.0.
     */
    @SerializedName("game_rating")
    private float gameRating;

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    /**
     * Example: JSON without game_player_num leaves the field at 0, so the first call stores 20000
     * and later calls return 20000 with no further check. A negative value is returned unchanged.
     */
    public int getGamePlayerNum() {
        if (gamePlayerNum == 0) { //playerNum value is 0, then store and return a default
            gamePlayerNum = 20000;
        }
        return gamePlayerNum;
    }

    public boolean isNewGame() {
        return newGame;
    }

    /**
     * Passing 0 is undone by the next getGamePlayerNum call, which turns it into 20000.
     */
    public void setGamePlayerNum(int gamePlayerNum) {
        this.gamePlayerNum = gamePlayerNum;
    }

    public void setGameImgUrl(String gameImgUrl) {
        this.gameImgUrl = gameImgUrl;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    /**
     * Example: a missing game_credit returns 300 and stays 300 afterwards; setGameCredit(0) is
     * reset the same way on the next read, while a negative value passes through unchanged.
     */
    public int getGameCredit() {
        // credit value is 0, then store and return a default
        if (gameCredit == 0) {
            gameCredit = 300;
        }
        return gameCredit;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGameImgUrl() {
        return gameImgUrl;
    }

    public void setGameCredit(int gameCredit) {
        this.gameCredit = gameCredit;
    }

    public String getGameId() {
        return gameId;
    }

    public float getGameRating() {
        return gameRating;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setGameRating(float gameRating) {
        this.gameRating = gameRating;
    }

    public void setNewGame(boolean newGame) {
        this.newGame = newGame;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

}
