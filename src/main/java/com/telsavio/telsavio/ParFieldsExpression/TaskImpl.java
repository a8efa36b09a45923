package com.telsavio.telsavio.ParFieldsExpression;

/**
 * Mutable task state. It starts as unsuccessful, with a null result and ErrorCodes.NONE, so
 * success must be set explicitly.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    private boolean successful = false;
    private TResult result = null;
    private int errorCode = ErrorCodes.NONE;
    private String errorMessage = null;

    public void setErrorMessage(String errorMsg) {
        errorMessage = errorMsg;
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

    /**
     * Success is tracked apart from the error code, and setting one never changes the other.
     */
    public void setSuccessful(boolean success) {
        this.successful = success;
    }
}
