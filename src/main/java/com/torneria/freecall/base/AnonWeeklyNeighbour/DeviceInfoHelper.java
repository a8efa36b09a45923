/*
 * Reads device and locale details: SIM country, MCC and MNC, locale country and language, a device
 * identifier, a seconds timestamp, root status and the advertising ID. The device ID tries
 * ANDROID_ID, then the build serial, then a random ID kept through StorageFacade. Each candidate
 * is accepted only if it is 1 to 16 hex digits. The advertising ID is cached in a static field
 * that a background task fills; callers that find it empty get "" or start a fetch. Root status is
 * computed once and cached under the class lock.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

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

/**
 * 设备信息工具
 */
public class DeviceInfoHelper {

    /**
     * Empty until a fetch succeeds; getAdvertisingId and getCachedAdvertisingId treat empty as not
     * yet fetched.
     */
    private static String advertisingId = "";
    /**
     * rooted holds the RootBeer result and rooted_set marks that it was computed, because false
     * alone cannot tell "not rooted" from "not checked".
     */
    private static boolean rooted;
    private static boolean rooted_set;
    /**
     * Storage key under which getOrCreateDid keeps the generated fallback ID.
     */
    private static final String KEY_DID = "sp_key_base_custom_did";


    @Nullable
    private static Locale getLocale(@NonNull Context context) {
        // API 24 added a locale list whose first entry is the primary locale; older versions only
        // have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    @Nullable
    private static String getAndroidId(@NonNull Context context) {
        try {
            // Any exception is logged and becomes null, which isValidId rejects, so getDeviceId
            // moves on to the serial.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The SIM operator is the MCC digits followed by the MNC digits, so "46001" gives MNC "01" and
     * "310260" gives "260". A
     * null operator or one shorter than 5 characters gives "".
     */
    @NonNull
    public static String getMnc(@NonNull Context context) {
        String operator = getSimOperator(context);
        if (operator != null && operator.length() >= 5) {
            return "" + operator.substring(3);
        } else {
            return "";
        }
    }

    private static TelephonyManager getTelephonyManager(Context ctx) {
        if (ctx == null) {
            return null;
        }
        try {
            return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The SIM country as an upper-case ISO code, e.g. "IN"; "" when there is no SIM or it cannot
     * be read.
     */
    @NonNull
    public static String getCountryIso(Context context) {
        TelephonyManager telephonyManager = context == null ? null : getTelephonyManager(context);
        if (telephonyManager == null) {
            return "";
        }
        try {
            String iso = telephonyManager.getSimCountryIso();
            // Locale.US keeps the upper-casing independent of the device locale, where for example
            // a Turkish locale would map "i" to a dotted capital.
            return iso == null ? "" : iso.toUpperCase(Locale.US);
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the MCC+MNC string, or null when the context, the TelephonyManager or the read
     * fails; getMcc and getMnc both slice this string.
     */
    private static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }

        TelephonyManager mTelephonyMgr = getTelephonyManager(context);
        if (mTelephonyMgr == null) {
            return null;
        }

        try {
            return mTelephonyMgr.getSimOperator();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Pattern.matches requires the whole string to match, so "a1B2c3" passes while "unknown", a
     * value with a dash or a 17-digit value fails.
     */
    private static boolean isValidId(@Nullable String id) {
        if (TextUtils.isEmpty(id)) return false;
        Pattern p = Pattern.compile("[a-f0-9A-F]{1,16}");
        return Pattern.matches(p.pattern(), id);
    }

    @Nullable
    private static String getSerial() {
        try {
            // Any value containing a non-hex character, such as "unknown", fails isValidId and
            // falls through to the stored ID.
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取设备ID：
     * 1.先取android id，有效即返回。以下的逻辑则不需要走了。
     * 2.再取serial-id，有效即返回。以下的逻辑则不需要走了。
     * 3.最后取本地保存的自定义ID。
     */
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        // A null context gives "" even though the parameter is marked @NonNull.
        if (context == null) {
            return "";
        }
        String aid = getAndroidId(context);
        if (isValidId(aid)) {
            return aid;
        }
        String serial = getSerial();
        if (isValidId(serial)) {
            return serial;
        }
        // Reached only when neither ANDROID_ID nor the serial passes; the stored ID is checked
        // again, and "" comes back if it also fails.
        String did = getOrCreateDid();
        if (isValidId(did)) {
            return did;
        }
        return "";
    }

    @NonNull
    public static String getOrCreateDid() {
        // A missing or invalid stored value is replaced by a new randomHexString(16) result and
        // saved under KEY_DID, so later calls and restarts reuse the same ID.
        String tid = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString(KEY_DID, null);
        if (!isValidId(tid)) {
            // 生成新的ID并保存
            tid = com.bribeza.base.PickSpecialBaselines.RandomHexGenerator.randomHexString(16);
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(KEY_DID, tid);
        }
        return tid;
    }

    @NonNull
    public static String getLocaleCountryLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        // Country comes first, e.g. a US English locale gives "US_en"; a locale without a country
        // gives "_en".
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    /**
     * 获取广告ID，未缓存时在子线程中获取
     */
    public static void getAdvertisingId(Context context,
            com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<String> listener) {
        // With an empty cache a background fetch starts and calls the listener itself on success,
        // on the worker thread; otherwise the cached value is delivered at once on the caller's
        // thread as a one-element array.
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId(context, listener);
            return;
        }
        if (listener != null) {
            listener.KiloTaggingCoalescing(new String[]{advertisingId});
        }
    }

    @NonNull
    public static String getMcc(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String operator = getSimOperator(context);
        // The first three characters are the MCC, e.g. "310260" gives "310".
        if (operator != null && operator.length() >= 3) {
            return "" + operator.substring(0, 3);
        } else {
            return "";
        }
    }

    public static String getCachedAdvertisingId(Context context) {
        // Returns "" and starts a fetch with no listener; only a call made after that fetch
        // finishes gets the value, and each call before then starts another fetch.
        if (TextUtils.isEmpty(advertisingId)) {
            getAdvertisingId(context, null);
            return "";
        }
        return advertisingId;
    }

    @NonNull
    public static String getCountry(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            return country;
        }
        return "";
    }

    @NonNull
    public static String getLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        return locale.getLanguage();
    }

    // 10位数的时间戳
    @NonNull
    public static String getTimestampSeconds() {
        // A 13-digit millisecond value keeps its first 10 digits, which are the whole seconds:
        // "1234567890123" gives "1234567890".
        String tm = String.valueOf(System.currentTimeMillis());
        if (tm.length() >= 10) {
            tm = tm.substring(0, 10);
        }
        return tm;
    }

    /**
     * synchronized makes concurrent first callers run the RootBeer check only once; every later
     * call returns the cached result.
     */
    public static synchronized boolean isRooted(@NonNull Context context) {
        if (rooted_set) {
            return rooted;
        }
        com.scottyab.rootbeer.RootBeer rootChecker = new com.scottyab.rootbeer.RootBeer(context);
        DeviceInfoHelper.rooted = rootChecker.isRooted();
        DeviceInfoHelper.rooted_set = true;
        return DeviceInfoHelper.rooted;
    }

    public static void fetchAdvertisingId(Context context,
            com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<String> advertCallback) {
        // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on the
        // executor returned by ThenCiphersStretching.KiloTaggingCoalescing().
        ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // The shared cache is written before the listener runs, so code called from
                    // the listener sees the new value through getCachedAdvertisingId.
                    advertisingId = idInfo.getId();
                    // 未设置时同步广告ID
                    if (TextUtils.isEmpty(com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.KiloTaggingCoalescing())) {
                        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.SkinTraitsChromaticity(advertisingId);
                    }
                    if (advertCallback != null) {
                        // The listener runs on the background thread; if any step throws, the
                        // error is logged and the listener is not called.
                        advertCallback.KiloTaggingCoalescing(new String[]{advertisingId});
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
