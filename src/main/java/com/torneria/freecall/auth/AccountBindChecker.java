/*
 * Gates an action on account binding: if the auth config requires binding, the bind fragment opens
 * and the callback is skipped; otherwise the callback runs immediately.
 */
package com.torneria.freecall.auth;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.auth.AuthSettings;

public class AccountBindChecker {

    public static void checkBindAccount(Context context, OnBoundCallback callback) {
        if (AuthSettings.getConfig().needsBindAccount()) {
            // The context must be a FragmentActivity, or this cast throws.
            AuthBindAccountFragment.show((FragmentActivity) context);
        } else {
            callback.onBound();
        }
    }

    public static interface OnBoundCallback {
        void onBound();
    }
}
