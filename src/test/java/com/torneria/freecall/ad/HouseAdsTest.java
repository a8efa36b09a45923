package com.torneria.freecall.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity;
import com.torneria.freecall.R;
import com.torneria.freecall.call.CallingActivity;
import com.torneria.freecall.call.result.CallResultActivity;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.credit.CreditTabTest;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * The house ads of the stand-in's cloud config, shown by the app's own ad layer on a start that runs on that config:
 * after a call from Home's dial pad, the result screen shows the house native (130001) in its native container and
 * the house interstitial (200005) as TelsaVioAdActivity. Drawn to target/screens/credit-house-*.png. A class of its
 * own: surefire gives it a JVM of its own, so no other test's ad engines are in it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HouseAdsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** Runs the main looper until the app starts the given screen, and builds it. */
    private static <T extends Activity> T opened(Class<T> cls) throws Exception {
        Intent[] found = new Intent[1];
        SignedInVisitor.waitFor(() -> {
            CreditTabTest.idle();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    @Test
    public void afterACallTheResultShowsTheHouseNativeAndTheHouseInterstitial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.ads.addCreative("h1", "Call home", "Free minutes today", "Open", "https://127.0.0.1/h1");
        // The host's part of a previous launch: it fetched and stored the cloud config (a start fetches it after its
        // ad layer has taken the stored one), its user picked India on the dial pad and let the app use the microphone.
        CloudConfigManager.getInstance().refresh(app);
        // (The built-in config has ad placements too, but no house-ad rules.)
        SignedInVisitor.waitFor(() -> CloudConfigManager.getInstance().getConfig().getTouchAdCloudConfigBean().getTelsavioShowConfig() != null);
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_call_user_select_region_code", "IN");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        HomeActivity home = CreditTabTest.creditTab();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(0);
        CreditTabTest.idle();
        View dialPad = home.findViewById(R.id.call_dial_pad_view);
        for (char c : "9876543210".toCharArray()) {
            CreditTabTest.tap(dialPad.findViewWithTag(String.valueOf(c)));
        }
        CreditTabTest.tap(home.findViewById(R.id.enter_call_linearLayout));
        View[] confirm = new View[1];
        SignedInVisitor.waitFor(() -> {
            CreditTabTest.idle();
            androidx.fragment.app.Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag");
            confirm[0] = dialog == null ? null : dialog.getView().findViewById(R.id.confirm_call_confirm_relativeLayout);
            return confirm[0] != null && confirm[0].isShown() && confirm[0].isClickable();
        });
        CreditTabTest.tap(confirm[0]);
        CallingActivity calling = opened(CallingActivity.class);
        View timer = calling.findViewById(R.id.timer_state_calling_textView);
        SignedInVisitor.waitFor(() -> timer.getVisibility() == View.VISIBLE);
        CreditTabTest.tap(calling.findViewById(R.id.hangup_call_btn_imageView));

        CallResultActivity result = opened(CallResultActivity.class);
        ViewGroup nativeContainer = result.findViewById(R.id.fl_native_container);
        SignedInVisitor.waitFor(() -> {
            CreditTabTest.idle();
            return nativeContainer.isShown() && hasText(nativeContainer, "Call home");
        });
        TelsaVioPushManager ads = TelsaVioPushManager.getInstance();
        assertEquals(1, ads.getShowCount(ads.buildKey(130001, "h1")));
        CreditTabTest.snap(result, "house-native");

        TelsaVioAdActivity interstitial = opened(TelsaVioAdActivity.class);
        assertTrue(hasText(interstitial.getWindow().getDecorView(), "Call home"));
        assertEquals(1, ads.getShowCount(ads.buildKey(200005, "h1")));
        CreditTabTest.snap(interstitial, "house-interstitial");
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
