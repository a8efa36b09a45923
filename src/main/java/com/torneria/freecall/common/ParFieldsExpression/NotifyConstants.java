/*
 * Shared notification constants: the channel id and name and the light defaults used by
 * postNotification, plus numeric type and action codes and intent extra keys.
 */
package com.torneria.freecall.common.ParFieldsExpression;

public class NotifyConstants {
    /**
     * CREDIT_TYPE and INVITE_TYPE both hold 1.
     */
    public static final int CREDIT_TYPE = 0b1;
    public static final int INVITE_TYPE = 0b1;
    public static final int CREDIT_ACTION = 2;
    public static final String INVITE_EXTRA_KEY = "fcm_invite_extra";
    public static final String CHANNEL_ID = "channel_id_google";
    public static final String CHANNEL_NAME = "channel_name_google";
    /**
     * 0b100 is 4, passed to setDefaults in the pre-O branch.
     */
    public static final int DEFAULTS_LIGHTS = 0b100;
    public static final int ACTIVITY_ACTION = 3;
    public static final int ACTIVITY_TYPE = 4;
    public static final int NOTIFY_TYPE_5 = 5;
    public static final int NOTIFY_TYPE_6 = 6;
    public static final int NOTIFY_TYPE_7 = 7;
    public static final int NOTIFY_TYPE_8 = 8;
    public static final int NOTIFY_TYPE_2 = 2;
    public static final int NOTIFY_TYPE_3 = 3;
    public static final String ACTIVITY_EXTRA_KEY = "fcm_activity_extra";
}
