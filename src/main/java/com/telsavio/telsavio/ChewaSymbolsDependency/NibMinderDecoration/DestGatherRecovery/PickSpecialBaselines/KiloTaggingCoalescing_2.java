/*
 * Keeps a process-wide registry of load state keyed by ad unit id, each value a
 * NibMinderDecoration_2 record. ChewaSymbolsDependency creates or reuses a record and marks it
 * loading with the current time and a callback. DestGatherRecovery delivers a result to every
 * callback and marks every record loaded, and NibMinderDecoration resets all records to idle.
 * IoEnabledExposures and PickSpecialBaselines read the loaded and loading state for one id,
 * answering false for ids never registered.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KiloTaggingCoalescing_2 {

    /**
     * Null until the first registration, and every reader treats null the same as an empty map.
     */
    public static HashMap<String, NibMinderDecoration_2> KiloTaggingCoalescing;


    /**
     * Notifies every registered listener and marks every record loaded, then clears the listeners.
     * All entries are handled, not only the one matching adScene or adCacheId.
     */
    public static void DestGatherRecovery(Context ctx, final com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2
            taichiRewardVideo, String adScene, final com.telsavio.telsavio.listener.AdEventListener adLoadListener, String adCacheId) {
        if (KiloTaggingCoalescing == null || KiloTaggingCoalescing.size() == 0) {
            return;
        }

        Iterator<Map.Entry<String, NibMinderDecoration_2>> entries = KiloTaggingCoalescing.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, NibMinderDecoration_2> entry = entries.next();
            NibMinderDecoration_2 caMinrtChocolateRewardInfo = entry.getValue();
            com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback cacheAdLoadListener = caMinrtChocolateRewardInfo.ChewaSymbolsDependency();

            if (cacheAdLoadListener != null) {
                cacheAdLoadListener.KiloTaggingCoalescing(ctx, taichiRewardVideo, adScene, adLoadListener, adCacheId);
            }
            caMinrtChocolateRewardInfo.SizeSwahiliIncorrect(false, 0);
            caMinrtChocolateRewardInfo.AnonWeeklyNeighbour(true);
            // The record stays, so IoEnabledExposures answers true for it; its listener is done.
            caMinrtChocolateRewardInfo.DestGatherRecovery(null);
        }

    }

    /**
     * Clears loading, loaded and the load time on every record but keeps the records and their
     * callbacks.
     */
    public static void NibMinderDecoration() {
        if (KiloTaggingCoalescing == null || KiloTaggingCoalescing.size() == 0) {
            return;
        }

        Iterator<Map.Entry<String, NibMinderDecoration_2>> entries = KiloTaggingCoalescing.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, NibMinderDecoration_2> entry = entries.next();
            NibMinderDecoration_2 caMinrtChocolateRewardInfo = entry.getValue();
            caMinrtChocolateRewardInfo.SizeSwahiliIncorrect(false, 0);
            caMinrtChocolateRewardInfo.AnonWeeklyNeighbour(false);
        }
    }

    /**
     * A repeated id reuses its record: the new callback replaces the old one and the timer
     * restarts, so registering at 1000 ms and again at 3000 ms keeps it loading until 9000 ms.
     */
    public static void ChewaSymbolsDependency(String maya_id, com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback adLoad) {
        if (KiloTaggingCoalescing == null) {
            KiloTaggingCoalescing = new HashMap<>();
        }
        NibMinderDecoration_2 chocolateRewardInfo = getInfo(maya_id);

        if (chocolateRewardInfo == null) {
            chocolateRewardInfo = new NibMinderDecoration_2();
            KiloTaggingCoalescing.put(maya_id, chocolateRewardInfo);
        }

        // AnonWeeklyNeighbour zeroes the load time, so it runs before the time is set.
        chocolateRewardInfo.AnonWeeklyNeighbour(false);
        chocolateRewardInfo.SizeSwahiliIncorrect(true, System.currentTimeMillis());
        chocolateRewardInfo.DestGatherRecovery(adLoad);
    }

    /**
     * Reports the loaded flag, which in this class only DestGatherRecovery sets to true and which
     * stays true until the id is registered again or NibMinderDecoration resets it.
     */
    public static boolean IoEnabledExposures(String mAdUnitId) {
        NibMinderDecoration_2 taichiRewardInfo = getInfo(mAdUnitId);
        if (taichiRewardInfo == null) {
            return false;
        }
        return taichiRewardInfo.IoEnabledExposures();
    }

    /**
     * True only while the record is loading and at most 6000 ms have passed since registration,
     * and a record already marked loaded reads false because its time was zeroed.
     */
    public static boolean PickSpecialBaselines(String mAdUnitId) {
        NibMinderDecoration_2 taichiRewardInfo = getInfo(mAdUnitId);

        if (taichiRewardInfo == null) {
            return false;
        }

        return taichiRewardInfo.PickSpecialBaselines();
    }

    /**
     * Returns null for a missing map or an unregistered id, which both public queries turn into
     * false.
     */
    private static NibMinderDecoration_2 getInfo(String mAdUnitId) {

        if (KiloTaggingCoalescing == null || !KiloTaggingCoalescing.containsKey(mAdUnitId)) {
            return null;
        }
        return KiloTaggingCoalescing.get(mAdUnitId);
    }
}
