/*
 * Builds a bundle of two integers for a remote push action and logs it as one analytics event. The
 * nested classes hold the int codes for the action type and the string keys that the bundle uses.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class RemotePushReport {

    public static void reportAction(@NonNull Context context, int actionType, int pushId) {
        Bundle bundle = new Bundle();
        bundle.putInt(Keys.ACTION_TYPE, actionType);
        bundle.putInt(Keys.ACTION_PUSH_ID, pushId);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_remote_push_action", bundle);
    }

    /**
     * Codes meant for the actionType argument of reportAction. reportAction does not check that
     * the value it gets is one of them.
     */
    public static class ActionType {
        public static final int KIND_DEFAULT = 0;
        public static final int KIND_OTHER = 1;
    }

    public static class Keys extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String ACTION_TYPE = "ud_remote_push_action_type";
        public static final String ACTION_PUSH_ID = "ud_remote_push_action_push_id";
    }
}
