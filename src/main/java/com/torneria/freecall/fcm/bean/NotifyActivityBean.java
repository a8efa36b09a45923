package com.torneria.freecall.fcm.bean;

import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.common.ParFieldsExpression.NotifyConstants;
import com.torneria.freecall.fcm.FcmKeys;

import java.util.Map;

/**
 * An activity push: the page to open (in the app's browser or, if not in the app, through a
 * chooser) and the texts of the dialog Home shows for it. Passed to Home as a Serializable extra.
 */
public class NotifyActivityBean extends NotifyBaseBean {

    private String url;
    private boolean openInApp;
    private String confirmText;
    private String cancelText;

    /**
     * Reads the message data under the FcmKeys names; the open-in-app flag is "1" or "true".
     */
    public static NotifyActivityBean fromRemoteMessage(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        NotifyActivityBean bean = new NotifyActivityBean();
        bean.setNotifyId(NotifyConstants.ACTIVITY_TYPE);
        bean.setTitle(map.get(FcmKeys.TITLE));
        bean.setContent(map.get(FcmKeys.DESC));
        bean.url = map.get(FcmKeys.ACTIVITY_URL);
        String inApp = map.get(FcmKeys.ACTIVITY_OPEN_INAPP);
        bean.openInApp = "1".equals(inApp) || "true".equalsIgnoreCase(inApp);
        bean.confirmText = map.get(FcmKeys.ACTIVITY_BTN);
        return bean;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenInApp() {
        return openInApp;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * The message data has no cancel text, so this stays null.
     */
    public String getCancelText() {
        return cancelText;
    }
}
