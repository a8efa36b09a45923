/*
 * Gathers compile-time constants for credit code: a tag, two int limits, a long maximum, a range
 * text and a prefix.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines;

public class CreditConstants {
    public static final String TAG = "YoYo";
    public static final int SMALL_LIMIT = 200;
    public static final long MAX_AMOUNT = 1000;
    public static final String RANGE_TEXT = "10~999";
    public static final String GET_CREDIT_PREFIX = "get_credit_";
    public static final int DEFAULT_LIMIT = 600;
}
