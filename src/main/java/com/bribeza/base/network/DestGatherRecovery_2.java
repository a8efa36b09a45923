/*
 * Holds a server reply that Gson fills from the error, data and msg fields and exposes it through
 * the Task accessors; success depends on the error code alone.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply as Gson reads it from {error, data, msg}. It counts as successful when the error
 * code is 0.
 */
public class DestGatherRecovery_2<TResult> extends com.bribeza.base.AnonWeeklyNeighbour.Task<TResult> {
    /**
     * Defaults to -1 so that a reply whose JSON has no error field reads as failed, not
     * successful.
     */
    @SerializedName("error")
    private int errorCode = -1;
    @SerializedName("data")
    private TResult data = null;
    @SerializedName("msg")
    private String errorMsg = null;

    @Override
    public boolean isSuccessful() {
        return errorCode == 0;
    }

    @Override
    public TResult getResult() {
        return data;
    }

    @Override
    public void setResult(TResult data) {
        this.data = data;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMsg;
    }

    /**
     * Sets the message that getErrorMessage returns.
     */
    public void InterTimersBleeding(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
