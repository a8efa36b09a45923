package com.bribeza.base.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.bribeza.base.permission.PermissionUtils;

import com.bribeza.base.util.ActivityHolder;

/**
 * Plain base activity: shown in the app's chosen language; while in the foreground it is the current
 * activity held by ActivityHolder; the result of a permission prompt goes on to PermissionUtils, whose
 * PermissionLiveData the screens waiting for a grant observe.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Each screen is shown in the language chosen in the app (LanguageManager), which the
        // language dialogs save before they restart Home.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHolder.setCurrentActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.dispatchPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Clears the holder only if no other activity has replaced this one.
        if (ActivityHolder.getCurrentActivity() == this) {
            ActivityHolder.setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
