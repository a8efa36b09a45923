package com.telsavio.handler.DestGatherRecovery;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.InterstitialAdFactory;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Interstitial shower over the interstitial cache (InterstitialAdFactory). A scene reports its
 * entry and starts the cache loading; a show takes a cached interstitial, when ads are on and none
 * is on screen.
 */
public class IoEnabledExposures_2 extends ChewaSymbolsDependency_2 {

    private static boolean showing;

    /**
     * Scene entered: reported, and the cache starts loading.
     */
    public static void ThenCiphersStretching(@NonNull Context context, String adScenes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.LinesNotifyPerformed(context, adScenes);
        if (NibMinderDecoration()) {
            return;
        }
        InterstitialAdFactory.getInstance().EulerProductPredicates(context);
    }

    /**
     * Scene opened: reported, and the cache starts loading.
     */
    public static void SugarLevelsAggregate(@NonNull Context context, String adScenes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.InterTimersBleeding(context, adScenes);
        if (NibMinderDecoration()) {
            return;
        }
        InterstitialAdFactory.getInstance().EulerProductPredicates(context);
    }

    /**
     * Whether a cached interstitial is ready.
     */
    public static boolean InterTimersBleeding(@NonNull Context context) {
        return !NibMinderDecoration() && InterstitialAdFactory.getInstance().SlabInsertsYesterday(context);
    }

    /**
     * Whether no interstitial is on screen now.
     */
    public static boolean YardsWrittenOverhang() {
        return !showing;
    }

    /**
     * Shows a cached interstitial for the scene; without one the cache starts loading.
     */
    public static void JouleFootersImmutable(@NonNull final Activity activity, String adScenes, final AdListenerAdapter listener) {
        if (NibMinderDecoration() || showing) {
            return;
        }
        if (!InterstitialAdFactory.getInstance().SlabInsertsYesterday(activity)) {
            InterstitialAdFactory.getInstance().EulerProductPredicates(activity);
            return;
        }
        InterstitialAdFactory.getInstance().YardsWrittenOverhang(activity, adScenes, new AdListenerAdapter() {
            @Override
            public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                showing = true;
                EulerProductPredicates(activity);
                if (listener != null) {
                    listener.IoEnabledExposures(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                MonoDomainPostscript();
                if (listener != null) {
                    listener.KiloTaggingCoalescing(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
                showing = false;
                ChewaSymbolsDependency_2.ChewaSymbolsDependency(activity.getApplicationContext());
                if (listener != null) {
                    listener.ChewaSymbolsDependency(adCacheId, adPlatformType, adUnitId);
                }
            }
        });
    }

    /**
     * Hot start: reports the return to the app, then shows like JouleFootersImmutable.
     */
    public static void BsFindingAttachments(@NonNull Activity activity, String adScenes, AdListenerAdapter listener) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.MonoDomainPostscript(activity, adScenes);
        JouleFootersImmutable(activity, adScenes, listener);
    }
}
