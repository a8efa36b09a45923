/*
 * Builds the intents that bring up the incoming-call screen. Both methods set action
 * ACTION_LAUNCH_RECEIVE with FLAG_ACTIVITY_CLEAR_TOP and store the caller under
 * EXTRA_INCOMING_CALL_ID: launchReceiveById stores the int call id and starts the activity through
 * ActivityLauncher, while launchReceiveByNumber stores a number string and hands the intent to a
 * missed-call notification.
 */
package com.torneria.freecall.core.utils;

import android.content.Context;
import android.content.Intent;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;

public class IoEnabledExposures_2 {

    public static final String PACKAGE_NAME = "com.torneria.freecall";
    public static final String ACTION_LAUNCH_RECEIVE = PACKAGE_NAME + ".launch_receive_torneria";
    public static final String ACTION_LAUNCH = PACKAGE_NAME + ".launch_torneria";
    public static final String EXTRA_INCOMING_CALL_ID = "extra_name_for_incoming_call_id";

    public static void launchReceiveByNumber(Context context, String incomingCallNumber) {
        Intent intent = new Intent();
        intent.setAction(ACTION_LAUNCH_RECEIVE);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        intent.putExtra(EXTRA_INCOMING_CALL_ID, incomingCallNumber);
        com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showMissedCallNotification(context, intent, 4, incomingCallNumber);

    }

    public static void launchReceiveById(Context context, int incomingCallId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_LAUNCH_RECEIVE);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        // The same extra key holds an int here and a String in launchReceiveByNumber, so a reader
        // must use the getter matching the sender.
        intent.putExtra(EXTRA_INCOMING_CALL_ID, incomingCallId);
        ActivityLauncher.IoEnabledExposures(context, intent);

    }


}
