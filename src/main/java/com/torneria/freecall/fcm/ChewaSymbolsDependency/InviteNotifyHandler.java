/*
 * Parses an invite push message into a NotifyInviteBean and puts the caller's action and the bean
 * on the intent. It then either launches the home screen through launchInNewTaskCopy or shows an
 * invite-success notification. Any Throwable is printed and not rethrown.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;

import com.bribeza.base.util.ActivityHolder;
import com.torneria.freecall.fcm.bean.NotifyInviteBean;
import com.torneria.freecall.home.HomeNavigator;
import com.google.firebase.messaging.RemoteMessage;

public class InviteNotifyHandler {
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {
        try {
            NotifyInviteBean notifyInviteBean = NotifyInviteBean.fromRemoteMessage(remoteMessage);
            intent.putExtra("key_extra_action", action);
            // The bean is attached before the branch, so both paths carry it under
            // fcm_invite_extra.
            intent.putExtra("fcm_invite_extra", notifyInviteBean);
            // The live-activity case launches directly. Otherwise the notification is built from
            // the friend name, invite count, credits and notify id.
            if (ActivityHolder.isActivityAlive()) {
                HomeNavigator.launchInNewTaskCopy(context, intent);
            } else
                com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showInviteSuccessNotification(context, intent, notifyInviteBean.getFriendName(), notifyInviteBean.getInviteCount(), notifyInviteBean.getCredits(), notifyInviteBean.getNotifyId());
        } catch (Throwable e) {
            // Failures are only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }
}
