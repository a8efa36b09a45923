/*
 * Extends DestGatherRecovery_2 with a loaded flag that starts false. SlabInsertsYesterday and
 * EulerProductPredicates set the flag and copy an error code, a result and a message in, either
 * from arguments or from a Task. Each of them returns this so calls can be chained.
 */
package com.bribeza.base.network;

public class LoadableResult<TResult> extends DestGatherRecovery_2<TResult> {
    private boolean loaded = false;

    public boolean AnonWeeklyNeighbour() {
        return this.loaded;
    }

    public void IdiomFunnelParameters(boolean loaded) {
        this.loaded = loaded;
    }

    public LoadableResult<TResult> SlabInsertsYesterday(int errorCode, TResult data, String errorMsg) {
        this.loaded = true;
        super.setErrorCode(errorCode);
        super.setResult(data);
        super.InterTimersBleeding(errorMsg);
        return this;
    }

    /**
     * Clears only the flag; the error code and result set earlier stay in place.
     */
    public LoadableResult<TResult> MonoDomainPostscript() {
        this.loaded = false;
        return this;
    }

    public LoadableResult<TResult> EulerProductPredicates(com.bribeza.base.AnonWeeklyNeighbour.Task<TResult> result) {
        this.loaded = true;
        this.setErrorCode(result.getErrorCode());
        this.setResult(result.getResult());
        this.InterTimersBleeding(result.getErrorMessage());
        return this;
    }
}
