/*
 * Keeps the resource ids used to style ad views in static fields, each starting at UNSET_RES_ID so
 * a reader can tell a configured id from one never set. Most drawables and colors are written
 * together by one bulk setter, while the button drawable and the two layouts have their own
 * setters. Getters return the stored id as is, so callers must handle the unset value themselves.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

/**
 * 全局的广告样式Id配置
 */
public class AdStyleResources {

    /**
     * Android uses 0 for no resource, so a check for an unset id must compare against this
     * constant rather than against 0.
     */
    public static final int UNSET_RES_ID = -1;

    @ColorRes
    private static int priceTextColorRes = UNSET_RES_ID;

    @DrawableRes
    private static int contentBackDrawableRes = UNSET_RES_ID;

    @DrawableRes
    private static int fullBackDrawableRes = UNSET_RES_ID;

    @DrawableRes
    private static int fullBtnDrawableRes = UNSET_RES_ID;
    @ColorRes
    private static int btnTextColorRes = UNSET_RES_ID;
    @ColorRes
    private static int advertiserTextColorRes = UNSET_RES_ID;
    @ColorRes
    private static int headLineTextColorRes = UNSET_RES_ID;
    @ColorRes
    private static int bodyTextColorRes = UNSET_RES_ID;
    @ColorRes
    private static int storeTextColorRes = UNSET_RES_ID;

    @DrawableRes
    private static int btnDrawableRes = UNSET_RES_ID;
    /**
     * Written only through its own setter, not by the bulk setter.
     */
    @LayoutRes
    private static int admobUnifiedLayoutRes = UNSET_RES_ID;

    public static void setAdmobUnifiedLayoutRes(int admobUnifiedFullView) {
        AdStyleResources.admobUnifiedLayoutRes = admobUnifiedFullView;
    }

    public static int getTelsavioFullLayoutRes() {
        return telsavioFullLayoutRes;
    }

    public static void setTelsavioFullLayoutRes(@LayoutRes int telsavioFullLayoutView) {
        AdStyleResources.telsavioFullLayoutRes = telsavioFullLayoutView;
    }

    /**
     * Declared after the methods that use it; static initialization still sets it to -1 before any
     * of them can run.
     */
    @LayoutRes
    private static int telsavioFullLayoutRes = UNSET_RES_ID;

    @DrawableRes
    public static int getBtnDrawableRes() {
        return btnDrawableRes;
    }

    /**
     * Separate from setAdStyleResources, which does not touch this field.
     */
    public static void setBtnDrawableRes(@DrawableRes int btnDrawableRes) {
        AdStyleResources.btnDrawableRes = btnDrawableRes;
    }


    @DrawableRes
    public static int getFullBtnDrawableRes() {
        return fullBtnDrawableRes;
    }

    @DrawableRes
    public static int getFullBackDrawableRes() {
        return fullBackDrawableRes;
    }

    @ColorRes
    public static int getBtnTextColorRes() {
        return btnTextColorRes;
    }

    @ColorRes
    public static int getAdvertiserTextColorRes() {
        return advertiserTextColorRes;
    }

    @ColorRes
    public static int getHeadLineTextColorRes() {
        return headLineTextColorRes;
    }

    @ColorRes
    public static int getBodyTextColorRes() {
        return bodyTextColorRes;
    }

    @ColorRes
    public static int getStoreTextColorRes() {
        return storeTextColorRes;
    }

    @DrawableRes
    public static int getContentBackDrawableRes() {
        return contentBackDrawableRes;
    }

    /**
     * Overwrites all nine fields on every call, so passing UNSET_RES_ID for an argument resets
     * that field; the full-prefixed text color arguments map onto the unprefixed fields, e.g.
     * fullBtnTextColorRes into btnTextColorRes.
     */
    public static void setAdStyleResources(@DrawableRes int fullBackDrawableRes, @DrawableRes int fullBtnDrawableRes,
                                           @ColorRes int fullBtnTextColorRes, @ColorRes int fullAdverstiserTextColorRes,
                                           @ColorRes int fullHeadLineTextColorRes, @ColorRes int fullBodyTextColorRes,
                                           @ColorRes int fullPriceTextColorRes, @ColorRes int fullStoreTextColorRes,
                                           @DrawableRes int fullContentBackDrawableRes) {
        AdStyleResources.fullBackDrawableRes = fullBackDrawableRes;
        AdStyleResources.fullBtnDrawableRes = fullBtnDrawableRes;
        AdStyleResources.btnTextColorRes = fullBtnTextColorRes;
        AdStyleResources.advertiserTextColorRes = fullAdverstiserTextColorRes;
        AdStyleResources.headLineTextColorRes = fullHeadLineTextColorRes;
        AdStyleResources.bodyTextColorRes = fullBodyTextColorRes;
        // This call is the only writer of priceTextColorRes.
        AdStyleResources.priceTextColorRes = fullPriceTextColorRes;
        AdStyleResources.storeTextColorRes = fullStoreTextColorRes;
        AdStyleResources.contentBackDrawableRes = fullContentBackDrawableRes;
    }

    @LayoutRes
    public static int getAdmobUnifiedLayoutRes() {
        return admobUnifiedLayoutRes;
    }

    @ColorRes
    public static int getPriceTextColorRes() {
        return priceTextColorRes;
    }
}
