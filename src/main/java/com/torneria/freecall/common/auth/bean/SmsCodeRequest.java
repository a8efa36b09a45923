package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Asks the server to send a verification code by SMS (sms/code); todo names what the code is for.
 */
public class SmsCodeRequest extends BaseRequest {
    @SerializedName("phone")
    private String phoneNumber = null;

    @SerializedName("todo")
    private String todo = null;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }
}
