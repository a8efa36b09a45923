/*
 * Collects the shared constants of the messaging feature: integer codes for message types, success
 * and status values, string keys for request and intent fields, and the two paging direction
 * values. The class holds no state or behaviour.
 */
package com.torneria.freecall.message;

public class MessageConstants {
    //短信类型
    public final static int TYPE_AUDIO              = 1;
    public final static int TYPE_VOICE              = 2;
    public final static int TYPE_IMAGE              = 3;
    public final static int TYPE_TEXT               = 1;
    public final static int CODE_SUCCESS            = 0;
    public final static int ERROR_CODE_LIMIT        = 1001;
    public static final int STATUS_OK = 0;

    /**
     * These are plain string literals, so changing one changes the text that every reader of the
     * constant sends or looks up.
     */
    public static final String KEY_NUMBER        = "number";
    public static final String KEY_REGION_CODE    = "region_code";
    public static final String KEY_CHAT_ID           = "chat_id";
    public static final String KEY_TO_NUMBER      = "to_number";
    public static final String KEY_FROM_NUMBER    = "from_number";

    //请求短信列表时，以上次更新时间区分下次请求是取之前的还是之后的短信
    public static final String ORIENTATION_PREVIOUS = "previous";
    public static final String ORIENTATION_NEXT = "next";


    public static final String KEY_IS_NEW = "is_new";
    public static final String MESSAGE_INTENT_NEW = "message_intent_new";


}
