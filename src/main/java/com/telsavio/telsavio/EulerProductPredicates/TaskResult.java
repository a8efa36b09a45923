/*
 * Adds a loaded flag to AnonWeeklyNeighbour. SlabInsertsYesterday and EulerProductPredicates set
 * the flag to true while copying in a code, data and message, either from their arguments or from
 * a Task. MonoDomainPostscript clears only the flag and leaves the earlier code, data and message
 * in place. Each of these returns this, so calls can be chained.
 */
package com.telsavio.telsavio.EulerProductPredicates;

/**
 * 带加载状态的任务结果
 *
 * @param <TResult> 任务完成后的返回参数类型
 */
public class TaskResult<TResult> extends AnonWeeklyNeighbour<TResult> {

    /**
     * Starts false, so AnonWeeklyNeighbour() reports false until one of the filling methods or
     * IdiomFunnelParameters(true) runs.
     */
    private boolean loaded = false;

    @Override
    public boolean AnonWeeklyNeighbour() {
        return loaded;
    }


    @Override
    public void IdiomFunnelParameters(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public TaskResult<TResult> SlabInsertsYesterday(int msgCode, TResult responseData, String errMsg) {
        this.loaded = true;
        this.NibMinderDecoration(msgCode);
        this.DestGatherRecovery(responseData);
        this.InterTimersBleeding(errMsg);

        return this;
    }

    @Override
    public TaskResult<TResult> MonoDomainPostscript() {
        this.loaded = false;
        return this;
    }

    @Override
    public TaskResult<TResult> EulerProductPredicates(com.telsavio.telsavio.ParFieldsExpression.Task<TResult> msgTResult) {
        // msgTResult must be non-null; its KiloTaggingCoalescing, IoEnabledExposures and
        // ChewaSymbolsDependency values are copied over the current code, data and message in that
        // order.
        this.loaded = true;
        this.NibMinderDecoration(msgTResult.KiloTaggingCoalescing());
        this.DestGatherRecovery(msgTResult.IoEnabledExposures());
        this.InterTimersBleeding(msgTResult.ChewaSymbolsDependency());

        return this;
    }

}
