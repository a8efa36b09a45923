/*
 * Holds process-wide resource ids for native ad views: eight drawable and colour ids and five
 * layout ids, each starting at UNSET_RES. setNativeAdResources sets all eight drawable and colour
 * ids in one call, while the five layout ids change only through their own setters. Nothing is
 * checked, so whatever a setter receives is what the getters return.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public class NativeAdResources {

    /**
     * -1 marks a value that no setter has written yet; pass a getter result to a resource lookup
     * only after comparing it with this.
     */
    public static final int UNSET_RES = -1;

    /**
     * The eight drawable and colour fields from here down to nativeStoreTextColorRes are the ones
     * setNativeAdResources writes.
     */
    @DrawableRes
    private static int nativeBackDrawableRes = UNSET_RES;

    @DrawableRes
    private static int nativeBtnDrawableRes = UNSET_RES;

    @ColorRes
    private static int nativeBtnTextColorRes = UNSET_RES;

    @ColorRes
    private static int nativeAdvertiserTextColorRes = UNSET_RES;

    @ColorRes
    private static int nativeHeadlineTextColorRes = UNSET_RES;

    @ColorRes
    private static int nativePriceTextColorRes = UNSET_RES;

    @ColorRes
    private static int nativeBodyTextColorRes = UNSET_RES;

    @ColorRes
    private static int nativeStoreTextColorRes = UNSET_RES;

    /**
     * The five layout fields from here down are outside setNativeAdResources and stay UNSET_RES
     * until their own setter runs.
     */
    @LayoutRes
    private static int admobUnifiedNativeViewRes = UNSET_RES;

    /**
     * The primary and secondary unified-native layouts are separate fields; setting one leaves the
     * other untouched.
     */
    @LayoutRes
    private static int admobUnifiedNativeViewSecondaryRes = UNSET_RES;

    @LayoutRes
    private static int admobAppFullViewRes = UNSET_RES;

    @LayoutRes
    private static int admobAppFullViewVerticalRes = UNSET_RES;

    @LayoutRes
    private static int admobWebFullViewVerticalRes = UNSET_RES;


    /**
     * Getters return the raw field, with no fallback to a default resource.
     */
    @ColorRes
    public static int getNativeBodyTextColorRes() {
        return nativeBodyTextColorRes;
    }

    /**
     * Each single-value setter overwrites one field and leaves the other twelve as they were.
     */
    public static void setNativeBtnDrawableRes(int nativeBtnDrawableRes) {
        NativeAdResources.nativeBtnDrawableRes = nativeBtnDrawableRes;
    }

    public static int getAdmobAppFullViewVerticalRes() {
        return admobAppFullViewVerticalRes;
    }

    public static void setNativeBodyTextColorRes(int nativeBodyTextColorRes) {
        NativeAdResources.nativeBodyTextColorRes = nativeBodyTextColorRes;
    }

    @ColorRes
    public static int getNativeAdvertiserTextColorRes() {
        return nativeAdvertiserTextColorRes;
    }

    public static void setNativeHeadlineTextColorRes(int nativeHeadlineTextColorRes) {
        // Single-value setters take a plain int with no resource annotation, so any int is stored,
        // -1 included.
        NativeAdResources.nativeHeadlineTextColorRes = nativeHeadlineTextColorRes;
    }

    @ColorRes
    public static int getNativeBtnTextColorRes() {
        return nativeBtnTextColorRes;
    }

    public static void setAdmobAppFullViewVerticalRes(int admobAppFullViewVerticalRes) {
        NativeAdResources.admobAppFullViewVerticalRes = admobAppFullViewVerticalRes;
    }

    public static void setAdmobAppFullViewRes(int admobAppFullViewRes) {
        NativeAdResources.admobAppFullViewRes = admobAppFullViewRes;
    }

    @LayoutRes
    public static int getAdmobUnifiedNativeViewRes() {
        return admobUnifiedNativeViewRes;
    }

    public static void setNativePriceTextColorRes(int nativePriceTextColorRes) {
        NativeAdResources.nativePriceTextColorRes = nativePriceTextColorRes;
    }

    public static int getAdmobAppFullViewRes() {
        return admobAppFullViewRes;
    }

    /**
     * Argument order differs from field order: body text colour comes before price text colour
     * here, as in setNativeAdResources(back, btn, btnText, advertiser, headline, body, price,
     * store). A call that follows the field list would swap the two.
     */
    public static void setNativeAdResources(@DrawableRes int nativeBackDrawableRes,
                                            @DrawableRes int nativeBtnDrawableRes,
                                            @ColorRes int nativeBtnTextColorRes,
                                            @ColorRes int nativeAdvertiserTextColorRes,
                                            @ColorRes int nativeHeadlineTextColorRes,
                                            @ColorRes int nativeBodyTextColorRes,
                                            @ColorRes int nativePriceTextColorRes,
                                            @ColorRes int nativeStoreTextColorRes
    ){
        // Every argument is stored as given, including UNSET_RES, so passing -1 sets that value
        // back to unset.
        NativeAdResources.nativeBackDrawableRes = nativeBackDrawableRes;
        NativeAdResources.nativeBtnDrawableRes = nativeBtnDrawableRes;
        NativeAdResources.nativeBtnTextColorRes = nativeBtnTextColorRes;
        NativeAdResources.nativeAdvertiserTextColorRes = nativeAdvertiserTextColorRes;
        NativeAdResources.nativeHeadlineTextColorRes = nativeHeadlineTextColorRes;
        NativeAdResources.nativeBodyTextColorRes = nativeBodyTextColorRes;
        NativeAdResources.nativePriceTextColorRes = nativePriceTextColorRes;
        NativeAdResources.nativeStoreTextColorRes = nativeStoreTextColorRes;
    }

    @ColorRes
    public static int getNativePriceTextColorRes() {
        return nativePriceTextColorRes;
    }

    /**
     * Only setAdmobWebFullViewVerticalRes writes the value returned here.
     */
    public static int getAdmobWebFullViewVerticalRes() {
        return admobWebFullViewVerticalRes;
    }

    public static void setNativeBtnTextColorRes(int nativeBtnTextColorRes) {
        NativeAdResources.nativeBtnTextColorRes = nativeBtnTextColorRes;
    }

    public static void setNativeStoreTextColorRes(int nativeStoreTextColorRes) {
        NativeAdResources.nativeStoreTextColorRes = nativeStoreTextColorRes;
    }

    @ColorRes
    public static int getNativeHeadlineTextColorRes() {
        return nativeHeadlineTextColorRes;
    }

    @LayoutRes
    public static int getAdmobUnifiedNativeViewSecondaryRes() {
        return admobUnifiedNativeViewSecondaryRes;
    }

    /**
     * Only setNativeBackDrawableRes and setNativeAdResources write this field.
     */
    @DrawableRes
    public static int getNativeBackDrawableRes() {
        return nativeBackDrawableRes;
    }

    @ColorRes
    public static int getNativeStoreTextColorRes() {
        return nativeStoreTextColorRes;
    }

    @DrawableRes
    public static int getNativeBtnDrawableRes() {
        return nativeBtnDrawableRes;
    }

    /**
     * Layout ids like this one have no bulk setter, so each must be set on its own.
     */
    public static void setAdmobUnifiedNativeViewRes(int admobUnifiedNativeViewRes) {
        NativeAdResources.admobUnifiedNativeViewRes = admobUnifiedNativeViewRes;
    }

    public static void setNativeAdvertiserTextColorRes(int nativeAdvertiserTextColorRes) {
        NativeAdResources.nativeAdvertiserTextColorRes = nativeAdvertiserTextColorRes;
    }

    public static void setAdmobWebFullViewVerticalRes(int admobWebFullViewVerticalRes) {
        NativeAdResources.admobWebFullViewVerticalRes = admobWebFullViewVerticalRes;
    }

    public static void setNativeBackDrawableRes(int nativeBackDrawableRes) {
        NativeAdResources.nativeBackDrawableRes = nativeBackDrawableRes;
    }

    public static void setAdmobUnifiedNativeViewSecondaryRes(int admobUnifiedNativeViewSecondaryRes) {
        NativeAdResources.admobUnifiedNativeViewSecondaryRes = admobUnifiedNativeViewSecondaryRes;
    }
}
