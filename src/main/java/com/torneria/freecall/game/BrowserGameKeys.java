/*
 * Holds only constants for a browser-game feature: three extra keys, four storage keys prefixed
 * sp_key_browser, two request codes 1001 and 1002, and a default play mode of 1; the class itself
 * has no logic.
 */
package com.torneria.freecall.game;

public class BrowserGameKeys {
    public static final String extraUrlKey = "extra_url";
    public static final String extraTitleKey = "extra_title";
    public static final String extraGameIdKey = "extra_game_id";

    public static final String keyPlayBestScore = "sp_key_browser_play_best_score";
    public static final String keyGamePlayCount = "sp_key_browser_key_game_play_count";
    public static final String keyGamePlayTotalCount = "sp_key_browser_key_game_play_total_count";
    public static final String keyGameNowDate = "sp_key_browser_key_game_now_date";

    public static final int requestCodeFirst = 1001;
    public static final int requestCodeSecond = 1002;
    public static final int defaultPlayMode = 1;
}
