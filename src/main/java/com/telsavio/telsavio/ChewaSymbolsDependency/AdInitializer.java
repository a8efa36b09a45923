/*
 * Starts the ad SDK and shared storage. init runs the MobileAds and KiloTaggingCoalescing_2 steps
 * on every call, then delegates to initCore, whose body runs only on the first call because the
 * volatile flag is set before the work.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.telsavio.telsavio.DestGatherRecovery.ChewaSymbolsDependency_2;

/**
 * Ad Base init
 */
public class AdInitializer {

    private static volatile boolean isCoreInitialized = false;

    /**
     * 核心模块初始化，只执行一次
     *
     * @param ironKey    for iron key
     */
    public static void initCore(@NonNull Context context,
                                String ironKey,
                                String pangleAppId) {
        // 加一层保护放着重入
        if (isCoreInitialized) {
            return;
        }

        isCoreInitialized = true;
        // An empty or null key keeps the value already stored.
        if (!TextUtils.isEmpty(ironKey)) {
            ChewaSymbolsDependency_2.PickSpecialBaselines = ironKey;
        }

        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.init(context);

        checkPangleAppId(context, pangleAppId);
    }

    public static void init(@NonNull Context context,
                            String ironKey,
                            String pangleAppId) {

        // Runs before the once-only guard, so it repeats on each call to init.
        MobileAds.initialize(context);

        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.NibMinderDecoration.KiloTaggingCoalescing_2.KiloTaggingCoalescing((context).getApplicationContext());

        initCore(context, ironKey, pangleAppId);
    }

    private static void checkPangleAppId(Context context, String pangleAppId) {
        if (TextUtils.isEmpty(pangleAppId)) {

        }
    }
}
