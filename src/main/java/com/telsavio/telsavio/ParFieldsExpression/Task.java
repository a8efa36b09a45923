package com.telsavio.telsavio.ParFieldsExpression;

/**
 * Result and error code are writable through this type, but success can only be read.
 */
public abstract class Task<TResult> {
    public abstract String getErrorMessage();

    public abstract void setResult(TResult result);

    public abstract TResult getResult();

    public abstract int getErrorCode();

    public abstract void setErrorCode(int code);

    public abstract boolean isSuccessful();
}
