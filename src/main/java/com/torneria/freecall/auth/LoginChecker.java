package com.torneria.freecall.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.auth.bean.User;
import com.torneria.freecall.auth.google.AuthNavigator;
import com.torneria.freecall.common.auth.AuthManager;

/**
 * Runs an action that needs an account: at once when a user (with a uid) is signed in, otherwise
 * it opens the sign-in screen instead and the action does not run.
 */
public class LoginChecker {

    public interface LoginCallback {
        void onLoggedIn();
    }

    public static void checkLogin(@NonNull Context context, @NonNull LoginCallback callback) {
        User user = AuthManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            callback.onLoggedIn();
        } else {
            AuthNavigator.openAuth(context);
        }
    }
}
