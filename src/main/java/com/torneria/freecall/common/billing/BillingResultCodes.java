/*
 * Holds integer billing result codes and a check that accepts only 0 (RESPONSE_OK) or 82 as an
 * expected result.
 */
package com.torneria.freecall.common.billing;

public class BillingResultCodes {

    public static int RESPONSE_CODE_TWO = 2;
    public static int RESPONSE_CODE_THREE = 3;
    public static int RESPONSE_OK = 0;
    public static int RESPONSE_CODE_82 = 82;
    public static int RESPONSE_CODE_81 = 81;

    public static boolean isExpectedResult(int resultCode) {
        return resultCode == RESPONSE_OK || resultCode == RESPONSE_CODE_82;
    }
}
