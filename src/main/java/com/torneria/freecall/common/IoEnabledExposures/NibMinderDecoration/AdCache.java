/*
 * Keeps daily ad counters in StorageFacade and answers whether an ad may be shown or clicks are
 * cooling down. The show count and the click count each have a matching last-event timestamp. The
 * getters zero a count once DateUtil.isToday says its timestamp is not today, so the record
 * methods add to a fresh daily value. Other checks read the current country and connection state
 * from MMKVStore, and init and release pass the context to VolumeHelper.
 */
package com.torneria.freecall.common.IoEnabledExposures.NibMinderDecoration;

import android.content.Context;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.torneria.freecall.common.util.DateUtil;
import com.telsavio.telsavio.SizeSwahiliIncorrect.VolumeHelper;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.List;

public class AdCache {
    public static final long LONG_DELAY_MS = 6000;
    public static final long SHORT_DELAY_MS = 3000;

    public static final int MAX_SHOW_COUNT = 15;
    public static final String LAST_CLICK_TIME_KEY = "sp_key_common_ad_cache_last_click_ts";
    public static final String CLICK_COUNT_KEY = "sp_key_common_ad_cache_click_count";
    private static final String SHOW_COUNT_KEY = "sp_key_common_ad_cache_show_count";
    private static final String LAST_SHOW_TIME_KEY = "sp_key_common_ad_cache_last_show_time";
    static long lastCheckTime;
    static final long ONE_SECOND_MS = 1000;
    static final long RETRY_DELAY_MS = 3 * ONE_SECOND_MS;
    public static boolean enabled = true;
    public static final long LOAD_TIMEOUT_MS = 3 * ONE_SECOND_MS;

    /**
     * Stored in lowercase so the check can lowercase the current country and compare without
     * regard to case; holds only "us".
     */
    private static List<String> allowedCountries = new ArrayList<>();

    static {
        allowedCountries.add("US".toLowerCase());
    }

    public static void init(Context context) {
        VolumeHelper.adjustVolume(context);
    }

    /**
     * True while fewer than MAX_SHOW_COUNT shows are counted today; after the 15th recordShow of a
     * day it stays false until the date changes.
     */
    public static boolean canShowAd() {
        return getShowCount() < MAX_SHOW_COUNT;
    }

    public static void recordShow() {
        // getShowCount may reset the previous day's count first, so the first show of a new day
        // stores 1.
        StorageFacade.put(SHOW_COUNT_KEY, getShowCount() + 1);
        StorageFacade.put(LAST_SHOW_TIME_KEY, System.currentTimeMillis());
    }

    public static int getClickCount() {
        long lastClickTime = StorageFacade.getLong(LAST_CLICK_TIME_KEY, 0L);
        // When the last click was not today the stored count is zeroed and 0 returned, so counts
        // never carry across days.
        if (!DateUtil.isToday(lastClickTime)) {
            StorageFacade.put(CLICK_COUNT_KEY, 0);
            return 0;
        }
        return StorageFacade.getInt(CLICK_COUNT_KEY, 0);
    }

    public static boolean isConnectedInAllowedCountry() {
        String currentCountry = MMKVStore.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // Both must hold: the lowercased country is in allowedCountries and the state equals
        // BaseService.State.Connected.
        return allowedCountries.contains(currentCountry.toLowerCase()) && MMKVStore.KiloTaggingCoalescing.InterTimersBleeding() == BaseService.State.Connected;
    }

    public static boolean isInClickCooldown() {
        int clickCount = getClickCount();
        // Fewer than five clicks today never cools down; from the fifth click on, this returns
        // true while the last click is at most 24 hours old.
        if (clickCount < 5) {
            return false;
        }
        long lastClickTime = StorageFacade.getLong(LAST_CLICK_TIME_KEY, 0L);
        long elapsedTime = System.currentTimeMillis() - lastClickTime;
        long oneDay = 24 * 60 * 60 * 1000;

        return elapsedTime <= oneDay;
    }

    public static void recordClick() {
        StorageFacade.put(CLICK_COUNT_KEY, getClickCount() + 1);
        StorageFacade.put(LAST_CLICK_TIME_KEY, System.currentTimeMillis());
    }

    public static int getShowCount() {
        long lastShowTime = StorageFacade.getLong(LAST_SHOW_TIME_KEY, 0L);
        if (!DateUtil.isToday(lastShowTime)) {
            StorageFacade.put(SHOW_COUNT_KEY, 0);
        }
        return StorageFacade.getInt(SHOW_COUNT_KEY, 0);
    }

    public static void reserved1() {

    }

    public static void release(Context context) {
        VolumeHelper.restoreVolume(context);
    }

    public static void reserved2() {

    }
}
