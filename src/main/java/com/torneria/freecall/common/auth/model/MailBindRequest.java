package com.torneria.freecall.common.auth.model;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Binds a mail address with a password to the signed-in account (bind/mail), with the code mailed there.
 */
public class MailBindRequest extends BaseRequest {
    @SerializedName("mail")
    private String mailAccount = null;

    @SerializedName("pwd")
    private String password = null;

    @SerializedName("code")
    private String code = null;

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
