/*
 * Decides right-to-left layout from the locale returned by LanguageManager.getLocale(), using
 * TextUtilsCompat to get that locale's direction. rotateIfRtl turns a view 180 degrees when the
 * direction is RTL.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/**
 * 处理 LTR  和 RTL 适配工具类
 */
public class LayoutDirectionUtils {


    /**
     *  如果当前为RTL模式，将view旋转180度
     */
    public static void rotateIfRtl(View view) {
        if (isRtl()) {
            // Sets an absolute rotation, so repeat calls stay at 180; in LTR an existing rotation
            // is left untouched.
            view.setRotation(180);
        }
    }

    public  static  boolean isRtl(){
        Locale locale = com.bribeza.base.DestGatherRecovery.LanguageManager.getLocale();
        int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        return directionality == View.LAYOUT_DIRECTION_RTL;
    }
}
