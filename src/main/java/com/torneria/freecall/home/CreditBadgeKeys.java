/*
 * Holds the preference key that records whether the credit tab has been clicked.
 */
package com.torneria.freecall.home;

public class CreditBadgeKeys {
    public final static String CREDIT_BADGE_CLICKED_KEY = "sp_key_short_home_did_click_credit_badge";
}
