/*
 * Stores values as strings in private SharedPreferences files chosen from the key; every public
 * method goes through getPrefs, and writes commit synchronously.
 */
package com.torneria.freecall.base.cache.DestGatherRecovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torneria.freecall.base.cache.StorageConstants;

public class SharedPrefsUtils {

    /**
     * Any value is saved through String.valueOf, so a null value is stored as "null"; the result
     * is commit's success flag.
     */
    public static <T> boolean put(Context ctx, String key, T value) {
        return getEditor(ctx, key).putString(key, String.valueOf(value)).commit();
    }

    /**
     * The unchecked cast only holds when T is String, since only strings are ever stored; an
     * absent key yields null.
     */
    public static <T> T get(Context ctx, String key) {
        return (T) getPrefs(ctx, key).getString(key, null);
    }

    public static boolean contains(Context ctx, String key) {
        return getPrefs(ctx, key).contains(key);
    }

    public static boolean remove(Context ctx, String key) {
        return getEditor(ctx, key).remove(key).commit();
    }

    // the storage file is named after the second "_"-separated part of the key
    private static SharedPreferences getPrefs(Context ctx, String key) {
        if (ctx == null) return null;
        if (TextUtils.isEmpty(key)) return null;
        // Example: "sp_user_token" splits into three parts and uses the file "base_storage_user",
        // while a key with no "_" uses the common file.
        String[] fKeys = key.split("_");
        return ctx.getSharedPreferences(fKeys.length > 1 ? StorageConstants.storageName(fKeys[1]) : StorageConstants.COMMON_STORAGE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context ctx, String key) {
        return getPrefs(ctx, key).edit();
    }
}
