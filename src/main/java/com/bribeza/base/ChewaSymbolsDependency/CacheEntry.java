package com.bribeza.base.ChewaSymbolsDependency;

/**
 * Record the data type, value type and whether the value is encrypted
 */
public final class CacheEntry {
    /**
     * flag marking an encrypted value
     */
    public final static String ENCRYPTED_FLAG = "0";

    /**
     * flag marking a plain value
     */
    public final static String PLAIN_FLAG = "1";

    /**
     * whether the data value is encrypted
     */
    public final boolean encrypted;

    public final String value;
    /**
     *  data type
     */
    public final char dataType;
    /**
     * Types of data
     */
    public final static char TYPE_LONG = '2';
    /**
     * Type codes must stay distinct single chars: STRING '0', INT '1', LONG '2', BOOLEAN '3'.
     */
    public final static char TYPE_INT = '1';
    public final static char TYPE_BOOLEAN = '3';
    public final static char TYPE_STRING = '0';

    public final Class valueClass;

    //  key class of a generic value
    public final Class keyClass;

    public CacheEntry(String flag, char dataType, String value, Class key, Class val) {
        // Any flag other than ENCRYPTED_FLAG reads as plain, not only PLAIN_FLAG.
        this.encrypted = flag.equals(ENCRYPTED_FLAG);
        this.value = value;
        keyClass = key;
        valueClass = val;
        this.dataType = dataType;
    }
}
