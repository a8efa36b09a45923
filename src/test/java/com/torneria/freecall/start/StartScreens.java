package com.torneria.freecall.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.AuthActivity;
import com.torneria.freecall.auth.ProfileEditActivity;
import com.torneria.freecall.auth.mail.AuthMailActivity;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.welcome.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the stand-in server on loopback, creates the manifest's content
 * providers as a device does at start (DeviceStart), launches the app from its launcher intent
 * (SplashActivity), follows every screen the app opens next (Splash, Welcome with the phone and mail
 * sign-in pages its buttons open, and, after the visitor login there, Home with each of its tabs, its
 * drawer, the profile the drawer's header opens and the mail binding page the profile opens) and
 * writes what each shows as target/screens/NN-Name.png. Run: mvn -B -ntp test -Dtest=StartScreens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartScreens {

    private static final int MAX_SCREENS = 8;

    private final File outDir = new File("target/screens");
    private int shot;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Test
    public void runFromLauncher() throws Exception {
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        outDir.mkdirs();
        DeviceStart.createProviders();
        System.out.println("StartScreens: stand-in on https://" + server.getAuthority() + "/, screens in " + outDir.getAbsolutePath());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        }
        Activity current = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        snap(current);

        for (int i = 1; i < MAX_SCREENS; i++) {
            Intent next = awaitNextStarted(app, current, 6000);
            if (next == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
            snap(current, current instanceof HomeActivity ? "Calls" : "");
            // Home: each tab of the bottom bar in turn, one picture each.
            if (current instanceof HomeActivity) {
                BottomNavigationBar tabs = current.findViewById(R.id.home_bottom_navigation_bar);
                String[] names = {"Calls", "Contacts", "Credit"};
                for (int tab = 1; tab < names.length; tab++) {
                    tabs.selectTab(tab);
                    snap(current, names[tab]);
                }
                snapDrawerAndProfile(app, current);
                break;
            }
            // Welcome: its sign-in pages, then sign in as a visitor, as a first user would, to reach Home.
            View visitor = current.findViewById(R.id.visitor_login);
            if (visitor != null && current instanceof com.torneria.freecall.welcome.WelcomeActivity) {
                snapSignInPages(app, current);
                visitor.performClick();
            }
        }
    }

    /** Welcome's phone and mail buttons: the sign-in page each opens and the register page it leads to. */
    private void snapSignInPages(Application app, Activity welcome) throws Exception {
        welcome.findViewById(R.id.phone_login).performClick();
        Activity phone = Robolectric.buildActivity(AuthActivity.class, awaitNextStarted(app, welcome, 6000)).setup().get();
        snap(phone, "PhoneSignIn");
        phone.findViewById(R.id.auth_phone_to_register).performClick();
        snap(phone, "PhoneRegister");
        welcome.findViewById(R.id.mail_login).performClick();
        Activity mail = Robolectric.buildActivity(AuthMailActivity.class, awaitNextStarted(app, welcome, 6000)).setup().get();
        snap(mail, "MailRegister");
        mail.findViewById(R.id.finish).performClick();
        snap(mail, "MailSignIn");
    }

    /** Home's drawer, the profile its header's edit button opens, and the profile's mail binding page. */
    private void snapDrawerAndProfile(Application app, Activity home) throws Exception {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        snap(home, "Drawer");
        home.findViewById(R.id.edit_profile).performClick();
        Activity profile = Robolectric.buildActivity(ProfileEditActivity.class, awaitNextStarted(app, home, 6000)).setup().get();
        snap(profile);
        profile.findViewById(R.id.jump_to_bind_email).performClick();
        ActivityController<AuthMailActivity> bind = Robolectric.buildActivity(AuthMailActivity.class, awaitNextStarted(app, profile, 6000));
        shadowOf(bind.get()).setCallingActivity(profile.getComponentName());
        snap(bind.setup().get(), "MailBind");
    }

    /** Runs the main looper (with its delays) until the app starts another screen, or gives up. */
    private static Intent awaitNextStarted(Application app, Activity current, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return null;
    }

    /** Draws the activity's window (its decor view) into a bitmap and writes it as a PNG. */
    private void snap(Activity activity) throws Exception {
        snap(activity, "");
    }

    private void snap(Activity activity, String part) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(outDir, String.format("%02d-%s%s.png", ++shot, activity.getClass().getSimpleName(), part.isEmpty() ? "" : "-" + part));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartScreens: " + file.getPath() + " (" + w + "x" + h + ")");
    }
}
