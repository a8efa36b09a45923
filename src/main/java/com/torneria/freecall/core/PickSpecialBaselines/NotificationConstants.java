package com.torneria.freecall.core.PickSpecialBaselines;

public class NotificationConstants {
    public static final int NOTIFICATION_ID = 11;

    public static final String CHANNEL_ID = "touch_call_channel_01";

    public static final String CHANNEL_NAME = "TouchCall Notification";
}
