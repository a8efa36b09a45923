/*
 * Holds three process-wide theme colour ids for the status bar, the toolbar background and the
 * toolbar text. Unlike the other resource holders here, they start from R.color values instead of
 * a -1 sentinel, so the getters return a usable id even before setColors replaces all three.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.telsavio.telsavio.R;

public class ThemeColorConfig {

    @ColorRes
    private static int statusBarColor = R.color.text_gray;

    @DrawableRes
    private static int toolBarColor = R.color.white;

    @ColorRes
    private static int toolBarTextColor = R.color.black;

    @DrawableRes
    public static int getToolBarColor() {
        return toolBarColor;
    }

    @ColorRes
    public static int getToolBarTextColor() {
        return toolBarTextColor;
    }

    @ColorRes
    public static int getStatusBarColor() {
        return statusBarColor;
    }

    public static void setColors(@ColorRes int statusBarColor, @DrawableRes int toolBarColor, @ColorRes int toolBarTextColor){
        ThemeColorConfig.statusBarColor = statusBarColor;
        ThemeColorConfig.toolBarColor = toolBarColor;
        ThemeColorConfig.toolBarTextColor = toolBarTextColor;
    }



}
