/*
 * Holds six process-wide resource ids for the splash screen, each starting at UNSET_RES.
 * setSplashResources is the only writer and replaces all six together; the getters return the raw
 * stored values.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class SplashResources {

    /**
     * -1 marks a value that setSplashResources has not yet written; compare with it before any
     * resource lookup.
     */
    public static final int UNSET_RES = -1;

    private static int appLogoRes = UNSET_RES;

    @StringRes
    private static int appNameRes = UNSET_RES;

    @ColorRes
    private static int appNameTextColorRes = UNSET_RES;

    @DrawableRes
    private static int splashBottomBackRes = UNSET_RES;

    @DrawableRes
    private static int splashSkipBtnRes = UNSET_RES;

    @ColorRes
    private static int splashBottomBtnTextColorRes = UNSET_RES;

    @StringRes
    public static int getAppNameRes() {
        return appNameRes;
    }

    public static int getSplashBottomBtnTextColorRes() {
        return splashBottomBtnTextColorRes;
    }

    @ColorRes
    public static int getAppNameTextColorRes() {
        return appNameTextColorRes;
    }

    public static int getAppLogoRes() {
        return appLogoRes;
    }

    public static int getSplashSkipBtnRes() {
        return splashSkipBtnRes;
    }

    @DrawableRes
    public static int getSplashBottomBackRes() {
        return splashBottomBackRes;
    }

    /**
     * Arguments are stored in this order: logo, app name string, its text colour, bottom
     * background, skip button, bottom button text colour. With no per-field setter, changing one
     * value means passing all six again, and passing UNSET_RES for one sets it back to -1.
     */
    public static void setSplashResources(int logoResId, @StringRes int appNameResId,
                                          @ColorRes int appNameTextColorResId,
                                          @DrawableRes int bottomBackResId,
                                          @DrawableRes int splashSkipBtnResId,
                                          @ColorRes int splashBottomBtnTextColorResId){
        appLogoRes = logoResId;
        appNameRes = appNameResId;
        appNameTextColorRes = appNameTextColorResId;
        splashBottomBackRes = bottomBackResId;
        splashSkipBtnRes = splashSkipBtnResId;
        splashBottomBtnTextColorRes = splashBottomBtnTextColorResId;
    }

}
