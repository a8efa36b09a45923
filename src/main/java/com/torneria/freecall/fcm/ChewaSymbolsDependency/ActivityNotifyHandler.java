/*
 * Turns an activity push message into a NotifyActivityBean and puts an action code and the bean on
 * the intent. It then either launches the home screen in a new task or posts a notification. There
 * is no try block, so a failure while parsing or launching reaches the caller.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;

import com.bribeza.base.util.ActivityHolder;
import com.torneria.freecall.fcm.bean.NotifyActivityBean;
import com.torneria.freecall.home.HomeNavigator;
import com.google.firebase.messaging.RemoteMessage;

public class ActivityNotifyHandler {
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage){
        NotifyActivityBean notifyActivityBean = NotifyActivityBean.fromRemoteMessage(remoteMessage);
        // isOpenInApp picks the action code: 2002 when true, 2003 when false.
        if (notifyActivityBean.isOpenInApp()){
            intent.putExtra("key_extra_action", 2002);
        } else {
            intent.putExtra("key_extra_action", 2003);
        }
        // The bean travels as an extra under fcm_activity_extra on both branches below.
        intent.putExtra("fcm_activity_extra", notifyActivityBean);
        // With a live activity reported by ActivityHolder, the intent is launched directly.
        // Otherwise postNotification receives the bean's id, title and content.
        if (ActivityHolder.isActivityAlive()) {
            HomeNavigator.launchInNewTask(context, intent);
        } else {
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.postNotification(context, intent, notifyActivityBean.getNotifyId(), notifyActivityBean.getTitle(), notifyActivityBean.getContent());
        }
    }
}
