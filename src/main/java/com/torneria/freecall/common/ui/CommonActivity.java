package com.torneria.freecall.common.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bribeza.base.auth.AuthStateListener;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.common.auth.CommonAuthManager;

/**
 * Base screen of the app. It follows the signed-in state through the auth manager's state
 * listeners and calls onSignIn when a user with a uid is present, onSignOut when there is none.
 */
public class CommonActivity extends BaseActivity {

    /**
     * The auth manager calls this at once on registration when a user already exists, and then
     * on the main thread after each change of user.
     */
    private final AuthStateListener authStateListener = new AuthStateListener() {
        @Override
        public void onChanged() {
            User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
            if (user != null && !TextUtils.isEmpty(user.getUid())) {
                onSignIn();
            } else {
                onSignOut();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAuthManager.LeaveVariantResolving().addAuthStateListener(authStateListener);
    }

    @Override
    protected void onDestroy() {
        CommonAuthManager.LeaveVariantResolving().removeAuthStateListener(authStateListener);
        super.onDestroy();
    }

    /**
     * A user is signed in.
     */
    protected void onSignIn() {
    }

    /**
     * The user was signed out.
     */
    protected void onSignOut() {
    }
}
