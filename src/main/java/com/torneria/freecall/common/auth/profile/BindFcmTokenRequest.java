/*
 * Gson request body that extends BaseRequest and carries one FCM token, serialized under the key
 * fcm_token.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindFcmTokenRequest extends BaseRequest {
    @SerializedName("fcm_token")
    private String mFcmToken = null;

    public String getFcmToken() {
        return mFcmToken;
    }

    public void setFcmToken(String fcmToken) {
        mFcmToken = fcmToken;
    }
}
