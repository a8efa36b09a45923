package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ApiCallReport {
    /**
     * These are negative values for callTime. reportCallTime sends any int unchanged under event
     * ud_2s_api.
     */
    public static final int CALL_TIME_MINUS_1 = -1;
    public static final int CALL_TIME_MINUS_2 = -2;

    public static class ApiKeys
            extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.KiloTaggingCoalescing_2.ChewaSymbolsDependency_2 {
        static final String KEY_API_CALL_TIME = "ud_api_call_time";
    }

    public static void reportCallTime(@NonNull Context context, int callTime) {
        Bundle bundle = new Bundle();
        bundle.putInt(ApiKeys.KEY_API_CALL_TIME, callTime);
        com.torneria.freecall.common.MonoDomainPostscript.KiloTaggingCoalescing_2.AnonWeeklyNeighbour(context, "ud_2s_api", bundle);
    }
}
