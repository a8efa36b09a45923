/*
 * Stand-in for Conceal (com.facebook.crypto), whose native library can't load here: the called members only,
 * encrypting for real with the JDK's AES-GCM.
 */
package com.facebook.crypto.keychain;

/** Holds the secret key. */
public interface KeyChain {
    byte[] getCipherKey();
}
