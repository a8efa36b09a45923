/*
 * Shows the pushed creative through AnonWeeklyNeighbour in a centred container and runs a
 * one-second tick on the main looper that counts secondsLeft down and shownSeconds up. The corner
 * label shows the seconds left, prefixed with Skip once shownSeconds reaches the skip time; only
 * then do a tap on it or the back key close the screen. When secondsLeft reaches zero the screen
 * finishes, and onDestroy stops the tick and calls the listener's ChewaSymbolsDependency.
 */
package com.telsavio.telsavio.unit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telsavio.telsavio.ad.platform.telsavio.AnonWeeklyNeighbour;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioConstants;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioBaseAd;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * House splash ad. It shows the creative passed as a TelsaVioSplashPushBean for its countdown
 * time, lets the user skip after its skip time, and then ends.
 */
public class SplashAdsActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TelsaVioBaseAd ad;
    private AdListenerAdapter listener;
    private TextView skip;
    private int secondsLeft;
    private int skipAfter;
    private int shownSeconds;

    /**
     * Example: countdown 5, skip time 2. After two ticks secondsLeft is 3 and shownSeconds 2, so
     * the label reads Skip 3; the fifth tick reaches 0 and finishes without repainting.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            shownSeconds++;
            if (secondsLeft <= 0) {
                finish();
                return;
            }
            updateSkip();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TelsaVioSplashPushBean pushBean = TelsaVioAdActivity.pushBean(this);
        if (pushBean == null) {
            finish();
            return;
        }
        listener = TelsaVioPushManager.getInstance().getAdShowListener();
        ad = TelsaVioAdActivity.adOf(pushBean);
        // A countdown of 0 or less falls back to TelsaVioConstants.DEFAULT_SKIP_TIME seconds.
        secondsLeft = pushBean.getCountDownTime() > 0 ? pushBean.getCountDownTime() : TelsaVioConstants.DEFAULT_SKIP_TIME;
        skipAfter = pushBean.getSkipTime();
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        skip = new TextView(this);
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pastSkipTime()) {
                    finish();
                }
            }
        });
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        new AnonWeeklyNeighbour(ad).DestGatherRecovery(container, listener);
        updateSkip();
        handler.postDelayed(tick, 1000);
    }

    private boolean pastSkipTime() {
        // With a skip time of 0 or less this is true from the start, so the label shows Skip at
        // once.
        return shownSeconds >= skipAfter;
    }

    private void updateSkip() {
        skip.setText(pastSkipTime() ? "Skip " + secondsLeft : String.valueOf(secondsLeft));
    }

    @Override
    public void onBackPressed() {
        if (pastSkipTime()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a tick posted before a skip or back press would keep running after the
        // screen is gone.
        handler.removeCallbacks(tick);
        // ad stays null when onCreate closed early, so nothing is reported then.
        if (ad != null && listener != null) {
            listener.ChewaSymbolsDependency(ad.getAdCacheId(), ad.getPlatformType(), ad.getAdUnitId());
        }
    }
}
