/*
 * Keeps one static BaseActivity.KiloTaggingCoalescing_2 reference. getHotSplashInjector returns
 * null until setHotSplashInjector runs, and each later call replaces it.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import com.telsavio.telsavio.activity.BaseActivity;

/**
 * 保存hotsplash功能所需的注入器，由各个App自行设置。
 **/
public class HotSplashInjectorStore {

    private static BaseActivity.KiloTaggingCoalescing_2 hotSplashInjector;

    public static void setHotSplashInjector(BaseActivity.KiloTaggingCoalescing_2 injector) {
        hotSplashInjector = injector;
    }

    public static BaseActivity.KiloTaggingCoalescing_2 getHotSplashInjector() {
        return hotSplashInjector;
    }
}
