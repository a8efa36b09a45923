/*
 * Decides, when the app returns to the foreground, whether to open the hot splash page.
 * showHotSplashIfNeeded stops if a fullscreen ad was shown. It opens the page at once when
 * forceHotSplash is set. Otherwise it asks isLeaveAppTimeExpired, which reads the stored leave
 * time (0 if none was saved, giving false), overwrites it with now, and then compares.
 */
package com.telsavio.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;


public class HotSplashHelper {

    private static final String KEY_LEAVE_APP_TIMESTAMP = "sp_key_app_leave_app_timestamp";
    private static final long LEAVE_APP_TIMEOUT_MS = 60 * 1000;
    private static boolean didShowFullscreenAds;
    public static boolean forceHotSplash;

    public static void setDidShowFullscreenAds(boolean didShowInterstitialAd) {
        HotSplashHelper.didShowFullscreenAds = didShowInterstitialAd;
    }

    public static boolean isLeaveAppTimeExpired() {
        long prevLeaveAppTimestamp = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(KEY_LEAVE_APP_TIMESTAMP, 0L);
        // Saving before comparing means each call resets the clock. The forced path never calls
        // this, so it leaves the stored time as it was.
        saveLeaveAppTimestamp();

        if (prevLeaveAppTimestamp <= 0) {
            return false;
        }

        long curTimestamp = System.currentTimeMillis();
        // The test is strictly greater: stored 1000 and now 61000 gives 60000 and false, while now
        // 61001 gives true.
        if (curTimestamp - prevLeaveAppTimestamp > LEAVE_APP_TIMEOUT_MS) {
            return true;
        }
        return false;
    }

    public static void saveLeaveAppTimestamp() {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(KEY_LEAVE_APP_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * 热启动页面弹框规则
     *
     * 未展示全屏广告且离开APP超过一定时间时，跳出热启动页面。
     *
     * forceHotSplash默认false，开启后（未展示全屏广告时）始终弹热启动框。
     */
    public static void showHotSplashIfNeeded(AppCompatActivity activity) {
        if (didShowFullscreenAds) {
            return;
        }

        if (forceHotSplash) {
            HotSplashPageActivity.showHotSplashPage(activity.getApplication());
        } else {
            boolean isTimeExpired = HotSplashHelper.isLeaveAppTimeExpired();
            if (!isTimeExpired) {
                return;
            }

            HotSplashPageActivity.showHotSplashPage(activity.getApplication());
        }
    }
}
