/*
 * Stand-in for Conceal (com.facebook.crypto), whose native library can't load here: the called members only,
 * encrypting for real with the JDK's AES-GCM.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.keychain.KeyChain;

/** Entry point that makes a Crypto over a key chain. */
public class AndroidConceal {
    private static final AndroidConceal INSTANCE = new AndroidConceal();

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        return new Crypto(keyChain);
    }
}
