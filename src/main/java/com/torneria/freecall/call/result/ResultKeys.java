/*
 * String keys for post-call feedback state: the review and rate flags read as booleans by
 * `CallResultRules`, a star count and a call-time flag.
 */
package com.torneria.freecall.call.result;

public class ResultKeys {
    /**
     * 是否需要显示打分对话框
     */
    public final static String KEY_FEEDBACK_REVIEW = "sp_key_feedback_review";
    /**
     * 是否点过打分对话框
     */
    public final static String KEY_FEEDBACK_RATE = "sp_key_feedback_rate";
    /**
     * 评价星级
     */
    public final static String KEY_CLICK_STARS_NUM = "sp_key_call_key_click_stars_num";

    public final static String KEY_CALL_IS_CALL_TIME = "sp_key_call_key_is_call_time";

}
