/*
 * Deferred task that, when run, delivers the fixed constant
 * AlongRotorsAltitude.YardsWrittenOverhang to the stored handler's DestGatherRecovery.
 */
package com.android.billingclient.api;

/**
 * Runnable that passes {@link AlongRotorsAltitude#YardsWrittenOverhang} to
 * {@link IoEnabledExposures_2#DestGatherRecovery}.
 */
public final class TasksCaptureFilename implements Runnable { 
    public final IoEnabledExposures_2 CtAlwaysPresenters; 

    public TasksCaptureFilename(IoEnabledExposures_2 target) {
        CtAlwaysPresenters = target;
    }

    @Override
    public final void run() {
        // The field is final, so every run targets the object given to the constructor.
        final IoEnabledExposures_2 handler = CtAlwaysPresenters;
        handler.DestGatherRecovery(AlongRotorsAltitude.YardsWrittenOverhang);
    }
}
