package com.bribeza.base.ChewaSymbolsDependency;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is facade for others use storage, should use this facade to operate the storage  <br>
 */
public class StorageFacade {
    /**
     * Null until init builds a StorageImpl; every accessor checks it and falls back to false, null
     * or the default instead of throwing.
     */
    private static Storage storage;

    /**
     * Save key-value to storage.
     *
     * @param key        key must start with "file" or "sp" !!!
     * @param value      value can be all object, such as Map、List、a general object with getter/setter, or primitive data type etc.
     * @param needEncrypt Whether value need to be encrypt, some data, such as the user's private info, need to be encrypt.
     * @return          return true if the entry was successfully inserted, return false if put error.
     */
    public static <T> boolean putValue(String key, @NonNull T value, boolean needEncrypt) {
        if (storage == null) {
            return false;
        }
        // StorageImpl throws IllegalArgumentException for a key that is empty or starts with
        // neither "file" nor "sp"; that exception reaches the caller.
        return storage.putValue(key, value, needEncrypt);
    }

    /**
     * Save key-value to storage.
     *
     * @param key  key
     * @param value value
     * @return return true if the entry was successfully inserted, return false if put error.
     */
    public static <T> boolean put(String key, @NonNull T value) {
        // Always stores unencrypted.
        return putValue(key, value, false);
    }

    /**
     * Check if key exists.
     * @param key key
     * @return return true if key exists, otherwise return false
     */
    public static boolean containsKey(String key) {
        if (storage == null) {
            return false;
        }
        // The key must be non-null, because StorageImpl.contains calls startsWith on it without a
        // check.
        return storage.contains(key);
    }

    /**
     * Remove the key
     * @param key key
     * @return return true if the key was successfully deleted, return false if not deleted.
     */
    public static boolean remove(String key) {
        if (storage == null) {
            return false;
        }
        return storage.delete(key);
    }

    /**
     * Get value with key. The value is as same as it in disk, and this method just return the original value.
     *
     * @param key  the key
     * @param defT default value
     * @return returns the value if exists and is a double, otherwise returns defT
     */
    public static Double getDouble(String key, @NonNull double defT) {
        Double res = getValue(key, Double.class);
        return res == null ? defT : res;
    }

    /**
     * Get value with key. The value is as same as it in disk, and this method just return the original value.
     *
     * @param key  the key
     * @param defT default value
     * @return returns the value if exists and is a float, otherwise returns defT
     */
    public static Float getFloat(String key, @NonNull float defT) {
        Float res = getValue(key, Float.class);
        return res == null ? defT : res;
    }

    /**
     * Get value with key. The value is as same as it in disk, and this method just return the original value.
     *
     * @param key  the key
     * @param defT default value
     * @return returns the value if exists and is a long, otherwise returns defT
     */
    public static long getLong(String key, @Nullable long defT) {
        Long res = getValue(key, Long.class);
        return res == null ? defT : res;
    }

    /**
     * Get value with key. The value is as same as it in disk, and this method just return the original value.
     *
     * @param key  the key
     * @param defT default value
     * @return returns the value if exists and is an int, otherwise returns defT
     */
    public static int getInt(String key, @NonNull int defT) {
        Integer res = getValue(key, Integer.class);
        return res == null ? defT : res;
    }

    /**
     * Get value with key. The value is as same as it in disk, and this method just return the original value.
     *
     * @param key  the key
     * @param defT default value
     * @return returns the value if exists and is a boolean, otherwise returns defT
     */
    public static boolean getBoolean(String key, boolean defT) {
        Boolean res = getValue(key, Boolean.class);
        return res == null ? defT : res;
    }

    /**
     *  Get value with key. The value is as same as it in disk, and this method just return the original value.
     * @param key The key
     * @param defT default value
     * @return return the value if exists, otherwise return defT.
     */
    public static String getString(String key, @NonNull String defT) {
        // Both an empty string and the literal text "null" fall back to defT, so neither can be
        // stored and read back as itself.
        String res = getValue(key, String.class);
        return (TextUtils.isEmpty(res) || "null".equals(res)) ? defT : res;
    }

    /**
     * Get value with key. The value is same as it in disk.
     *
     * @param key    The key
     * @param valueClass The object type of the key object, Such as Map.class, List.class or a pure object(with getter/setter) etc.
     * @return return the value if exists, otherwise return null.
     */
    @Nullable
    private static <T> T getValue(String key, Class valueClass) {
        if (storage == null) {
            return null;
        }
        return storage.getValue(key, valueClass);
    }

    /**
     * Get value with key. The value is same as it in disk.
     *
     * @param key  The key
     * @param valueClass The object type of the key object, Such as Map.class, List.class or a pure object(with getter/setter) etc.
     * @return return the value if exists, otherwise return the defaultValue.
     */
    @Nullable
    public static <T> T getValue(String key, T defaultValue,Class valueClass) {
        if (storage == null) {
            return defaultValue;
        }
        return storage.getValue(key, defaultValue, valueClass);
    }

    /**
     * Init storage
     *
     * @param context It is application context, can not be null
     */
    public static void init(Context context) {
        // Any Throwable is printed and swallowed. If StorageImpl fails to build, storage keeps its
        // earlier value, null on a first call. storage is assigned before the
        // MonoDomainPostscript.KiloTaggingCoalescing_2 setup call, so a failure there still leaves
        // storage usable.
        try {
            //init sp/file storage
            StorageBuilder builder = new StorageBuilder(context);
            storage = new StorageImpl(builder);

            com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.KiloTaggingCoalescing_2.SkinTraitsChromaticity(context);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Serialize the data and encode it with Base64.
     *
     * @param value The data to be encoded.
     * @return return the encode string, return null if the storage is not initialized.
     */
    public static <T> String encode(T value) {
        // instanceof is false for null, so this also covers the uninitialised case.
        // StorageImpl.encode can still return "" when it has no encryptor.
        if (!(storage instanceof StorageImpl)) {
            return null;
        }
        return ((StorageImpl) storage).encode(value);
    }

    /**
     * Decode the encoded string to original data, and return.
     *
     * @param encodeString The string to be decoded.
     * @param classValue The class type of the data.
     * @return Return the decoded data. Return null if error or the storage is not initialized.
     */
    public static <T> T decode(String encodeString, Class classValue) {
        if (!(storage instanceof StorageImpl)) {
            return null;
        }
        return ((StorageImpl) storage).decode(encodeString, classValue);
    }
}
