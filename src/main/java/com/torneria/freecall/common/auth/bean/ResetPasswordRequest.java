package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Password reset by an SMS or mail code (forget/sms, forget/mail): the account's phone or mail, the new password and the code.
 */
public class ResetPasswordRequest extends BaseRequest {
    @SerializedName("mail")
    private String mailAccount = null;

    @SerializedName("phone")
    private String phoneNumber = null;

    @SerializedName("pwd")
    private String password = null;

    @SerializedName("code")
    private String smsCode = null;

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSMSCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
