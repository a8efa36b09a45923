/*
 * Keeps a process-wide static reference to the current BaseActivity. Callers set it through
 * setCurrentActivity and read it back through getCurrentActivity or isActivityAlive. It also
 * declares two listener interfaces for activity lifecycle events and a private reflective lookup
 * of the Application through android.app.ActivityThread.
 */
package com.bribeza.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.bribeza.base.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;

public class ActivityHolder {

    private static Application application;

    /**
     * The field holds an Activity in a static, so that activity stays referenced until
     * setCurrentActivity replaces it; the lint warning about this is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static BaseActivity currentActivity;

    private static final String PERMISSION_ACTIVITY_CLASS = "com.blankj.utilcode.util.PermissionUtils$PermissionActivity";

    private ActivityHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }



    /**
     * True only when an activity has been set and is not finishing; with no activity set it
     * returns false rather than throwing.
     */
    public static boolean isActivityAlive() {
        return currentActivity != null && !currentActivity.isFinishing();
    }


    /**
     * Calls ActivityThread.currentActivityThread().getApplication() through reflection. Any
     * reflection failure is printed and then ends in a NullPointerException, as a null application
     * does, so the method never returns null.
     */
    private static Application loadApplication() {
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Object at = aClass.getMethod("currentActivityThread").invoke(null);
            Object app = aClass.getMethod("getApplication").invoke(at);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void setCurrentActivity(BaseActivity currentActivity) {
        ActivityHolder.currentActivity = currentActivity;
    }

    public interface OnActivityDestroyedListener {
        void onActivityDestroyed(Activity activity);
    }


    public interface ActivityCallback {

        void onActivityCreated();

        void onActivityResumed();

    }
}
