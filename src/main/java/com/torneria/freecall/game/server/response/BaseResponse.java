package com.torneria.freecall.game.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope {code, msg, data}: the base of the purchase and second-number reply beans, and
 * the reply that the game page receives as JSON.
 */
public class BaseResponse<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
