/*
 * Checks the update prompt on Home against a forced version served by the StubServer. Each test
 * signs in as a visitor, puts a forced and a suggested version on the server, refreshes
 * CloudConfigManager until the new forced version is visible, and only then builds HomeActivity.
 * The prompt is looked up as the fragment tagged "version". The cached config is cleared by
 * reflection before and after each test, so no test sees a config fetched by another.
 */
package com.torneria.freecall.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.BuildInfo;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.cloud.ui.VersionDialogFragment;
import com.torneria.freecall.core.R;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The update prompt: the cloud config fetched from the server (cfg) is checked when Home starts; a
 * forced version above this build shows the prompt that can't be closed, a lower one shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VersionPromptTest {

    private StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // The instance is kept because forgetConfig, which runs next, writes to this server's
        // cloudConfig.
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Clearing the config before signing in keeps a config cached by an earlier test class
        // from being read.
        forgetConfig();
        AtomicReference<Task<AuthResponse>> box = new AtomicReference<>();
        // The sign-in result arrives through the callback, so the box is polled until it holds the
        // task.
        AuthManager.getInstance().signInAsVisitor(app, box::set);
        SignedInVisitor.waitFor(() -> box.get() != null);
        // Stores false under the first-boot key before any Home is built.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(WelcomeActivity.IS_FIRST_BOOT_KEY, false);
    }

    /** The manager is process-wide: later tests get the built-in config again. */
    @After
    public void forgetConfig() throws Exception {
        // Both the value the server serves and the manager's cached field are reset; the field is
        // private, so a rename of "config" makes getDeclaredField throw here.
        server.cloudConfig.set(null, null);
        Field config = CloudConfigManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(CloudConfigManager.getInstance(), null);
    }

    /**
     * The order matters: the server value must be set before refresh, and Home must be built only
     * after the wait, or Home would check the previous config.
     */
    private HomeActivity homeAfterConfig(int force, int suggest) throws InterruptedException {
        server.cloudConfig.set(force, suggest);
        CloudConfigManager.getInstance().refresh(app);
        // Only the forced version is compared, so the wait ends once the new config has replaced
        // the old one; the suggested value is not checked.
        SignedInVisitor.waitFor(() -> CloudConfigManager.getInstance().getConfig().getForceVersion() == force);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Idling runs the main-thread work posted during setup, which is where the prompt gets
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void higherForcedVersionShowsTheUpdatePrompt() throws Exception {
        // With a build at version N, a forced N+1 is above the build, so the prompt must be
        // showing, not cancelable and without its close icon.
        HomeActivity home = homeAfterConfig(BuildInfo.VERSION_CODE + 1, 0);
        VersionDialogFragment prompt = (VersionDialogFragment) home.getSupportFragmentManager().findFragmentByTag("version");
        assertTrue(prompt.getDialog().isShowing());
        assertFalse(prompt.isCancelable());
        assertEquals(View.GONE, prompt.getDialog().findViewById(R.id.img_version_close).getVisibility());
        assertEquals("New version", ((android.widget.TextView) prompt.getDialog().findViewById(R.id.tv_version_title)).getText().toString());
    }

    @Test
    public void lowerVersionsShowNoPrompt() throws Exception {
        // Forced and suggested both at N-1 are below the build, so no fragment with the "version"
        // tag may exist.
        HomeActivity home = homeAfterConfig(BuildInfo.VERSION_CODE - 1, BuildInfo.VERSION_CODE - 1);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("version"));
    }
}
