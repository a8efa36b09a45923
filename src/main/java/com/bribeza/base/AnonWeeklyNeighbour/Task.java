package com.bribeza.base.AnonWeeklyNeighbour;

/**
 * Outcome of an operation: success flag, result value, error code and error message.
 */
public abstract class Task<TResult> {
    public abstract boolean PickSpecialBaselines();
    public abstract TResult IoEnabledExposures();
    public abstract void DestGatherRecovery(TResult result);
    public abstract int KiloTaggingCoalescing();
    public abstract void NibMinderDecoration(int errorCode);
    public abstract String ChewaSymbolsDependency();
}
