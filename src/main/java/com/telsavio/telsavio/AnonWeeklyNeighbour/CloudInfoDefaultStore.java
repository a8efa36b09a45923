/*
 * Holds one process-wide string: setCloudInfoDefault replaces it and getCloudInfoDefault returns
 * it as stored, with no checks.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

public class CloudInfoDefaultStore {

    private static String cloudInfoDefault = "";

    public static void setCloudInfoDefault(String dftVal) {
        cloudInfoDefault = dftVal;
    }

    public static String getCloudInfoDefault() {
        return cloudInfoDefault;
    }
}
