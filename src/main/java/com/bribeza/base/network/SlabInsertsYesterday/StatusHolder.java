/*
 * Keeps a single process-wide status integer, starting at -1, in a public mutable static field.
 */
package com.bribeza.base.network.SlabInsertsYesterday;

public class StatusHolder {

    public static int currentStatus = -1;

}
