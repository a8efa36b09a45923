/*
 * Defines named integer result codes, from -9999 up to 87, plus a check that reports whether a
 * code belongs to a fixed subset. Each constant name only restates its value.
 */
package com.torneria.freecall.common.DestGatherRecovery;

public class ErrorCodes {
    /**
     * Each constant is static final and initialized with a literal, which makes it a compile-time
     * constant. That is what allows isKnownCode to use them as case labels.
     */
    public static final int CODE_NEG_9999 = -9999;
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_29 = 29;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_42 = 42;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_87 = 87;
    /**
     * The negative codes -11 to -18 are declared after the positive ones, but declaration order
     * has no effect on the switch.
     */
    public static final int CODE_NEG_11 = -11;
    public static final int CODE_NEG_12 = -12;
    public static final int CODE_NEG_13 = -13;
    public static final int CODE_NEG_14 = -14;
    public static final int CODE_NEG_15 = -15;
    public static final int CODE_NEG_16 = -16;
    public static final int CODE_NEG_17 = -17;
    public static final int CODE_NEG_18 = -18;

    // True for the codes listed below; all others (e.g. -18, 61, 62, 71, 87) are not recognized.
    public static boolean isKnownCode(int code) {
        // Every listed label falls through to the single return true, so label order is irrelevant
        // (27 sits between 22 and 23). Declaring a new constant does not make it known until a
        // case label is added here. For example, isKnownCode(72) is true and isKnownCode(71) is
        // false.
        switch (code) {
            case CODE_NEG_9999:
            case CODE_NEG_1:
            case CODE_0:
            case CODE_NEG_11:
            case CODE_NEG_12:
            case CODE_NEG_13:
            case CODE_NEG_14:
            case CODE_NEG_15:
            case CODE_NEG_16:
            case CODE_NEG_17:
            case CODE_3:
            case CODE_4:
            case CODE_5:
            case CODE_6:
            case CODE_7:
            case CODE_8:
            case CODE_9:
            case CODE_21:
            case CODE_22:
            case CODE_27:
            case CODE_23:
            case CODE_24:
            case CODE_26:
            case CODE_29:
            case CODE_31:
            case CODE_32:
            case CODE_33:
            case CODE_34:
            case CODE_35:
            case CODE_1:
            case CODE_2:
            case CODE_42:
            case CODE_72:
                return true;
            default:
                return false;
        }
    }
}
