/*
 * Builds a plain notification with the fixed id 5 from the TITLE and DESC entries of the message
 * data. It puts the caller's action on the intent and passes both to showNotification. Every
 * Throwable is caught and discarded, so a failure shows nothing and reports nothing.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;

import com.torneria.freecall.fcm.FcmKeys;
import com.torneria.freecall.fcm.bean.NotifyBaseBean;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BaseNotifyHandlerFive {
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {
        try {
            Map<String, String> map = remoteMessage.getData();
            NotifyBaseBean baseBean = new NotifyBaseBean();
            // Fixed id 5 sets this handler apart from the others, which use 4, 6 and 7.
            baseBean.setNotifyId(5);
            // A missing TITLE or DESC key yields null from the map, which is then passed on as is.
            baseBean.setTitle(map.get(FcmKeys.TITLE));
            baseBean.setContent(map.get(FcmKeys.DESC));
            intent.putExtra("key_extra_action", action);
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intent, baseBean.getNotifyId(), baseBean.getTitle(), baseBean.getContent());
        } catch (Throwable e) {
        }
    }
}
