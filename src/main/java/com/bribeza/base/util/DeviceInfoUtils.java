/*
 * Collects device details: the advertising id (gaid), a device id, SIM operator codes, locale
 * strings and a root check. fetchGaid fetches the gaid in a background task and keeps it in a
 * static field; getGaid and getGaidSync start a fetch while that field is empty. getDeviceId
 * prefers ANDROID_ID and falls back to the build serial. The root check result is cached after the
 * first call.
 */
package com.bribeza.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceInfoUtils {
    /**
     * Key under which the first fetched gaid is saved in ChewaSymbolsDependency.StorageFacade.
     */
    private static final String KEY_BASE_STORAGE_COMMON_GAID = "sp_base_storage_common_gaid";

    /**
     * rooted is meaningful only once rootChecked is true; isRooted writes both while holding the
     * class lock.
     */
    private static boolean rooted = false;
    private static boolean rootChecked = false;

    /**
     * With a gaid already in memory the listener is called at once on the caller's thread.
     * Otherwise fetchGaid receives the listener and calls it later from its task, or never if the
     * lookup throws.
     */
    public static void getGaid(Context context, final com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<String> listener) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaid(context, listener);
        } else if(listener != null)  {
            listener.KiloTaggingCoalescing(gaid);
        }
    }

    public static void saveGaid(String id) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(KEY_BASE_STORAGE_COMMON_GAID, id);
    }

    public static String getCachedGaid() {
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString(KEY_BASE_STORAGE_COMMON_GAID, "");
    }

    /**
     * Stays empty until a fetch succeeds; the getters use its emptiness to decide whether to start
     * a fetch.
     */
    private static String gaid = "";

    /**
     * Never blocks: the first call starts a fetch and returns "", so the id appears only on a
     * later call after the fetch has finished.
     */
    public static String getGaidSync(Context context) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaid(context, null);
            return "";
        } else {
            return gaid;
        }
    }

    public static void fetchGaid(final Context context, final com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<String> listener) {
        ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // the advertising id lookup blocks, so it runs off the main thread
                    gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    // Only the first gaid is persisted; once a non-empty value is stored, a later,
                    // different advertising id does not replace it.
                    if(TextUtils.isEmpty(getCachedGaid())) {
                        saveGaid(gaid);
                    }
                    if (listener != null) {
                        listener.KiloTaggingCoalescing(gaid);
                    }
                } catch (Throwable e) {
                    // Any Throwable is printed and swallowed, which leaves gaid unchanged and the
                    // listener uncalled.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @return hex string or empty
     */
    private static String getAndroidId(@NonNull Context appContext) {
        String androidId = "";
        ContentResolver resolver = null;
        try {
            resolver = appContext.getContentResolver();
            androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }
            // Only values of 1 to 32 hex characters pass; anything else becomes "", so getDeviceId
            // falls back to the build serial.
            if (DeviceInfoUtils.isHexString(androidId)) {
                return androidId;
            }
            androidId = "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return androidId;
    }

    private static String getBuildSerial() {
        String s = "";
        try {
            s = Build.SERIAL;
            if(TextUtils.isEmpty(s)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return s;
    }

    private static boolean isHexString(String s) {
        if(TextUtils.isEmpty(s)) {
            return false;
        }
        // The whole string must match, so "abc123" passes while "abc-123" or a 33-character string
        // fails.
        if (Pattern.matches("[a-f0-9A-F]{1,32}", s)) {
            return true;
        }
        return false;
    }

    public static String getDeviceId(@NonNull Context appContext) {
        if (appContext == null) {
            return "";
        }

        String deviceId = getAndroidId(appContext);

        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId; // android
        }

        // ids taken from the build serial are prefixed with "s"
        deviceId = getBuildSerial();
        if (!TextUtils.isEmpty(deviceId)) {
            return "s" + deviceId;
        }

        return "";
    }

    private static String getSimOperator(Context appContext){
        if(appContext == null) {
            return null;
        }
        TelephonyManager tm = getTelephonyManager(appContext);
        if(tm == null){
            return null;
        }
        return tm.getSimOperator();
    }


    @NonNull
    public static String getMcc(@NonNull Context appContext){
        if (appContext == null) {
            return "";
        }
        // The operator string is the MCC followed by the MNC; for example "310260" gives mcc
        // "310", and getMnc gives "260". A null string or one shorter than 3 characters gives "".
        String operator = getSimOperator(appContext);
        String mcc = "";
        if(operator != null && operator.length() >= 3){
            mcc = operator.substring(0, 3);
        }
        return mcc;
    }

    public static String getMnc(@NonNull Context appContext){
        if (appContext == null) {
            return "";
        }
        String operator = getSimOperator(appContext);
        String mnc = "";
        // Takes the characters from index 3 on (2 or 3 digits). Operator strings shorter than 5 characters give "".
        if(operator != null && operator.length() >= 5){
            mnc = operator.substring(3);
        }
        return mnc;
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Returns false for every context; it never reads the argument.
     */
    public static boolean isEnabled(Context context){
        return false;
    }

    /**
     * Returns null, not an exception, for a null context or a failed lookup, so getSimOperator
     * handles both cases the same way.
     */
    private static TelephonyManager getTelephonyManager(Context context){
        if(context == null){
            return null;
        }
        try {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Locale getLocale(@NonNull Context context) {
        Locale result;
        // From Android N the first entry of the locale list is used; earlier versions have only
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            result = context.getResources().getConfiguration().locale;
        }
        return result;
    }

    @NonNull
    public static String getLocaleString(@NonNull Context context) {
        Locale locale = getLocale(context);
        if(locale == null) {
            return "";
        }
        // Country comes first: a US English locale gives "US_en", and a locale with no country
        // gives "_en".
        String locateStr =locale.getCountry() + '_' + locale.getLanguage();
        return locateStr;
    }

    @NonNull
    public static String getLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if(locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        return !TextUtils.isEmpty(language) ? language : "";
    }

    /**
     * Because the method is synchronized, concurrent first calls run the RootBeer check only once;
     * every later call returns the cached answer.
     */
    public synchronized static boolean isRooted(@NonNull Context context) {
        if(rootChecked) {
            return rooted;
        }
        com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(context);
        boolean result = rootBeer.isRooted();
        rooted = result;
        rootChecked = true;
        return result;
    }
}
