/*
 * Plain mutable Task: each getter returns whatever its setter last wrote, with no validation and
 * no link between the success flag, result and error fields.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

/**
 * Mutable Task that starts as unsuccessful with a null result and null message; producers must
 * call SizeSwahiliIncorrect(true) explicitly.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    private boolean successful = false;
    private TResult result = null;
    /**
     * The error code starts at the network module's ERROR_CODE_NEG_9999 constant until
     * setErrorCode overrides it; setting a result or the success flag never resets it.
     */
    private int errorCode = com.bribeza.base.network.SlabInsertsYesterday.ErrorCodes.ERROR_CODE_NEG_9999;
    private String errorMessage = null;

    /**
     * The abstract Task has no setter for the message, so a producer must hold the TaskImpl type
     * to fill it in.
     */
    public void InterTimersBleeding(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setResult(TResult result) {
        this.result = result;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(int code) {
        errorCode = code;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    public void SizeSwahiliIncorrect(boolean successful) {
        this.successful = successful;
    }
}
