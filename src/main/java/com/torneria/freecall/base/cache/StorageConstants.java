/*
 * Builds SharedPreferences file names by adding the prefix "base_storage_", with
 * "base_storage_common" as the shared fallback.
 */
package com.torneria.freecall.base.cache;

public class StorageConstants {
    public static final String STORAGE_PREFIX = "base_storage_";
    public static final String COMMON_STORAGE_NAME = STORAGE_PREFIX + "common";

    /**
     * For example, "user" becomes "base_storage_user".
     */
    public static String storageName(String name) {
        return STORAGE_PREFIX + name;
    }

    // common image cache key prefix
    public static String COMMON_IMG_CACHE_KEY_PREFIX = "sp_key_common_img_cache_";
}
