/*
 * Static Android helpers that read a color from the current theme, read the default display's
 * width in pixels, and convert dp values to whole pixels; the private constructor keeps the class
 * from being instantiated.
 */
package com.torneria.freecall.ui.bottomnavigation.AnonWeeklyNeighbour;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class ViewUtils {

    public static final int DEFAULT_INT = 0;

    private ViewUtils() {
    }

    public static int getThemeColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new TypedValue().data,
                new int[]{attr});
        // If the attribute resolves to no color, this falls back to DEFAULT_INT, which is 0.
        int color = ta.getColor(0, DEFAULT_INT);
        ta.recycle();
        return color;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        return screenSize.x;
    }

    public static int dp2px(Context context, float dpValue) {
        // applyDimension returns a float, which is rounded to the nearest int: 1.5dp at density
        // 2.0 gives 3, and 0.3dp at density 1.0 gives 0.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));
    }

}
