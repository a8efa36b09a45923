/*
 * Builds a plain notification with the fixed id 4 from the TITLE and DESC entries of the message
 * data. It puts the caller's action on the intent and passes everything to showNotification. Any
 * Throwable is swallowed without logging, so a failure leaves no notification and no trace.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;

import com.torneria.freecall.fcm.FcmKeys;
import com.torneria.freecall.fcm.bean.NotifyBaseBean;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BaseNotifyHandlerFour {
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {
        try {
            Map<String, String> map = remoteMessage.getData();
            NotifyBaseBean baseBean = new NotifyBaseBean();
            // Id 4 is hard-coded; the other base handlers use 5, 6 and 7.
            baseBean.setNotifyId(4);
            // Absent data keys give null title or content rather than an error.
            baseBean.setTitle(map.get(FcmKeys.TITLE));
            baseBean.setContent(map.get(FcmKeys.DESC));
            intent.putExtra("key_extra_action", action);
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intent, baseBean.getNotifyId(), baseBean.getTitle(), baseBean.getContent());
        } catch (Throwable e) {
        }
    }
}
