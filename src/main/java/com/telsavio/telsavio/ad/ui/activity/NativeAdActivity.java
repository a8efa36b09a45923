/*
 * Builds a fresh NativeAdItem from the statics NativeAdItem holds and shows it in the container
 * that TelsaVioAdActivity.showWithClose lays out. On destroy it removes the entry kept under the
 * ad's unit id and calls the listener's ChewaSymbolsDependency hook. The statics must be filled
 * before start is called.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.NativeAdItem;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Full-screen AdMob native ad. It shows the ad NativeAdItem handed over in its statics and tells
 * the show listener registered for the ad's unit; the close button ends it.
 */
public class NativeAdActivity extends Activity {

    private NativeAdItem item;
    private AdListenerAdapter listener;

    public static void start(Context context) {
        Intent intent = new Intent(context, NativeAdActivity.class);
        // NEW_TASK lets a non-activity context start the screen; a failed start is only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored ad there is nothing to show, so the screen closes at once.
        if (NativeAdItem.CtAlwaysPresenters == null) {
            finish();
            return;
        }
        listener = com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.ChewaSymbolsDependency_2.get(NativeAdItem.MixStringsExbibits);
        item = new NativeAdItem();
        item.setAdObject(NativeAdItem.CtAlwaysPresenters, NativeAdItem.MixStringsExbibits, NativeAdItem.KiloCounterHomepage, 0);
        item.setAdCacheId(NativeAdItem.TightPersistAdvertise);
        // showWithClose sets the content view first, so the ad is placed in its centred container.
        item.PickSpecialBaselines(this, "", TelsaVioAdActivity.showWithClose(this), listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // item stays null when onCreate closed early, so nothing is removed or reported then.
        if (item != null) {
            com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.ChewaSymbolsDependency_2.remove(item.getAdUnitId());
            if (listener != null) {
                listener.ChewaSymbolsDependency(item.getAdCacheId(), item.getPlatformType(), item.getAdUnitId());
            }
        }
    }
}
