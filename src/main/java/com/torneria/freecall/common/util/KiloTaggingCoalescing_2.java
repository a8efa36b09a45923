package com.torneria.freecall.common.util;

import android.content.Context;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.Random;

/**
 * A/B test group of this install, read by the connect reports (ud_connect_abtest 0 for group A, 1 for B):
 * drawn once at random and kept in storage, so an install stays in its group.
 */
public class KiloTaggingCoalescing_2 {

    private static final String KEY_AB_GROUP_A = "sp_key_app_abtest_group_a";

    /** Whether this install is in group A. */
    public static boolean KiloTaggingCoalescing(Context context) {
        if (!StorageFacade.containsKey(KEY_AB_GROUP_A)) {
            StorageFacade.put(KEY_AB_GROUP_A, new Random().nextBoolean());
        }
        return StorageFacade.getBoolean(KEY_AB_GROUP_A, true);
    }
}
