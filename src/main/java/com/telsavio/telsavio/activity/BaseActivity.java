package com.telsavio.telsavio.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the ad module.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Hot-splash injector that each app sets on HotSplashInjectorStore: it shows the app's own
     * hot splash when a screen comes back to the front.
     */
    public interface KiloTaggingCoalescing_2 {
    }
}
