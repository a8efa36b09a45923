/*
 * Holds one shared string constant used as the key for call record data.
 */
package com.torneria.freecall.record;

public class CallRecordConstants {
    public static final String EXTRA_NAME = "EXTRA_NAME_FOR_CALL_RECORD";
}
