/*
 * Tests the common layer's base screens and dialogs under Robolectric, plus the cloud config's
 * fallback. HookActivity and TitledActivity are minimal subclasses that each use a FrameLayout as
 * content, so only the base classes' behaviour is exercised. The tests cover a sign-out hook fired
 * through CommonAuthManager, the toolbar's title and right-hand view, the loading dialog's
 * show/dismiss cycle with its listener, and CloudConfigManager keeping its own default object when
 * a refresh gets no answer.
 */
package com.torneria.freecall.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

/** The screen and dialog bases of the common layer, and the cloud config's built-in default. */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    /** A screen that counts its auth hooks. */
    public static class HookActivity extends CommonActivity {
        /**
         * Each counter is raised by one per hook call and read directly by the tests in this
         * class.
         */
        int signIns;
        int signOuts;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void onSignIn() {
            signIns++;
        }

        @Override
        protected void onSignOut() {
            signOuts++;
        }
    }

    /** A toolbar screen with a plain content view. */
    public static class TitledActivity extends ToolbarCommonActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    @Test
    public void signOutThroughTheAuthManagerFiresTheSignOutHook() {
        // setup() drives the activity through create, start and resume so its auth hooks are in
        // place before the call below.
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A baseline is taken after setup, so a hook fired while the screen starts up is not
        // counted against the call under test.
        int signOutsBefore = activity.signOuts;

        CommonAuthManager.LeaveVariantResolving().OwnerCalledHeadphones();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one sign-out hook and no sign-in hook must follow the single
        // OwnerCalledHeadphones call.
        assertEquals(signOutsBefore + 1, activity.signOuts);
        assertEquals(0, activity.signIns);
        // Ending the lifecycle keeps this screen from living on into later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void toolbarScreenShowsTitleAndRightView() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        TextView right = new TextView(activity);
        AtomicBoolean clicked = new AtomicBoolean();

        activity.setToolbarTitle("Contacts");
        activity.setToolbarRightView(right);
        activity.setToolbarRightClickListener(v -> clicked.set(true));

        assertEquals("Contacts", activity.getToolbar().getTitle().toString());
        // The right view is placed inside a container; visibility and clicks are checked on that
        // container, not on the view itself.
        View container = (View) right.getParent();
        assertNotNull(container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The click on the container must reach the listener set through
        // setToolbarRightClickListener.
        container.performClick();
        assertTrue(clicked.get());
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean dismissed = new AtomicBoolean();

        // showLoading adds the fragment under its simple class name, which the assertSame below
        // relies on.
        LoadingDialogFragment dialog = LoadingDialogFragment.showLoading(activity);
        // The listener is set before the looper idles, so it is in place before the dismiss below.
        dialog.setDismissListener(d -> dismissed.set(true));
        // The fragment transaction is posted, so the dialog counts as showing only after the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog, activity.getSupportFragmentManager()
                .findFragmentByTag(LoadingDialogFragment.class.getSimpleName()));

        dialog.dismiss();
        // Dismissal also goes through the looper; the listener must have fired by the time it is
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed.get());
    }

    @Test
    public void cloudConfigKeepsItsBuiltInDefaultWhenTheFetchFails() throws InterruptedException {
        CloudConfigManager manager = CloudConfigManager.getInstance();
        CloudConfigResponse before = manager.getConfig();

        // No server answers here, so the GET of cfg fails and nothing replaces the config.
        manager.refresh(RuntimeEnvironment.getApplication());
        // Fifty rounds of 100 ms give the failed fetch about five seconds, idling the main looper
        // each time so any posted result would be applied.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        CloudConfigResponse after = manager.getConfig();
        // assertSame demands the very same object, so even an equal config returned by a refresh
        // would fail this check.
        assertSame(before, after);
        // The built-in default asks for an update below version 10000.
        assertEquals(10000, after.getForceVersion());
    }
}
