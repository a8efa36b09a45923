/*
 * Preference key strings: CallResultActivity writes the call-time flag, and CallResultChecker
 * reads the rate and review flags.
 */
package com.torneria.freecall.call.result;

public class CallResultKeys {
    public static final String FEEDBACK_RATE_KEY = "sp_key_feedback_rate";
    public static final String FEEDBACK_REVIEW_KEY = "sp_key_feedback_review";
    public static final String CALL_TIME_KEY = "sp_key_call_key_is_call_time";
    public static final String CLICK_STARS_NUM_KEY = "sp_key_call_key_click_stars_num";
}
