/*
 * Builds a plain notification with the fixed id 6 from the TITLE and DESC entries of the message
 * data. It sets the caller's action on the intent and passes everything to showNotification. Any
 * Throwable is caught silently, so nothing is shown or logged when a step fails.
 */
package com.torneria.freecall.fcm.ChewaSymbolsDependency;

import android.content.Context;
import android.content.Intent;

import com.torneria.freecall.fcm.FcmKeys;
import com.torneria.freecall.fcm.bean.NotifyBaseBean;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BaseNotifyHandlerSix {
    public static void handle(Context context, Intent intent, RemoteMessage remoteMessage, int action) {
        try {
            Map<String, String> map = remoteMessage.getData();
            NotifyBaseBean baseBean = new NotifyBaseBean();
            // Hard-coded id 6; the other base handlers use 4, 5 and 7.
            baseBean.setNotifyId(6);
            // map.get returns null for a missing key, and that null becomes the title or content.
            baseBean.setTitle(map.get(FcmKeys.TITLE));
            baseBean.setContent(map.get(FcmKeys.DESC));
            intent.putExtra("key_extra_action", action);
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showNotification(context, intent, baseBean.getNotifyId(), baseBean.getTitle(), baseBean.getContent());
        } catch (Throwable e) {
        }
    }
}
