/*
 * Generic result of a request, whose error, data and msg fields are mapped by Gson. A separate
 * succeeded flag records whether the request completed, and an optional okhttp Call can be kept.
 * The setter-style methods set the flag and fields and return this, so calls can be chained.
 * PickSpecialBaselines is true only when the error code is 0, so a new instance, with its default
 * of -1, counts as not successful.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import com.google.gson.annotations.SerializedName;

public class AnonWeeklyNeighbour<TResult> extends com.telsavio.telsavio.ParFieldsExpression.Task<TResult> {
    @SerializedName("error")
    private int errorCode = -1;
    @SerializedName("data")
    public TResult ChewaSymbolsDependency = null;
    @SerializedName("msg")
    private String errorMsg = null;
    private okhttp3.Call call;
    /**
     * Independent of errorCode. For example, SlabInsertsYesterday(5, data, msg) sets succeeded
     * true, yet PickSpecialBaselines is false.
     */
    private boolean succeeded = false;

    public AnonWeeklyNeighbour() {
    }

    public AnonWeeklyNeighbour<TResult> SlabInsertsYesterday(int errorCode, TResult data, String errorMsg) {
        this.succeeded = true;
        this.errorCode = errorCode;
        this.ChewaSymbolsDependency = data;
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * Clears only the flag and leaves the data, code and message as they were.
     */
    public AnonWeeklyNeighbour<TResult> MonoDomainPostscript() {
        this.succeeded = false;
        return this;
    }

    /**
     * Marks the result not succeeded but keeps the data and the Call that produced it.
     */
    public AnonWeeklyNeighbour<TResult> SkinTraitsChromaticity(TResult data, okhttp3.Call call) {
        this.succeeded = false;
        this.ChewaSymbolsDependency = data;
        this.call = call;
        return this;
    }

    public AnonWeeklyNeighbour<TResult> ParFieldsExpression(TResult data) {
        this.succeeded = true;
        this.ChewaSymbolsDependency = data;
        return this;
    }

    /**
     * Copies the code, data and message from another Task and sets succeeded to true, whatever
     * that code is.
     */
    public AnonWeeklyNeighbour<TResult> EulerProductPredicates(com.telsavio.telsavio.ParFieldsExpression.Task<TResult> mapResult) {
        this.succeeded = true;
        this.errorCode = mapResult.KiloTaggingCoalescing();
        this.ChewaSymbolsDependency = mapResult.IoEnabledExposures();
        this.errorMsg = mapResult.ChewaSymbolsDependency();
        return this;
    }

    @Override
    public TResult IoEnabledExposures() {
        return this.ChewaSymbolsDependency;
    }

    @Override
    public boolean PickSpecialBaselines() {
        return errorCode == 0;
    }

    public boolean AnonWeeklyNeighbour() {
        return succeeded;
    }

    @Override
    public int KiloTaggingCoalescing() {
        return errorCode;
    }

    @Override
    public String ChewaSymbolsDependency() {
        return errorMsg;
    }

    @Override
    public void DestGatherRecovery(TResult data) {
        this.ChewaSymbolsDependency = data;
    }

    @Override
    public void NibMinderDecoration(int errorCode) {
        this.errorCode = errorCode;
    }

    public void InterTimersBleeding(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void IdiomFunnelParameters(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public okhttp3.Call SizeSwahiliIncorrect() {
        return call;
    }

    public void LinesNotifyPerformed(okhttp3.Call call) {
        this.call = call;
    }
}
