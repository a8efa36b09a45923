/*
 * Holds the string keys used both to read FCM message data and to name intent extras. The base
 * handlers read TITLE and DESC from the message data, and MessageNotifyHandler reuses MSG_FROM,
 * MSG_TO, MSG_DIRECTION and MSG_UUID as extra names on the notification intent. Every value starts
 * with key_fcm_, so a new key must not repeat an existing string.
 */
package com.torneria.freecall.fcm;

public class FcmKeys {
    public final static String MSG_FROM = "key_fcm_msg_from";
    public final static String ACTIVITY_URL = "key_fcm_activity_url";
    public final static String DESC = "key_fcm_desc";
    public final static String ACTIVITY_OPEN_IMG = "key_fcm_activity_open_img";
    public final static String INVITE_USER = "key_fcm_invite_user";
    public final static String MSG_UUID = "key_fcm_msg_uuid";
    public final static String INVITE_COUNT = "key_fcm_invite_count";
    public final static String ACTIVITY_OPEN_INAPP = "key_fcm_activity_open_inapp";
    public final static String INVITE_CREDIT = "key_fcm_invite_credit";
    public final static String TITLE = "key_fcm_title";
    public final static String ACTIVITY_BTN = "key_fcm_activity_btn";
    public final static String MSG_TO = "key_fcm_msg_to";
    public final static String MSG_DIRECTION = "key_fcm_msg_direction";
}
