/*
 * Carries the mail sign-in credentials, serialised by Gson as mail and pwd; both stay null until
 * their setters run.
 */
package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Sign-in with mail and password (login/mail).
 */
public class SignInMailRequest extends BaseRequest {
    @SerializedName("mail")
    private String mailAccount = null;

    /**
     * Uses the same pwd key as the phone sign-in body.
     */
    @SerializedName("pwd")
    private String password = null;

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
