/*
 * Decides which result codes count as a completed second-number purchase:
 * BillingResultCodes.RESPONSE_OK, secondResultCode or firstResultCode.
 */
package com.torneria.freecall.common.secondnumber;

import com.torneria.freecall.common.billing.BillingResultCodes;

public class ResultCodes {
    /**
     * These fields are public, static and not final, so changing them at runtime changes what
     * isSuccessCode accepts.
     */
    public static int firstResultCode = 53;
    public static int secondResultCode = 82;
    public static int thirdResultCode = 52;

    /**
     * Compares against the fields' current values each call, so with the values shown 53 and 82
     * pass and 52 does not.
     */
    public static boolean isSuccessCode(int code) {
        if (code == BillingResultCodes.RESPONSE_OK) {
            return true;
        }
        if (code == secondResultCode) {
            return true;
        }
        if (code == firstResultCode) {
            return true;
        }
        return false;
    }
}
