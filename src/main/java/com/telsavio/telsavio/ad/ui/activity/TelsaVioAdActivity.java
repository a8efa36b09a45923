/*
 * Turns the intent's TelsaVioSplashPushBean into a TelsaVioBaseAd, lays out a centred container
 * with a close button, and hands both, with the push manager's show listener, to
 * AnonWeeklyNeighbour. Its static helpers pushBean, adOf and showWithClose are also used by
 * SplashAdsActivity and NativeAdActivity. On destroy it calls the listener's
 * ChewaSymbolsDependency with the ad's cache id, platform type and unit id.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Full-screen house ad (interstitial). It shows the creative passed as a TelsaVioSplashPushBean
 * under TelsaVioConstants.KEY_PUSH_BEAN and reports to the listener kept on TelsaVioPushManager;
 * the close button ends it.
 */
public class TelsaVioAdActivity extends Activity {

    private TelsaVioBaseAd ad;
    private AdListenerAdapter listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TelsaVioSplashPushBean pushBean = pushBean(this);
        if (pushBean == null) {
            finish();
            return;
        }
        // Read once here and kept in the field; a later change on the manager is not seen by this
        // screen.
        listener = TelsaVioPushManager.getInstance().getAdShowListener();
        ad = adOf(pushBean);
        new AnonWeeklyNeighbour(ad).DestGatherRecovery(showWithClose(this), listener);
    }

    /** The creative the activity was started with, or null when it has none. */
    public static TelsaVioSplashPushBean pushBean(Activity activity) {
        TelsaVioSplashPushBean pushBean = null;
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            pushBean = (TelsaVioSplashPushBean) activity.getIntent().getExtras().getSerializable(TelsaVioConstants.KEY_PUSH_BEAN);
        }
        // A bean without a creative counts as none, so callers need only the null check.
        return pushBean == null || pushBean.getTelsaVioPushBean() == null ? null : pushBean;
    }

    /** The house ad that shows the pushed creative. */
    public static TelsaVioBaseAd adOf(TelsaVioSplashPushBean pushBean) {
        TelsaVioBaseAd ad = new TelsaVioBaseAd();
        // The platform type comes from the bean, not from the creative's own platformType field;
        // the platform id is set separately.
        ad.setAdObject(pushBean.getTelsaVioPushBean(), "", pushBean.getPlatformType(), 0);
        ad.setPlatformId(pushBean.getPlatformId());
        // A null cache id leaves whatever the new ad already holds.
        if (pushBean.getAdCacheId() != null) {
            ad.setAdCacheId(pushBean.getAdCacheId());
        }
        return ad;
    }

    /** Sets a screen of a centred ad container with a close button that ends the activity; returns the container. */
    public static FrameLayout showWithClose(final Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        // The container spans the width but only its content's height; the close button is added
        // after it, so it draws on top.
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("✕");
        close.setTextSize(22);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Replaces any earlier content view; the caller puts the ad into the returned container.
        activity.setContentView(root);
        return container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ad is null when onCreate closed early for lack of a creative, and then nothing is
        // reported.
        if (ad != null && listener != null) {
            listener.ChewaSymbolsDependency(ad.getAdCacheId(), ad.getPlatformType(), ad.getAdUnitId());
        }
    }
}
