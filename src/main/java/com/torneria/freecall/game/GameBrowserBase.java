/*
 * Holds constants shared by the game bridges and browser activities: SharedPreferences keys for
 * the daily play count, total allowance and current date, intent extra names, and the request code
 * that openNewPage uses to start game activities.
 */
package com.torneria.freecall.game;

public class GameBrowserBase {
    public static final String SP_KEY_GAME_PLAY_COUNT = "sp_key_browser_key_game_play_count";
    public static final String SP_KEY_GAME_PLAY_TOTAL_COUNT = "sp_key_browser_key_game_play_total_count";
    public static final String SP_KEY_GAME_NOW_DATE = "sp_key_browser_key_game_now_date";
    public static final String EXTRA_URL = "extra_url";
    public static final String SP_KEY_BROWSER_PLAY_BEST_SCORE = "sp_key_browser_play_best_score";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_GAME_ID = "extra_game_id";
    public static final int REQUEST_CODE_BROWSER = 1001;
    public static final int REQUEST_CODE_PLAY = 1002;
    public static final int TYPE_DEFAULT = 1;
}
