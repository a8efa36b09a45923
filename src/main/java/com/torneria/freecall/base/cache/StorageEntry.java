/*
 * Immutable record of one stored item: encryption flag, payload text, key and value classes, and a
 * one-char type code.
 */
package com.torneria.freecall.base.cache;

public final class StorageEntry {
    public static final String CODE_ZERO = "0";
    public static final String CODE_ONE = "1";
    public static final char CODE_ZERO_CHAR = '0';
    public static final char CODE_ONE_CHAR = '1';
    public static final char CODE_TWO_CHAR = '2';
    public static final char CODE_THREE_CHAR = '3';
    // true when needEncrypt is "0"
    public final boolean noEncrypt;
    public final String cipherText;
    public final Class keyClass;
    public final Class valueClass;
    public final char dataType;

    public StorageEntry(String needEncrypt, char dataType, String cipherText, Class kc, Class vc) {
        // Only the exact string "0" turns encryption off; any other value, including "1", means
        // encrypted, and a null needEncrypt throws.
        this.noEncrypt = needEncrypt.equals(CODE_ZERO);
        this.cipherText = cipherText;
        this.keyClass = kc;
        this.valueClass = vc;
        this.dataType = dataType;
    }

}
