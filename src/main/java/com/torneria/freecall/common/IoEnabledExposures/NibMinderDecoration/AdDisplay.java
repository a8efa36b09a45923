/*
 * Static entry points that gate ad loading and display on checks inherited from
 * ChewaSymbolsDependency_2 and hand the work to the EulerProductPredicates instance. Interstitials
 * and banners both stop early when NibMinderDecoration() is true. A banner that is not ready yet
 * triggers preload instead, so a later call can find one ready.
 */
package com.torneria.freecall.common.IoEnabledExposures.NibMinderDecoration;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.handler.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdDisplay extends ChewaSymbolsDependency_2 {
    public static void preload(Context context) {
        // Loading is skipped entirely unless the inherited SizeSwahiliIncorrect() check passes.
        if (!SizeSwahiliIncorrect()) {
            return;
        }
        EulerProductPredicates.EchoServiceAuthorities().EulerProductPredicates(context);
    }

    public static void showInterstitial(Activity activity) {
        if (!SizeSwahiliIncorrect()) {
            return;
        }
        if (NibMinderDecoration()) {
            return;
        }
        // Passes the activity to the same call that preload makes, then hands it to
        // IoEnabledExposures_2.ThenCiphersStretching with "short".
        EulerProductPredicates.EchoServiceAuthorities().EulerProductPredicates(activity);
        IoEnabledExposures_2.ThenCiphersStretching(activity, "short");
    }

    public static boolean isReady(Context context) {
        return EulerProductPredicates.EchoServiceAuthorities().SlabInsertsYesterday(context);
    }

    public static void showBanner(@NonNull Context context,  ViewGroup container, BannerListener listener) {
        if (container == null) {
            return;
        }
        if (NibMinderDecoration()) {
            return;
        }
        if (isReady(context)) {
            // The container's parent must be a View, because the show callback casts it in order
            // to make it visible.
            EulerProductPredicates.EchoServiceAuthorities().PageUplinkFaeroese(context, "", container, new AdListenerAdapter() {
                @Override
                public void IoEnabledExposures(String adType, String adCacheId, String id) {
                    container.setVisibility(View.VISIBLE);
                    ((View)container.getParent()).setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void KiloTaggingCoalescing(String adType, String adCacheId, String id, int clickPosition) {
                    // The inherited MonoDomainPostscript() runs before the listener is told;
                    // listener may be null.
                    ChewaSymbolsDependency_2.MonoDomainPostscript();
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void ChewaSymbolsDependency(String adType, String adCacheId, String iconId) {

                }
            });
        } else {
            // No banner is shown on this call.
            preload(context);
        }
    }

    public interface BannerListener {
        void onShow();

        void onClick();
    }
}
