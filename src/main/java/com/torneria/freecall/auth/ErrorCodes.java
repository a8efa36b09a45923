/*
 * Numeric codes that InputValidator posts as status or error-tip values; a posted 0 means the
 * check passed.
 */
package com.torneria.freecall.auth;

public class ErrorCodes {

    public static final int EMAIL_INVALID = 102;
    public static final int CODE_INVALID = 101;

    public static final int PHONE_INVALID = 1001;
    public static final int PASSWORD_EMPTY = 1002;
    public static final int SMS_CODE_EMPTY = 1003;
    public static final int PASSWORD_MISMATCH = 1004;
    public static final int PASSWORD_INVALID = 1005;
    public static final int CODE_EXPIRED  = 1006;
}
