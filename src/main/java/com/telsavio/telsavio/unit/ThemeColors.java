/*
 * Holds five theme resource IDs in static fields, with defaults from R.color. setColors overwrites
 * all five together and each getter returns the current value, so setColors must run before views
 * read their colors.
 */
package com.telsavio.telsavio.unit;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.telsavio.telsavio.R;

public class ThemeColors {
    @DrawableRes
    private static int colorPrimary = R.color.telsavioColorPrimary;
    @ColorRes
    private static int colorPrimaryDark = R.color.telsavioColorPrimaryDark;

    @ColorRes
    private static int textColorPrimary = R.color.textColorPrimary;

    @ColorRes
    private static int textColorSecondary = R.color.textColorSecondary;

    @ColorRes
    private static int rippleColor = R.color.gray;

    @ColorRes
    public static int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    /**
     * There is no partial update. To change one color, pass the current values of the other four
     * through their getters.
     */
    public static void setColors(@DrawableRes int colorPrimary, @ColorRes int colorPrimaryDark, @ColorRes int textColorPrimary,
                                 @ColorRes int textColorSecondary, @ColorRes int rippleColor) {
        // These are plain statics with no synchronization, so a write made on another thread may
        // not be seen right away.
        ThemeColors.colorPrimary = colorPrimary;
        ThemeColors.colorPrimaryDark = colorPrimaryDark;
        ThemeColors.textColorPrimary = textColorPrimary;
        ThemeColors.textColorSecondary = textColorSecondary;
        ThemeColors.rippleColor = rippleColor;
    }

    @ColorRes
    public static int getRippleColor() {
        return rippleColor;
    }

    @DrawableRes
    public static int getColorPrimary() {
        return colorPrimary;
    }

    @ColorRes
    public static int getTextColorSecondary() {
        return textColorSecondary;
    }

    @ColorRes
    public static int getTextColorPrimary() {
        return textColorPrimary;
    }

}
