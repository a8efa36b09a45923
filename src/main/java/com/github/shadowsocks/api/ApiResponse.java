/*
 * Response model that Gson fills from the JSON keys error, data and msg; success means error is
 * exactly 0. Beyond those it carries a filled flag and an OkHttp Call handle. The chaining setters
 * return this, and all of them except setDataAndCall and clearFilled mark the object as filled.
 */
package com.github.shadowsocks.api;

import com.github.shadowsocks.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

import okhttp3.Call;

/**
 * 响应模型对象
 */
public class ApiResponse<TResult> extends BaseResponse2<TResult> {
    /**
     * Defaults to -1, so JSON without an "error" key reads as a failure.
     */
    @SerializedName("error")
    private int error = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String msg = null;

    /**
     * Set by set, copyFrom and setDataFilled and cleared by clearFilled and setDataAndCall; this
     * class only exposes it and never acts on it.
     */
    private boolean filled = false;

    /**
     * 请求句柄
     */
    private Call call = null;

    @Override
    public int getError() {
        return error;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public TResult getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return error == 0;
    }

    @Override
    public void setData(TResult result) {
        this.data = result;
    }

    public Call getCall() {
        return call;
    }

    public boolean isFilled() {
        return filled;
    }

    /**
     * 组装对象
     * @param error 错误码
     * @param data 返回实体
     * @param msg 提示消息
     * @return ApiResponse
     */
    public ApiResponse<TResult> set(int error, TResult data, String msg) {
        this.filled = true;
        this.error = error;
        this.data = data;
        this.msg = msg;

        return this;
    }

    /**
     * 复制对象
     * @param response 复制源
     * @return ApiResponse
     */
    public ApiResponse<TResult> copyFrom(BaseResponse2<TResult> response) {
        // Copies error, data and msg but leaves this object's call unchanged.
        this.filled = true;
        this.error = response.getError();
        this.data = response.getData();
        this.msg = response.getMsg();

        return this;
    }

    /**
     * 设置实体对象，并已填充状态
     * @param data 实体对象
     * @return ApiResponse<TResult>
     */
    public ApiResponse<TResult> setDataFilled(TResult data) {
        this.filled = true;
        this.data = data;

        return this;
    }

    /**
     * 清除已填充状态
     * @return ApiResponse
     */
    public ApiResponse<TResult> clearFilled() {
        this.filled = false;
        return this;
    }

    /**
     * 设置请求句柄以及数据
     * @param call 请求句柄
     * @param data 请求返回数据
     * @return ApiResponse
     */
    public ApiResponse<TResult> setDataAndCall(TResult data, Call call) {
        // Stores data and the call handle, yet marks the object as not filled, unlike
        // setDataFilled.
        this.filled = false;
        this.data = data;
        this.call = call;

        return this;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }
}
