package com.torneria.freecall.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The host's part of an app start that Robolectric leaves out: a device creates every content
 * provider of the manifest (highest initOrder first) as the app starts, before any screen opens,
 * and so runs the libraries' start-up providers (FirebaseInitProvider, FacebookInitProvider, ...);
 * Robolectric creates a provider only when a resolver asks for it.
 */
public final class DeviceStart {

    private DeviceStart() {
    }

    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }
}
