/*
 * Field-backed implementation of Task. Each abstract accessor returns a private field, and each
 * setter overwrites one without checks. A fresh instance reports no success, a null result and
 * message, and ErrorCodes.NONE. The success flag is set on its own, apart from the result and the
 * code, so callers must set every value they rely on.
 */
package com.telsavio.telsavio.ParFieldsExpression;

public class TaskImpl<TResult> extends Task<TResult> {
    private boolean successful = false;
    private TResult result = null;
    private int errorCode = ErrorCodes.NONE;
    private String errorMessage = null;

    public void setErrorMessage(String errorMsg) {
        errorMessage = errorMsg;
    }

    @Override
    public String ChewaSymbolsDependency() {
        return errorMessage;
    }

    @Override
    public void DestGatherRecovery(TResult result) {
        this.result = result;
    }

    @Override
    public TResult IoEnabledExposures() {
        return result;
    }

    @Override
    public int KiloTaggingCoalescing() {
        return errorCode;
    }

    @Override
    public void NibMinderDecoration(int code) {
        errorCode = code;
    }

    @Override
    public boolean PickSpecialBaselines() {
        return successful;
    }

    public void setSuccessful(boolean success) {
        this.successful = success;
    }
}
