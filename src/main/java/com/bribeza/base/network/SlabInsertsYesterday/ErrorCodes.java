/*
 * Integer result codes plus a lookup that reports whether a code belongs to the accepted set.
 * Every constant is a compile-time static final int, so each can be a switch case label.
 */
package com.bribeza.base.network.SlabInsertsYesterday;

public class ErrorCodes {

    public static final int ERROR_CODE_NEG_1 = -1;

    public static final int ERROR_CODE_NEG_9999 = -9999;

    public static final int ERROR_CODE_0 = 0;

    public static final int ERROR_CODE_NEG_11 = -11;

    public static final int ERROR_CODE_NEG_12 = -12;
    public static final int ERROR_CODE_NEG_13 = -13;
    public static final int ERROR_CODE_NEG_14 = -14;
    public static final int ERROR_CODE_NEG_15 = -15;
    public static final int ERROR_CODE_NEG_16 = -16;
    public static final int ERROR_CODE_NEG_17 = -17;
    public static final int ERROR_CODE_NEG_18 = -18;

    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;
    public static final int ERROR_CODE_5 = 5;
    public static final int ERROR_CODE_6 = 6;
    public static final int ERROR_CODE_7 = 7;
    public static final int ERROR_CODE_8 = 8;
    public static final int ERROR_CODE_9 = 9;

    public static final int ERROR_CODE_21 = 21;
    public static final int ERROR_CODE_22 = 22;
    public static final int ERROR_CODE_23 = 23;
    public static final int ERROR_CODE_24 = 24;
    public static final int ERROR_CODE_26 = 26;
    public static final int ERROR_CODE_27 = 27;
    public static final int ERROR_CODE_27_ALT = 27;
    public static final int ERROR_CODE_29 = 29;
    public static final int ERROR_CODE_31 = 31;
    public static final int ERROR_CODE_32 = 32;
    public static final int ERROR_CODE_33 = 33;
    public static final int ERROR_CODE_34 = 34;
    public static final int ERROR_CODE_35 = 35;
    public static final int ERROR_CODE_42 = 42;
    public static final int ERROR_CODE_61 = 61;
    public static final int ERROR_CODE_62 = 62;
    public static final int ERROR_CODE_71 = 71;
    public static final int ERROR_CODE_72 = 72;
    public static final int ERROR_CODE_87 = 87;

    /**
     * Returns whether the code is one of the recognised error codes.
     */
    public static boolean isKnownErrorCode(int code) {
        // All matching cases fall through to a shared return. Constants without a case return
        // false through default: for example, isKnownErrorCode(-18), 61, 62, 71 and 87 all yield
        // false.
        switch (code) {

            // Negative codes from -11 to -17, together with -1, -9999 and 0, are accepted here.
            case ERROR_CODE_NEG_1:
            case ERROR_CODE_NEG_9999:
            case ERROR_CODE_0:
            case ERROR_CODE_NEG_11:
            case ERROR_CODE_NEG_12:
            case ERROR_CODE_NEG_13:
            case ERROR_CODE_NEG_14:
            case ERROR_CODE_NEG_15:
            case ERROR_CODE_NEG_16:
            case ERROR_CODE_NEG_17:

            case ERROR_CODE_1:
            case ERROR_CODE_2:
            case ERROR_CODE_3:
            case ERROR_CODE_4:
            case ERROR_CODE_5:
            case ERROR_CODE_6:
            case ERROR_CODE_7:
            case ERROR_CODE_8:
            case ERROR_CODE_9:

            case ERROR_CODE_21:
            case ERROR_CODE_22:
            // ERROR_CODE_27_ALT has the same value as 27, so this one label covers both names.
            // Java rejects a duplicate case value, so only one of the two names can appear.
            case ERROR_CODE_27:
            case ERROR_CODE_23:
            case ERROR_CODE_24:
            case ERROR_CODE_26:
            case ERROR_CODE_29:

            case ERROR_CODE_31:
            case ERROR_CODE_32:
            case ERROR_CODE_33:
            case ERROR_CODE_34:
            case ERROR_CODE_35:
                return true;

            // This group returns the same true as the group above, so splitting it changes nothing
            // in the result.
            case ERROR_CODE_42:
            case ERROR_CODE_72:
                return true;

            // Any value not listed, including unlisted constants, ends here.
            default:
                return false;
        }
    }
}
