package com.bribeza.base.ChewaSymbolsDependency;

import android.text.TextUtils;
import android.util.Base64;

/**
 * This class is the implement for Storage
 */
public class StorageImpl implements Storage {
    private StorageBuilder builder;
    private com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates.JsonCodec serializer;
    private com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression.KiloTaggingCoalescing_2 fileManager;
    private com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday.EncryptionCipher encryptor;

    /**
     * Components are taken from the builder once. encryptor is null when its init failed, and that
     * disables encrypted put and get as well as encode and decode.
     */
    StorageImpl(StorageBuilder cacheBuilder) {
        builder = cacheBuilder;
        serializer = builder.getSerializer();
        fileManager = builder.getFileManager();
        encryptor = builder.getEncryptor();
    }

    @Override
    public <T> boolean putValue(String key, T value, boolean needEncrypt) {
        // The prefix selects the backend: a "file..." key goes to file storage and an "sp..." key
        // to the sp store. For example, "sp_key_home_open_app_count" goes to sp. Any other key
        // throws instead of returning false.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key " + "cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        // 1. serialize the original data
        String serializedValue = serializer.toJsonOrNull(value);
        // A null or empty serialisation counts as failure, and nothing is written.
        if (TextUtils.isEmpty(serializedValue)) {
            return false;
        }

        // 2. encrypt the serialized data
        if (needEncrypt) {
            if (encryptor == null) {
                return false;
            } else {
                try {
                    // The key is passed to the encryptor, so an encrypted entry can only be
                    // decrypted by reading it under the same key.
                    serializedValue = encryptor.encrypt(key, serializedValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        // 3. build the entry of the two data and store it with sp/file
        String realValue = fileManager.KiloTaggingCoalescing(needEncrypt, serializedValue, value);
        if (TextUtils.isEmpty(realValue)) {
            return false;
        }
        if (key.startsWith("file")) {
            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.KiloTaggingCoalescing_2.SugarLevelsAggregate(key, realValue);
        } else if (key.startsWith("sp")) {
            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.SharedPrefsStore.put(builder.getContext(), key, realValue);
        } else {
            return false;
        }
    }

    @Override
    public <T> T getValue(String key, Class valueClass) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // 1. try to get origin string entry
        String originResult = null;
        if (key.startsWith("file")) {
            originResult = com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.KiloTaggingCoalescing_2.ParFieldsExpression(key);
        } else if (key.startsWith("sp")) {
            // The sp read is cast to String because putValue only ever writes the string built by
            // fileManager.
            originResult = (String) com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.SharedPrefsStore.get(builder.getContext(), key);
        }
        // A missing key, or a key with neither prefix, ends here with null.
        if (TextUtils.isEmpty(originResult)) {
            return null;
        }

        // 2. parse format
        CacheEntry cacheEntry = fileManager.ChewaSymbolsDependency(originResult);
        if (cacheEntry == null) {
            return null;
        }

        // 3. get the string value from the cacheEntry
        String resultValue;
        // An encrypted entry read without an encryptor returns null, never the ciphertext.
        if (cacheEntry.encrypted) {
            if (encryptor == null) {
                return null;
            } else {
                try {
                    resultValue = encryptor.decrypt(key, cacheEntry.value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } else {
            resultValue = cacheEntry.value;
        }

        // 4. deserialize the value
        T result = null;
        // Deserialisation errors are printed and mapped to null, the same as a missing key.
        try {
            result = serializer.parseByInfo(resultValue, cacheEntry, valueClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> T getValue(String key, T defaultValue, Class valueClass) {
        // A stored value that fails to decrypt or deserialise also yields defaultValue.
        T result = getValue(key, valueClass);
        return result == null ? defaultValue : result;
    }

    /**
     * Serialize the data and encode it with Base64.
     *
     * @param data The data to be encoded.
     * @return return the encode string, return an empty string if there is no encryptor or encoding fails.
     */
    public <T> String encode(T data) {
        if (encryptor == null) {
            return "";
        }

        // 1. serialize the original data
        String encodeStr = serializer.toJsonOrNull(data);

        // 2. base64 encode
        String result = "";
        try {
            // A null serialisation throws inside this try and yields "". Base64.DEFAULT wraps
            // lines and appends a newline; for example, serialized "true" becomes "dHJ1ZQ==\n".
            result = Base64.encodeToString(encodeStr.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decode the encoded string to original data, and return.
     *
     * @param encodeString The string to be decoded.
     * @param classValue The class type of the data.
     * @return Return the decoded data. Return null if there is no encryptor or on error.
     */
    public <T> T decode(String encodeString, Class classValue) {
        if (encryptor == null) {
            return null;
        }

        // 1. base64 decode
        String decodeString = "";
        try {
            // Use the same Base64.DEFAULT flag as encode. getBytes and new String use the platform
            // default charset, which is UTF-8 on Android.
            decodeString = new String(Base64.decode(encodeString.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // 2. deserialize the value
        T result = null;
        try {
            result = serializer.fromJson(decodeString, classValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean contains(String key) {
        // The key must be non-null; a key with neither prefix reports false.
        if (key.startsWith("file")) {
            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.KiloTaggingCoalescing_2.KiloTaggingCoalescing(key);
        } else if (key.startsWith("sp")) {
            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.SharedPrefsStore.contains(builder.getContext(), key);
        }
        return false;
    }

    @Override
    public boolean delete(String key) {
        // The key must be non-null; a key with neither prefix returns false and nothing is
        // deleted.
        if (key.startsWith("file")) {

            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.KiloTaggingCoalescing_2.ChewaSymbolsDependency(key);
        } else if (key.startsWith("sp")) {
            return com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript.SharedPrefsStore.remove(builder.getContext(), key);
        }
        return false;
    }
}
