/*
 * Reads screen size and density from a Context's DisplayMetrics to convert between dp, sp and px,
 * and to measure how far a tall screen's height/width ratio exceeds 16:9.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DisplayUtils {

    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealScreenWidth(Context context){
        // Uses the default Display's getSize, which can differ from widthPixels in the resource
        // DisplayMetrics above.
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then casting rounds positive results to the nearest pixel: 3dp at density
        // 2.75 is 8.25 + 0.5 = 8.75, giving 8. Casting truncates toward zero, so negative inputs
        // are not rounded symmetrically.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue){
        final float fontSize = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides by scaledDensity, which includes the user's font scale: 30px at 2.0 is 15 + 0.5,
        // giving 15sp.
        return (int) (pxValue / fontSize + 0.5f);
    }

    public static int sp2px(Context context, float spValue){
        final float fontSize = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontSize + 0.5f);
    }

    public static int px2dp(Context context,float pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getAspectRatioOffset(@NonNull Context context){
        // Only screens taller than they are wide get a real offset; others return the fixed value
        // 1.
        if (isLongScreen(context)) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float aspectRatio = ((float) dm.heightPixels) / ((float) dm.widthPixels);
            // For 1080x2340 the ratio is about 2.1667, minus 1.7778 gives about 0.389; a 800x1280
            // portrait screen gives a negative offset of about -0.178.
            aspectRatio -= 16 / 9F;
            return aspectRatio;
        }
        return 1;

    }

    public static float getAspectRatioOffsetDp(@NonNull Context context){
        if (isLongScreen(context)) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float aspectRatio = ((float) dm.heightPixels) / ((float) dm.widthPixels);
            // Scales the same offset by 25: 0.389 becomes about 9.72.
            return (aspectRatio - 16 / 9F) * 25F;
        }
        return 1;
    }

    // 长屏，指的是宽高比 高/宽 大于 1 的屏
    public static boolean isLongScreen(@NonNull Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Float division does not throw; a zero width gives Infinity, which counts as long.
        float aspectRatio = ((float) dm.heightPixels) / ((float) dm.widthPixels);
        return aspectRatio > 1f;
    }
}
