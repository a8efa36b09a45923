/*
 * Sends a "ud_receive_call_detail" analytics event carrying an int call state, both region codes
 * and a duration, under the keys in ReceiveCallKeys. CallStateCodes defines the ints 0, 1 and 2.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

public class CallReceiveReporter {

  public static void logReceiveCall(Context context, int callState, String callerRegionCode, String calleeRegionCode, long DurationSec){
    // A null Context makes the method return without logging anything.
    if (context == null){
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt(ReceiveCallKeys.RECEIVE_CALL_STATE, callState);
    bundle.putString(ReceiveCallKeys.CALLER_REGION_CODE, callerRegionCode);
    bundle.putString(ReceiveCallKeys.CALLEE_REGION_CODE, calleeRegionCode);
    // DurationSec is stored exactly as given, with no conversion.
    bundle.putLong(ReceiveCallKeys.RECEIVE_CALL_DURATION, DurationSec);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        "ud_receive_call_detail", bundle);
  }

  public static class ReceiveCallKeys
      extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

    public static final String RECEIVE_CALL_STATE = "ud_receive_call_state";
    /**
     * This key string is the same as CallDetailKeys.CALLER_REGION_CODE, so both call events report
     * the caller region under one parameter name.
     */
    public static final String CALLER_REGION_CODE = "ud_caller_region_code";
    public static final String CALLEE_REGION_CODE = "ud_callee_region_code";
    public static final String RECEIVE_CALL_DURATION = "ud_receive_call_duration";

  }

  public static class CallStateCodes{
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
  }

}
