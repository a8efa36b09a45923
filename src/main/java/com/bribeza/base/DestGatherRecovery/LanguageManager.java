/*
 * Keeps the app's chosen language code in StorageFacade under KEY_SAVED_LANGUAGE, defaulting to
 * English, and applies it to contexts, resources and layout direction. setLanguageAndRestart
 * stores a new choice and relaunches the app in a fresh task. An activity that kept the code it
 * started with can pass it to recreateIfLanguageChanged to rebuild itself once the stored choice
 * differs. wrapContext and getLocale both turn the stored code into a Locale, mapping the two
 * Chinese codes to region locales. Layout-direction work runs only on API 17 and above.
 */
package com.bribeza.base.DestGatherRecovery;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.Locale;

public class LanguageManager {


    private static String getDefaultLanguage() {
        return LocaleConstants.LANG_ENGLISH;
    }

    public static boolean supportsLayoutDirection() {
        return Build.VERSION.SDK_INT >= 17;
    }

    private static boolean isSavedLanguage(String lang) {
        return TextUtils.equals(lang, getSavedLanguage());
    }

    public static String getSavedLanguage() {
        return StorageFacade.getString(LocaleConstants.KEY_SAVED_LANGUAGE,
                getDefaultLanguage());
    }

    private static void saveLanguage(String lang) {
        StorageFacade.put(LocaleConstants.KEY_SAVED_LANGUAGE, lang);
    }

    /**
     * A null or empty lang is treated as English. If the code equals the stored one, nothing is
     * saved and the intent is not started.
     */
    public static void setLanguageAndRestart(Activity activity, String lang, Intent intent) {
        if (TextUtils.isEmpty(lang)) {
            lang = getDefaultLanguage();
        }
        if (!isSavedLanguage(lang)) {
            saveLanguage(lang);
            // clear top
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    public static void recreateIfLanguageChanged(final Activity activity, String oldLang) {
        if (!supportsLayoutDirection()) {
            return;
        }
        if (!isSavedLanguage(oldLang)) {
            // Posting to the current thread's looper delays recreate until the calling method has
            // returned, instead of rebuilding the activity partway through that call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    activity.recreate();
                }
            });
        }
    }

    @TargetApi(17)
    public static void applyLayoutDirection(Activity activity) {
        if (!supportsLayoutDirection()) {
            return;
        }
        Configuration configuration = activity.getResources().getConfiguration();

        // This is the direction the resources' locale asks for. The decor view is changed only
        // when it differs from that direction.
        int layoutDirection = configuration.getLayoutDirection();
        int currentDirection = activity.getWindow().getDecorView().getLayoutDirection();
        if (layoutDirection == currentDirection) {
            return;
        }
        activity.getWindow().getDecorView().setLayoutDirection(layoutDirection);
    }

    public static Locale getLocale() {
        String saved = StorageFacade.getString(LocaleConstants.KEY_SAVED_LANGUAGE, getDefaultLanguage());
        // An empty stored code falls back to the system's current locale instead of building a
        // locale with no language.
        if (TextUtils.isEmpty(saved)) {
            return Resources.getSystem().getConfiguration().locale;
        } else if (LocaleConstants.LANG_TRADITIONAL_CHINESE.equals(saved)) {
            return Locale.TAIWAN;
        } else if (LocaleConstants.LANG_SIMPLIFIED_CHINESE.equals(saved)) {
            return Locale.CHINA;
        }
        return new Locale(saved);
    }

    public static Context wrapContext(Context context) {
        if (!supportsLayoutDirection()) {
            return context;
        }
        String lang = getSavedLanguage();
        Locale locale = new Locale(lang);
        if (LocaleConstants.LANG_TRADITIONAL_CHINESE.equals(lang)) {
            locale = Locale.TAIWAN;
        }
        if (LocaleConstants.LANG_SIMPLIFIED_CHINESE.equals(lang)) {
            locale = Locale.CHINA;
        }

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The direction follows the chosen locale, so codes such as "ar" or "fa" give
        // right-to-left layout.
        configuration.setLayoutDirection(configuration.locale);
        // This changes the process-wide default locale, not just this context. From API 24 the
        // default LocaleList is also set to match.
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
        }

        // Callers must use the returned context to see the chosen language.
        return context.createConfigurationContext(configuration);
    }

    public static Resources getLocalizedResources(Context context) {
        Resources resources = context.getResources();
        // The copy is changed and written back into this same Resources object, so the return
        // value is context.getResources() updated in place. Unlike wrapContext, this has no API
        // check and leaves layout direction alone.
        Configuration configuration = new Configuration(resources.getConfiguration());

        configuration.locale = getLocale();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
