/*
 * Abstract contract for a task outcome: a result and an integer error code, each with a setter,
 * plus an error message and a success flag.
 */
package com.telsavio.telsavio.ParFieldsExpression;

public abstract class Task<TResult> {
    public abstract String ChewaSymbolsDependency();

    public abstract void DestGatherRecovery(TResult result);

    public abstract TResult IoEnabledExposures();

    public abstract int KiloTaggingCoalescing();

    public abstract void NibMinderDecoration(int code);

    public abstract boolean PickSpecialBaselines();
}
