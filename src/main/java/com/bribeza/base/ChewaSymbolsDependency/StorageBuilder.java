/*
 * Lazily creates and caches what StorageImpl needs: a cipher bound to the context, a Gson-backed
 * JSON codec and a file manager. Each getter builds its object on the first call and returns that
 * same instance afterwards. The cipher is the exception: when its init fails, it is discarded so
 * that a later call retries.
 */
package com.bribeza.base.ChewaSymbolsDependency;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builder for the storage components.
 */
public class StorageBuilder {
    private Context context;
    private com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression.KiloTaggingCoalescing_2 fileManager;
    private com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday.EncryptionCipher encryptor;
    private com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates.JsonCodec serializer;

    /**
     * Constructor
     *
     * @param context context
     */
    public StorageBuilder(Context context) {
        this.context = context;
    }

    // returns null when the newly created encryptor fails to init
    public com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday.EncryptionCipher getEncryptor() {
        if (encryptor == null) {
            // A failed init sets encryptor back to null, so the next call constructs and
            // initializes a fresh cipher. StorageImpl reads this getter once in its constructor,
            // so a null here makes every encrypted put and get on that instance fail.
            encryptor = new com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday.ConcealEncryptionCipher(context);
            if (encryptor.init()) {
                return encryptor;
            }
            encryptor = null;
            return null;
        }
        return encryptor;
    }

    public com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates.JsonCodec getSerializer() {
        if (serializer == null) {
            // serializeNulls makes Gson write null fields explicitly instead of leaving them out
            // of the JSON.
            Gson gson = new GsonBuilder().serializeNulls().create();
            serializer = new com.bribeza.base.ChewaSymbolsDependency.EulerProductPredicates.GsonJsonCodec(gson);
        }
        return serializer;
    }

    public Context getContext() {
        return context;
    }

    public com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression.KiloTaggingCoalescing_2 getFileManager() {
        if (fileManager == null) {
            fileManager = new com.bribeza.base.ChewaSymbolsDependency.ParFieldsExpression.ChewaSymbolsDependency_2();
        }
        return fileManager;
    }
}
