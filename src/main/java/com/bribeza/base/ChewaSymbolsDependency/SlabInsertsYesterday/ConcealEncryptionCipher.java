/*
 * Implements EncryptionCipher with the Conceal library: encrypt turns a string into Conceal
 * ciphertext tied to an entity built from the key string and returns it as Base64 text, and
 * decrypt reverses both steps. The constructors chain from a Context, through a
 * shared-preferences-backed 256-bit key chain, to a default Crypto instance. Callers should check
 * init before use, since it reports whether Conceal is available on the device.
 */
package com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

public class ConcealEncryptionCipher implements EncryptionCipher{

    private final Crypto crypto;

    public ConcealEncryptionCipher(final Context context) {
        this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
    }

    protected ConcealEncryptionCipher(KeyChain keyChain){
        this(AndroidConceal.get().createDefaultCrypto(keyChain));
    }

    protected ConcealEncryptionCipher(Crypto crypto) {
        this.crypto = crypto;
    }

    @Override
    public String encrypt(String key, String data) throws Exception {
        // The key string names a Conceal entity rather than being the secret itself, so decrypt
        // must be given the same key string for the data to decrypt.
        Entity entity = Entity.create(key);
        final byte[] plainText = data.getBytes();
        byte[] encryptedData = crypto.encrypt(plainText, entity);
        // Encode the encrypted bytes as Base64 text
        data = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        return data;
    }

    @Override
    public String decrypt(String key, String data) throws Exception {
        final Entity entity = Entity.create(key);
        // The flag must match the NO_WRAP used in encrypt, so the Base64 text is read back as one
        // unbroken line.
        final byte[] cipherBytes = Base64.decode(data, Base64.NO_WRAP);
        final byte[] decrypted = crypto.decrypt(cipherBytes, entity);
        // Turn it back into a string
        data = new String(decrypted);
        return data;
    }

    @Override
    public boolean init() {
        return crypto.isAvailable();
    }
}
