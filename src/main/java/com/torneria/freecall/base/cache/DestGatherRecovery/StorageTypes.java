/*
 * Two string tags, "sp" and "file", naming storage types.
 */
package com.torneria.freecall.base.cache.DestGatherRecovery;

public class StorageTypes {
    public static final String TYPE_SP = "sp";
    public static final String TYPE_FILE = "file";
}
