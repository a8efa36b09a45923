package com.torneria.freecall.fcm.bean;

import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.common.ParFieldsExpression.NotifyConstants;
import com.torneria.freecall.fcm.FcmKeys;

import java.util.Map;

/**
 * An invite push: a friend joined with the user's code. Carries the friend's name, the user's
 * invited count and the credits earned; passed to Home as a Serializable extra.
 */
public class NotifyInviteBean extends NotifyBaseBean {

    private String friendName;
    private int inviteCount;
    private int credits;

    /**
     * Reads the message data under the FcmKeys names; a missing or malformed number reads 0.
     */
    public static NotifyInviteBean fromRemoteMessage(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        NotifyInviteBean bean = new NotifyInviteBean();
        bean.setNotifyId(NotifyConstants.INVITE_TYPE);
        bean.setTitle(map.get(FcmKeys.TITLE));
        bean.setContent(map.get(FcmKeys.DESC));
        bean.friendName = map.get(FcmKeys.INVITE_USER);
        bean.inviteCount = toInt(map.get(FcmKeys.INVITE_COUNT));
        bean.credits = toInt(map.get(FcmKeys.INVITE_CREDIT));
        return bean;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFriendName() {
        return friendName;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getCredits() {
        return credits;
    }
}
