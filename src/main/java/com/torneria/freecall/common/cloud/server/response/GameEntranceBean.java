/*
 * Describes one game entry from the game_list_entrance config as read by Gson. It holds icon,
 * image and launch links, a title, a description, a rating, a player count, an id, a new-game flag
 * and a credit value.
 */
package com.torneria.freecall.common.cloud.server.response;

import com.google.gson.annotations.SerializedName;

public class GameEntranceBean {

    @SerializedName("game_icon_url")
    private String iconUrl;

    @SerializedName("game_title")
    private String title;

    @SerializedName("game_desc")
    private String desc;

    @SerializedName("game_img_url")
    private String imgUrl;

    @SerializedName("game_rating")
    private float rating;

    @SerializedName("game_player_num")
    private int playerNum;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("launch_url")
    private String launchUrl;

    @SerializedName("is_new_game")
    private boolean isNewGame;

    @SerializedName("game_credit")
    private int credit;

    public int getCredit() {
        // A zero credit, whether sent or absent, is replaced by 300 and written back, so later
        // reads skip this branch. After setCredit(0), the next read stores 300 again.
        if (credit == 0) {
            credit = 300;
        }
        return credit;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPlayerNum() {
        // Uses the same write-back fallback as getCredit: 0 becomes 20000 in the field, so a
        // missing game_player_num reads as 20000.
        if (playerNum == 0) {
            playerNum = 20000;
        }
        return playerNum;
    }

    /**
     * No fallback here: a missing rating reads as 0.0.
     */
    public float getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when launch_url is absent; the value is returned as stored.
     */
    public String getLaunchUrl() {
        return launchUrl;
    }

    /**
     * False when is_new_game is absent.
     */
    public boolean isNewGame() {
        return isNewGame;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setNewGame(boolean newGame) {
        isNewGame = newGame;
    }
}
