package com.bribeza.base.base;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.util.ActivityHolder;

/**
 * Plain base activity: while in the foreground it is the current activity held by ActivityHolder.
 */
public class BaseActivity extends AppCompatActivity {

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
