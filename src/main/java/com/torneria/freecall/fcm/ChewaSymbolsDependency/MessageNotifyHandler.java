/*
 * Routes number-message pushes. handleMessage parses the message and checks the current activity:
 * on the chat list or the message screen it starts that same screen with the parsed bean and
 * action 2102, then stops. On any other screen it copies the message's from, to, direction and
 * uuid onto the caller's intent and shows a notification. handleBase shows a plain notification
 * with id 7, and openHome shows one whose intent targets HomeActivity. All three methods catch
 * every Throwable and print it.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.bribeza.base.util.ActivityHolder;
import com.torneria.freecall.fcm.FcmKeys;
import com.torneria.freecall.fcm.bean.NotifyBaseBean;
import com.torneria.freecall.fcm.bean.NotifyNumberMsgBean;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.message.MessageActivity;
import com.torneria.freecall.message.MessageChatListActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessageNotifyHandler {
    public static void handleMessage(Context context, Intent intentOrgin, RemoteMessage remoteMessage, int action) {
        try {
            // Runs first, for every message, whichever branch follows.
            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().GainTablesViolation(context);

                // Parsed once and reused by all three branches. The order of the checks matters
                // because the first match returns.
                NotifyNumberMsgBean notifyNumberMsgBean = NotifyNumberMsgBean.fromRemoteMessage(remoteMessage);
                //1. on chat list page
                if (ActivityHolder.getCurrentActivity() != null && ActivityHolder.getCurrentActivity() instanceof MessageChatListActivity) {
                    // Chat list branch: a fresh intent carries the bean as a Parcelable under
                    // message_intent_new, and the fixed 2102 replaces the caller's action, which
                    // is ignored here.
                    Intent intent = new Intent(context, MessageChatListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("message_intent_new", notifyNumberMsgBean);
                    intent.putExtras(bundle);
                    intent.putExtra("key_extra_action", 2102);
                    ActivityLauncher.IoEnabledExposures(context, intent);
                    return;
                }
                //2. on message page
                if (ActivityHolder.getCurrentActivity() != null && ActivityHolder.getCurrentActivity() instanceof MessageActivity) {
                    // Message screen branch: the bean and the code 2102 are packed the same way as
                    // for the chat list, but the target is MessageActivity.
                    Intent intent = new Intent(context, MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("message_intent_new", notifyNumberMsgBean);
                    intent.putExtras(bundle);
                    intent.putExtra("key_extra_action", 2102);
                    ActivityLauncher.IoEnabledExposures(context, intent);
                    return;
                }

                //3. other page
                intentOrgin.putExtra("key_extra_action", action);
                // Only this fallback uses the caller's intent and action. The message fields go in
                // as separate extras named by FcmKeys, not as the Parcelable bean.
                intentOrgin.putExtra(FcmKeys.MSG_FROM, notifyNumberMsgBean.getFrom());
                intentOrgin.putExtra(FcmKeys.MSG_TO, notifyNumberMsgBean.getTo());
                intentOrgin.putExtra(FcmKeys.MSG_DIRECTION, notifyNumberMsgBean.getDirection());
                intentOrgin.putExtra(FcmKeys.MSG_UUID, notifyNumberMsgBean.getUuid());
                // The notification id, title and content come from the parsed bean.
                com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intentOrgin, notifyNumberMsgBean.getNotifyId(), notifyNumberMsgBean.getTitle(), notifyNumberMsgBean.getContent());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void handleBase(Context context, Intent intent, RemoteMessage remoteMessage, int action) {
        try {
            Map<String, String> map = remoteMessage.getData();
            NotifyBaseBean baseBean = new NotifyBaseBean();
            // Fixed id 7, whereas handleMessage takes its id from the parsed bean.
            baseBean.setNotifyId(7);
            baseBean.setTitle(map.get(FcmKeys.TITLE));
            baseBean.setContent(map.get(FcmKeys.DESC));
            // The caller's action is put on the intent unchanged; the title and content may be
            // null if their keys are absent.
            intent.putExtra("key_extra_action", action);
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intent, baseBean.getNotifyId(), baseBean.getTitle(), baseBean.getContent());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openHome(@NonNull Context context, int action, @NonNull NotifyNumberMsgBean numberMsgBean) {
        try {
            // numberMsgBean supplies only the notification's id, title and content; none of its
            // message fields are put on the intent.
            Intent intent = new Intent(context, HomeActivity.class);
            // CLEAR_TOP closes any activities above an existing HomeActivity in the task when the
            // intent is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_extra_action", action);
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intent, numberMsgBean.getNotifyId(), numberMsgBean.getTitle(), numberMsgBean.getContent());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
