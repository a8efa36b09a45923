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
import com.telsavio.telsavio.listener.PickSpecialBaselines_2;

/**
 * Full-screen house ad (interstitial). It shows the creative passed as a TelsaVioSplashPushBean
 * under TelsaVioConstants.KEY_PUSH_BEAN and reports to the listener kept on TelsaVioPushManager;
 * the close button ends it.
 */
public class TelsaVioAdActivity extends Activity {

    private TelsaVioBaseAd ad;
    private PickSpecialBaselines_2 listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TelsaVioSplashPushBean pushBean = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            pushBean = (TelsaVioSplashPushBean) getIntent().getExtras().getSerializable(TelsaVioConstants.KEY_PUSH_BEAN);
        }
        if (pushBean == null || pushBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }
        listener = TelsaVioPushManager.getInstance().getAdShowListener();
        ad = new TelsaVioBaseAd();
        ad.setAdObject(pushBean.getTelsaVioPushBean(), "", pushBean.getPlatformType(), 0);
        ad.setPlatformId(pushBean.getPlatformId());
        if (pushBean.getAdCacheId() != null) {
            ad.setAdCacheId(pushBean.getAdCacheId());
        }
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("✕");
        close.setTextSize(22);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        new AnonWeeklyNeighbour(ad).DestGatherRecovery(container, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && listener != null) {
            listener.ChewaSymbolsDependency(ad.getAdCacheId(), ad.getPlatformType(), ad.getAdUnitId());
        }
    }
}
