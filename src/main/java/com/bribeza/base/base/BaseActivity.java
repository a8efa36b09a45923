package com.bribeza.base.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.DestGatherRecovery.LanguageManager;

import com.bribeza.base.util.ActivityHolder;

/**
 * Plain base activity: shown in the app's chosen language; while in the foreground it is the current
 * activity held by ActivityHolder.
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
    protected void onDestroy() {
        // Clears the holder only if no other activity has replaced this one.
        if (ActivityHolder.getCurrentActivity() == this) {
            ActivityHolder.setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
