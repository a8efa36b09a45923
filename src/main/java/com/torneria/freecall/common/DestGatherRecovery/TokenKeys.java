/*
 * Key names for the token and the local token; both are non-final, so reassigning one changes the
 * lookup.
 */
package com.torneria.freecall.common.DestGatherRecovery;

public class TokenKeys {

    public static String TOKEN_KEY = "token";

    public static String LOCAL_TOKEN_KEY = "local_token";
}
