/*
 * Stores values as strings in private SharedPreferences files, choosing the file from the key
 * itself. Every public method goes through prefs, so the same key reaches the same file on put,
 * get, contains and remove.
 */
package com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsStore {

    /**
     * @return true if the change was committed.
     */
    public static boolean remove( Context context, String key) {
        return SharedPrefsStore.editor(context, key).remove(key).commit();
    }

    public static <T> boolean put( Context context,  String key,  T object) {
        try {
            // Stores String.valueOf text and writes with commit, which blocks and reports success;
            // any exception yields false.
            return SharedPrefsStore.editor(context, key)
                    .putString(key, String.valueOf(object)).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    public static <T> T get( Context context,  String key) {
        // The cast converts nothing, so the result is the stored String or null, whatever T is.
        T object = (T) SharedPrefsStore.prefs(context, key).getString(key,null);
        return object;
    }


    public static boolean contains( Context context, String key) {
        return SharedPrefsStore.prefs(context, key).contains(key);
    }

    private static SharedPreferences prefs( Context context,  String key) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The segment after the first '_' in the key selects the preferences file.
        String[] keyArrays = key.split("_");
        // For example "user_token_v2" uses base_storage_token, while "token" uses
        // base_storage_common.
        String name = (keyArrays.length > 1 ? "base_storage_" + keyArrays[1] : "base_storage_common");
        return context.getSharedPreferences(name ,Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context,
                                                             String key) {
        return SharedPrefsStore.prefs(context, key).edit();
    }

}
