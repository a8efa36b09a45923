package com.torneria.freecall.util;

/**
 * Checks used by the promo-code screen: whether another code may be applied, and whether two codes
 * are the same code.
 */
public class PromoCodeValidator {

    /**
     * A promo code is applied once per account: applying is allowed only while no code has been
     * submitted yet (lastApplyTime is null).
     */
    public static boolean isApplyAllowed(Long lastApplyTime) {
        return lastApplyTime == null;
    }

    /**
     * Codes compare without regard to case; a null or empty code matches nothing.
     */
    public static boolean isSameCode(String code, String other) {
        if (code == null || other == null || code.isEmpty() || other.isEmpty()) {
            return false;
        }
        return code.equalsIgnoreCase(other);
    }
}
