/*
 * Turns a callee's rate or minute values into a (number, decimal string) pair for use as a key.
 * Each method reads the same stored boolean switch, which defaults to false: true selects the high
 * variant, false the standard one. A null callee gives (0, "0").
 */
package com.torneria.freecall.call.NibMinderDecoration;

import android.util.Pair;

import com.torneria.freecall.common.call.CalleeInfo;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

public class CallKeyPairs {
    public static Pair<Long, String> buildKeyPairFirst(CalleeInfo calleeInfo) {
        if (calleeInfo == null) {
            return new Pair<>(0L, "0");
        }
        long hd = calleeInfo.getCreditRate();
        long mediumBit = calleeInfo.getHighCreditRate();
        String hdKey = String.valueOf(hd);
        String mediumBitKey = String.valueOf(mediumBit);
        if (StorageFacade.getBoolean("sp_key_call_key_for_hd_line_switch", false)) {
            return new Pair<>(mediumBit, mediumBitKey);
        }
        return new Pair<>(hd, hdKey);
    }

    /**
     * Makes the same choice as buildKeyPairFirst, but over the afford-minute getters; with 30
     * standard, 45 high and the switch on, it returns (45, "45").
     */
    public static Pair<Long, String> buildKeyPairSecond(CalleeInfo calleeInfo) {
        if (calleeInfo == null) {
            return new Pair<>(0L, "0");
        }
        long hd = calleeInfo.getAffordMins();
        long mediumBit = calleeInfo.getHighAffordMins();
        String hdKey = String.valueOf(hd);
        String mediumBitKey = String.valueOf(mediumBit);
        if (StorageFacade.getBoolean("sp_key_call_key_for_hd_line_switch", false)) {
            return new Pair<>(mediumBit, mediumBitKey);
        }
        return new Pair<>(hd, hdKey);
    }
}
