/*
 * Reports right-to-left layout from the default Locale alone, ignoring any direction set on a View
 * or in the configuration.
 */
package com.bribeza.base.util;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

public class LayoutDirectionUtils {

    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

}
