/*
 * Sends a "ud_call_detail" analytics event through AnalyticsHelper.logEvent. The event carries the
 * call state, duration, caller and callee region codes and an HD flag, packed into a Bundle under
 * the keys in CallDetailKeys. CallStateActions lists string constants that share the
 * ud_call_state_action prefix.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

public class CallDetailReporter {

  public static void logCallDetail(Context context, String callState, long duration,
      String callerRegionCode, String calleeRegionCode, int isHD) {
    // Without a Context the event is dropped silently; a null string argument is still put into
    // the Bundle.
    if (context == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString(CallDetailKeys.CALL_STATE, callState);
    bundle.putLong(CallDetailKeys.CALL_DURATION, duration);
    bundle.putString(CallDetailKeys.CALLER_REGION_CODE, callerRegionCode);
    bundle.putString(CallDetailKeys.CALLEE_REGION_CODE, calleeRegionCode);
    // isHD is sent as an int rather than a boolean, so its encoding is left to the caller.
    bundle.putInt(CallDetailKeys.CALL_IS_HD, isHD);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        "ud_call_detail", bundle);
  }

  public static class CallDetailKeys
      extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

    public static final String CALL_STATE = "ud_call_state";
    /**
     * duration is stored as a long with no unit conversion.
     */
    public static final String CALL_DURATION = "ud_call_duration";
    public static final String CALLER_REGION_CODE = "ud_caller_region_code";
    public static final String CALLEE_REGION_CODE = "ud_callee_region_code";
    public static final String CALL_IS_HD = "ud_call_ishd";

  }

  public static class CallStateActions{

    public static final String DISCONNECTED = "ud_call_state_action_disconnected"; // 直接断开
    public static final String CONFIRM_DISCONNECTED = "ud_call_state_action_confirm_disconnected";
    public static final String CONNECTED = "ud_call_state_action_connected"; // 通话
  }

}
