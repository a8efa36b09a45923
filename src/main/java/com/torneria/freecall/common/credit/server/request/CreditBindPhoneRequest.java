/*
 * Request body for binding a phone number: it holds the phone number, password and SMS
 * verification code, which Gson writes under the keys phone, pwd and code.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditBindPhoneRequest extends BaseRequest {

    /**
     * All three fields start null, so with Gson's default settings any value not set through its
     * setter is left out of the JSON.
     */
    @SerializedName("phone")
    private String mPhoneNumber = null;

    @SerializedName("pwd")
    private String mPassword = null;

    @SerializedName("code")
    private String mSMSCode = null;

    public String getPassword() {
        return mPassword;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getSMSCode() {
        return mSMSCode;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public void setPhoneNumber(final String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setSMSCode(final String code) {
        mSMSCode = code;
    }

}
