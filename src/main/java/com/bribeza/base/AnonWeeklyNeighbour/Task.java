/*
 * Abstract result holder that pairs a success flag and a result value with an integer error code
 * and an error message, which callbacks read once work finishes.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();
    public abstract TResult getResult();
    public abstract void setResult(TResult result);
    public abstract int getErrorCode();
    public abstract void setErrorCode(int errorCode);
    public abstract String getErrorMessage();
}
