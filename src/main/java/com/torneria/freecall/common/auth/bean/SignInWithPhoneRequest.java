/*
 * Carries the phone sign-in credentials, serialised by Gson as phone and pwd; both stay null until
 * their setters run.
 */
package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Sign-in with phone number and password (login/pwd).
 */
public class SignInWithPhoneRequest extends BaseRequest {
    /**
     * Sent under the same phone key as the registration request.
     */
    @SerializedName("phone")
    private String phoneNumber = null;

    @SerializedName("pwd")
    private String password = null;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
