/*
 * Holds the intent extra key under which a call record is passed to RecordDetailActivity.
 */
package com.torneria.freecall.record;

public class RecordExtras {
    public static final String extraNameForCallRecord = "EXTRA_NAME_FOR_CALL_RECORD";
}
