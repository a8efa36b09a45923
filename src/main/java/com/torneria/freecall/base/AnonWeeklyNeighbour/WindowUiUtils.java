/*
 * Static helpers for window and view chrome: screen width, dp conversion, theme attribute lookups,
 * status and navigation bar styling, immersive flags, keyboard hiding, clipboard reading and color
 * brightness. Status bar work branches on API level. Lollipop and up use Window.setStatusBarColor
 * and window insets. KitKat uses translucent flags and a tagged custom View in the decor view:
 * setStatusBarColor creates that view, and setStatusBarHidden later slides it. The status bar
 * height is read once from the system dimen and cached in a static field that the padding,
 * animation and custom bar code share.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

public class WindowUiUtils {
    private WindowUiUtils() {
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize leaves out system decorations such as a navigation bar, so this is the usable
        // width and not always the physical one.
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Starts from the framework resource config_showNavigationBar, then lets the qemu.hw.mainkeys
     * property override it. "1" means hardware keys and no bar, and "0" forces a bar. Any other
     * value, or a failed reflective read, keeps the resource value.
     */
    private static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection; get is
            // static, so the receiver passed to invoke is ignored.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }
        return hasNavigationBar;
    }

    public static int getResourceIdFromAttr(Context context, int androidAttr) {
        TypedValue typedvalueattr = new TypedValue();
        // A fresh TypedValue has data 0, so obtainStyledAttributes(0, attrs) resolves the
        // attribute from the context's theme. An unresolved attribute gives id 0. The value is
        // read before recycle returns the array to its pool.
        TypedArray arr = context.obtainStyledAttributes(
                typedvalueattr.data, new int[]{androidAttr});
        int id = arr.getResourceId(0, 0);
        arr.recycle();

        return id;
    }

    public static void hideKeyboard(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Uses the view's window token, so the view must be attached; flags 0 hides the
                // keyboard even if it was shown explicitly.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void setLightStatusBar(Window window, boolean value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces the whole system UI visibility mask, so any other flags set there, such as
            // those from applyImmersiveFlags, are cleared too. setLightNavigationBar instead keeps
            // the other bits.
            window.getDecorView().setSystemUiVisibility(value ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * Dark navigation bar icons on a light navigation bar (API 26 and up); false clears the flag.
     */
    public static void setLightNavigationBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only the light navigation bit is OR-ed in or masked out; every other flag stays as
            // it was.
            decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static void setStatusBarHidden(Window window, boolean hidden) {
        // FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are kept mutually exclusive: one is added
        // and the other cleared, so the latest call decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hidden) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Only on KitKat is the tagged custom bar from setStatusBarColor moved as well; it exists
        // only if setStatusBarColor already ran on this window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            ViewGroup mDecorView = (ViewGroup) window.getDecorView();
            View customStatusBar = mDecorView.findViewWithTag("custom_status_bar_tag");

            if (customStatusBar != null) {
                // The view's clickable state serves as the hidden marker, so a repeat call with
                // the same value returns without animating again.
                if (customStatusBar.isClickable() == hidden) return;
                if (hidden) {
                    customStatusBar.setClickable(true);
                    // Hiding slides the bar up by the status bar height over 200 ms after a 200 ms
                    // delay; showing slides it back to y 0 with no delay.
                    ObjectAnimator va = ObjectAnimator.ofFloat(customStatusBar, "y",
                            -getStatusBarHeight(window.getContext()));
                    va.setDuration(200);
                    va.setStartDelay(200);
                    va.start();
                } else {
                    customStatusBar.setClickable(false);
                    ObjectAnimator va = ObjectAnimator.ofFloat(customStatusBar, "y", 0);
                    va.setDuration(200);
                    va.start();
                }
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density and the cast truncates, e.g. 10 dp at
        // density 2.75 is 27.5 and becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The top padding becomes the status bar height, and the other padding is kept. A positive
     * addition makes the height bar plus addition, e.g. 24 + 56 = 80 px. Zero or a negative
     * addition is stored as the height itself: 0 stays 0, -1 is MATCH_PARENT and -2 is
     * WRAP_CONTENT. The view must already have layout params.
     */
    public static void applyStatusBarPadding(View view, int addition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
            int statusBarHeight = getStatusBarHeight(view.getContext());
            view.setPadding(
                    view.getPaddingLeft(),
                    statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            if (addition > 0) {
                view.getLayoutParams().height = statusBarHeight + addition;
            } else {
                view.getLayoutParams().height = addition;
            }
        }
    }

    public static void setStatusBarColor(final Window window, @ColorInt int color, final boolean savePreviousColor) {
        // In fullscreen the status bar is hidden, so any requested color becomes transparent.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            color = Color.TRANSPARENT;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // With savePreviousColor, ArgbEvaluator blends each channel from the current bar color
            // to the new one over 200 ms; without it, the color is set at once.
            if (savePreviousColor) {
                @ColorInt int previousColor = window.getStatusBarColor();
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), previousColor, color);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void onAnimationUpdate(ValueAnimator animator) {
                        window.setStatusBarColor((Integer) animator.getAnimatedValue());
                    }
                });
                ValueAnimator va = colorAnimation.setDuration(200);
                va.setStartDelay(0);
                va.start();
            } else {
                window.setStatusBarColor(color);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup mDecorView = (ViewGroup) window.getDecorView();
            // KitKat has no status bar color API. A view tagged "custom_status_bar_tag", as tall
            // as the status bar and pinned to the top, is added to the decor view once and reused.
            // setStatusBarHidden finds it by the same tag.
            View customStatusBar = mDecorView.findViewWithTag("custom_status_bar_tag");
            if (customStatusBar == null) {
                customStatusBar = new View(window.getContext());
                customStatusBar.setTag("custom_status_bar_tag");
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(window.getContext()));
                lp.gravity = Gravity.TOP;
                customStatusBar.setLayoutParams(lp);
                mDecorView.addView(customStatusBar);
            }

            if (savePreviousColor) {
                // Integer.MAX_VALUE marks that there is no previous color. When the background is
                // not a ColorDrawable, as on a newly created bar, the color is set directly
                // without animating.
                int previousColor = Integer.MAX_VALUE;
                Drawable drawable = customStatusBar.getBackground();
                if (drawable != null && drawable instanceof ColorDrawable) {
                    previousColor = ((ColorDrawable) drawable).getColor();
                }
                if (previousColor != Integer.MAX_VALUE) {
                    // The anonymous listener needs an effectively final reference, and
                    // customStatusBar is reassigned above.
                    View finalCustomStatusBar = customStatusBar;
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), previousColor, color);
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            finalCustomStatusBar.setBackground(new ColorDrawable((int) animator.getAnimatedValue()));
                        }
                    });
                    ValueAnimator va = colorAnimation.setDuration(200);
                    va.setStartDelay(0);
                    va.start();
                } else {
                    customStatusBar.setBackground(new ColorDrawable(color));
                }
            } else {
                customStatusBar.setBackground(new ColorDrawable(color));
            }
        }
    }

    public static void applyImmersiveFlags(Context context, View mDecorView) {
        //apply immersive mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasNavigationBar(context)) {
            // Applied only when hasNavigationBar reports a bar. These flags hide the navigation
            // and status bars and lay content out behind them. IMMERSIVE_STICKY lets a swipe show
            // the bars for a moment without clearing these flags.
            mDecorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Uses the same theme lookup as getResourceIdFromAttr; getDimensionPixelOffset truncates to
     * whole pixels, and an unset attribute gives 0.
     */
    public static int getDimensionFromAttr(Context context, int androidAttr) {
        TypedValue typedvalueattr = new TypedValue();
        TypedArray arr = context.obtainStyledAttributes(
                typedvalueattr.data, new int[]{androidAttr});
        int id = arr.getDimensionPixelOffset(0, 0);
        arr.recycle();

        return id;
    }

    /**
     * -1 means the height has not been read yet. It is set once from the system dimen and never
     * refreshed, so the first context's value stays. If the dimen is missing, it remains -1 and
     * each call looks it up again.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * If there exists a system dimension with name "status_bar_height", use it directly.
     * Otherwise, return -1.
     *
     * @param context ctx
     *
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) return cachedStatusBarHeight;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return cachedStatusBarHeight;
    }

    public static void setViewHeight(View view, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
            // Undoes applyStatusBarPadding by setting the top padding back to 0 and storing an
            // explicit height, under the same KitKat and non-null guard.
            view.setPadding(
                    view.getPaddingLeft(),
                    0,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            view.getLayoutParams().height = height;
        }
    }

    public static boolean isDarkColor(int color, int percent) {
        // percent is compared directly with getBrightness's 0–255 result, e.g. isDarkColor(c, 128)
        // is true for any brightness below 128.
        return getBrightness(color) < percent;
    }

    public static int getBrightness(@ColorInt int color) {
        // Weighted luma from the 8-bit red, green and blue channels; alpha is ignored. The weights
        // 38, 75 and 15 sum to 128, so shifting right by 7 divides by 128 and keeps the result
        // within 0–255. White gives 255. Pure red gives 255*38 = 9690, and 9690 >> 7 = 75.
        return (((color & 0x00ff0000) >> 16) * 38 + ((color & 0x0000ff00) >> 8) * 75 + ((color & 0x000000ff) * 15)) >> 7;
    }

    public static int getColorFromAttr(Context context, int androidAttr) {
        TypedValue typedValueAttr = new TypedValue();
        TypedArray arr = context.obtainStyledAttributes(
                typedValueAttr.data, new int[]{androidAttr});
        // An unset attribute gives 0, which is fully transparent black.
        int color = arr.getColor(0, 0);
        arr.recycle();
        return color;
    }

    @Nullable
    public static String getClipboardText(Context context) {
        try {
            // A missing clipboard service, no primary clip, an empty clip or an item with no text
            // makes a call throw. The catch logs that error and returns null.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = cm.getPrimaryClip();
            ClipData.Item item = data.getItemAt(0);
            return item.getText().toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static void setTranslucentStatusBar(Window window, boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = window.getDecorView();
            if (translucent) {
                // On Lollipop and up, the listener first lets the decor view apply the insets as
                // usual. It then reports a top system inset of 0, so content reaches up under the
                // status bar while the left, right and bottom insets are kept. Passing false
                // removes the listener, and requestApplyInsets dispatches the insets again so
                // either change takes effect.
                view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        final WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                        return defaultInsets.replaceSystemWindowInsets(
                                defaultInsets.getSystemWindowInsetLeft(),
                                0,
                                defaultInsets.getSystemWindowInsetRight(),
                                defaultInsets.getSystemWindowInsetBottom());
                    }
                });
            } else {
                view.setOnApplyWindowInsetsListener(null);
            }
            ViewCompat.requestApplyInsets(view);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (translucent) {
                // On KitKat the translucent status flag alone lets content draw under the status
                // bar.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            final View view = window.getDecorView();
            ViewCompat.requestApplyInsets(view);

        }
    }
}
