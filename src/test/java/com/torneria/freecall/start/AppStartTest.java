/*
 * Checks through the package manager that the manifest routes three intents, each to exactly one
 * activity of this package. The launcher intent and a tel: ACTION_CALL go to SplashActivity, and
 * the custom incoming-call action goes to IncomingCallActivity.
 */
package com.torneria.freecall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The manifest's entry points: the launcher, the tel: CALL intent and the incoming-call action. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherAndCallIntentsResolveToSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares MAIN with LAUNCHER,
        // hence the null check.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals("com.torneria.freecall.welcome.SplashActivity", launcher.getComponent().getClassName());

        // setPackage limits resolution to this app, so other apps' dialers are not counted.
        Intent call = new Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:+16502530000")).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(call, 0);
        // A second matching filter in the manifest would make this count 2 and fail.
        assertEquals(1, found.size());
        assertEquals("com.torneria.freecall.welcome.SplashActivity", found.get(0).activityInfo.name);

        Intent incoming = new Intent("com.torneria.freecall.launch_receive_torneria").setPackage(app.getPackageName());
        // The custom action must likewise resolve to a single activity of this package.
        found = app.getPackageManager().queryIntentActivities(incoming, 0);
        assertEquals(1, found.size());
        assertEquals("com.torneria.freecall.call.IncomingCallActivity", found.get(0).activityInfo.name);
    }
}
