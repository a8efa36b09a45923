/*
 * Shows a full-screen loading page that cycles through status strings, then after a fixed 4000 ms
 * replaces itself with the VPN hint dialog. onCreate picks the layout, fills mHotSplashStrs and
 * the TextSwitcher factory, then calls selectActivity. selectActivity arms the timeout and shows
 * the first string, after which updateTvInfo and switchServerInfo call each other every 1500 ms
 * until the index passes the array end.
 */
package com.telsavio.handler.hotsplash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.NibMinderDecoration_2;
import com.telsavio.handler.R;

public class HotSplashPageActivity extends AppCompatActivity {

    /**
     * Starts the page from the Application context, so FLAG_ACTIVITY_NEW_TASK is required for the
     * launch; any exception is printed and swallowed.
     */
    public static void showHotSplashPage(Application application) {
        try {
            Intent i;
            i = new Intent(application.getApplicationContext(), HotSplashPageActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 热界面等待时间
    private static final long HOT_SPLASH_WAIT_TIME_IN_MS = 4000;
    /**
     * Holds only the delayed finish; onDestroy clears it so the dialog launch does not fire after
     * the page is gone.
     */
    private final Handler mWaitHandler = new Handler();
    private TextSwitcher mTvSwLoadingInfo;

    private int mTvLoadingIndex = 0;
    private String[] mHotSplashStrs;

    private void selectActivity() {
        mWaitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
                VpnRunningHintDialogActivity.showVpnRunningHint(getApplication());
            }
        }, HOT_SPLASH_WAIT_TIME_IN_MS);
        updateTvInfo();
    }

    private void switchServerInfo() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index grows before the checks. With the two default strings, index 1
                    // shows at 1500 ms, and at 3000 ms it reaches 2 and the chain stops, before
                    // the 4000 ms finish.
                    mTvLoadingIndex += 1;

                    if (null == mHotSplashStrs)
                        return;

                    if (mTvLoadingIndex >= mHotSplashStrs.length)
                        return;

                    updateTvInfo();
                }
            }, 1500);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void updateTvInfo() {
        try {
            // mHotSplashStrs is only filled when the switcher view exists, so this guard also
            // keeps the array read away from a null array.
            if (null == mTvSwLoadingInfo) {
                return;
            }
            mTvSwLoadingInfo.setText(mHotSplashStrs[mTvLoadingIndex]);
            switchServerInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A positive layout id in NibMinderDecoration_2.KiloTaggingCoalescing replaces the default
        // layout. Without a tv_sw_loading_info view in it, no text cycles, but the 4000 ms timer
        // still runs.
        if (NibMinderDecoration_2.KiloTaggingCoalescing > 0) {
            setContentView(NibMinderDecoration_2.KiloTaggingCoalescing);
        } else {
            setContentView(R.layout.activity_splash);
        }

        mTvSwLoadingInfo = findViewById(R.id.tv_sw_loading_info);
        if (null != mTvSwLoadingInfo) {
            // A null or empty NibMinderDecoration_2.ChewaSymbolsDependency falls back to two
            // built-in strings.
            if (NibMinderDecoration_2.ChewaSymbolsDependency == null
                    || NibMinderDecoration_2.ChewaSymbolsDependency.length == 0) {
                mHotSplashStrs = new String[]{"Detecting server signal",
                        "Detecting server speed"};
            } else {
                mHotSplashStrs = NibMinderDecoration_2.ChewaSymbolsDependency;
            }
            // The factory must be set before the first setText, which selectActivity issues after
            // this block.
            mTvSwLoadingInfo.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView tv = new TextView(getApplicationContext());
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return tv;
                }
            });

        }
        selectActivity();
    }

    @Override
    protected void onDestroy() {
        mWaitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored, so only the timer closes the page.
     */
    @Override
    public void onBackPressed() {
        /** Do nothing */
    }
}
