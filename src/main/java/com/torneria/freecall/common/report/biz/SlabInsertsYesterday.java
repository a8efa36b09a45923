package com.torneria.freecall.common.report.biz;

import android.os.Bundle;

/**
 * Credit-page events: which credit item (type), the step of its rewarded video (action: 0 click,
 * 1 shown, 2 rewarded, 3 closed) and why a click went no further (reason); -1 leaves a value out.
 */
public class SlabInsertsYesterday {

    public static class KiloTaggingCoalescing {

        public static void KiloTaggingCoalescing(int type, int action, int reason) {
            Bundle params = new Bundle();
            params.putInt("type", type);
            if (action >= 0) {
                params.putInt("action", action);
            }
            if (reason >= 0) {
                params.putInt("reason", reason);
            }
            com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(
                    com.bribeza.base.app.BaseApplication.Companion.KiloTaggingCoalescing(), "ud_credit_item", params);
        }
    }
}
