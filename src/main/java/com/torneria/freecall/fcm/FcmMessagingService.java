package com.torneria.freecall.fcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.DestGatherRecovery.TokenKeys;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.ActivityNotifyHandler;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.BaseNotifyHandlerFive;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.BaseNotifyHandlerFour;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.BaseNotifyHandlerSix;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.InviteNotifyHandler;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.MessageNotifyHandler;
import com.torneria.freecall.home.HomeActivity;

/**
 * The app's Firebase messaging service: a new token goes to the account manager (stored as the
 * pending token, then synced), and a data message goes to the handler of its Home action (the
 * data's "key_fcm_action", one of Home's key_extra_action codes), each handler building the Home
 * intent's extras and posting a notification or, in the foreground, starting Home.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    /** The data key holding the Home action of a message. */
    public static final String ACTION = "key_fcm_action";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Kept as the pending token, so a sync after a later sign-in still sends it.
        StorageFacade.put("sp_key_fcm_" + TokenKeys.TOKEN_KEY, token);
        CommonAuthManager.LeaveVariantResolving().syncFcmToken(getApplicationContext());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        handle(getApplicationContext(), remoteMessage);
    }

    /**
     * Dispatches one data message; a message without a known action is dropped.
     */
    public static void handle(Context context, RemoteMessage remoteMessage) {
        String value = remoteMessage.getData().get(ACTION);
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            return;
        }
        int action = Integer.parseInt(value);
        Intent intent = new Intent(context, HomeActivity.class);
        switch (action) {
            case 2001:
                InviteNotifyHandler.handle(context, intent, remoteMessage, action);
                break;
            case 2002:
            case 2003:
                ActivityNotifyHandler.handle(context, intent, remoteMessage);
                break;
            case 2004:
                BaseNotifyHandlerFour.handle(context, intent, remoteMessage, action);
                break;
            case 2005:
                BaseNotifyHandlerFive.handle(context, intent, remoteMessage, action);
                break;
            case 2006:
                BaseNotifyHandlerSix.handle(context, intent, remoteMessage, action);
                break;
            case 2007:
                MessageNotifyHandler.handleBase(context, intent, remoteMessage, action);
                break;
            case 2101:
            case 2102:
                MessageNotifyHandler.handleMessage(context, intent, remoteMessage, action);
                break;
            default:
                break;
        }
    }
}
