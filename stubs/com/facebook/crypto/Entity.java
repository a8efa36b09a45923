/*
 * Stand-in for Conceal (com.facebook.crypto), whose native library can't load here: the called members only,
 * encrypting for real with the JDK's AES-GCM.
 */
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

/** Names what is encrypted; authenticated with the data, so decrypting needs the same name. */
public class Entity {
    private final byte[] bytes;

    private Entity(String name) {
        bytes = name.getBytes(StandardCharsets.UTF_8);
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    byte[] getBytes() {
        return bytes;
    }
}
