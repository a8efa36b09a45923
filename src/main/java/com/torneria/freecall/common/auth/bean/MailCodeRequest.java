package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Asks the server to mail a verification code (mail/code); todo names what the code is for.
 */
public class MailCodeRequest extends BaseRequest {
    @SerializedName("mail")
    private String mailAccount = null;

    @SerializedName("todo")
    private String todo = null;

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }
}
