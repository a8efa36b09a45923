/*
 * Decides where the app goes each time it is launched or re-launched. routeLaunchIntent reads the
 * current intent and takes exactly one path: a call intent is parsed into a phone number, a view
 * intent is resolved to a contact, a task brought back to front just closes, a first boot with no
 * signed-in user goes to WelcomeActivity, and otherwise a one-second delay leads to sign-in or
 * HomeActivity. The call and view paths need a signed-in user and otherwise open the sign-in
 * screen. onCreate and onNewIntent both feed the same router.
 */
package com.torneria.freecall.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.common.AppInitializer;
import com.torneria.freecall.auth.google.AuthNavigator;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.home.HomeActivity;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.vpn.ServerManager;

import java.net.URLDecoder;

public class SplashActivity extends CommonActivity {

    /**
     * Reuses the launch intent, only retargeted to HomeActivity, so its action, data and extras
     * travel along. A new plain intent is built only when there is none. The caller finishes this
     * activity afterwards.
     */
    private void startHomeActivity() {
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(SplashActivity.this, HomeActivity.class);
        } else {
            intent.setClass(getApplicationContext(), HomeActivity.class);
        }
        ActivityLauncher.ChewaSymbolsDependency(SplashActivity.this, intent);
    }

    /**
     * Retargets the launch intent to HomeActivity the same way as startHomeActivity, then lets
     * ContactLookupHelper read a contact from it asynchronously. This activity finishes only
     * inside the callback, so it stays open if no contact is delivered.
     */
    private void pickContactAndDial() {
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(SplashActivity.this, HomeActivity.class);
        } else {
            intent.setClass(getApplicationContext(), HomeActivity.class);
        }
        final Intent homeIntent = intent;
        ContactLookupHelper.readContact(SplashActivity.this, homeIntent, new ContactLookupHelper.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData contactData) {
                if (contactData == null) {
                    return;
                }

                Callee callee = new Callee();
                callee.contact = contactData;

                // Action code 3000 with the Callee extra is the same pair handleCallIntent sends,
                // so HomeActivity receives a dial request in one shape from either path.
                homeIntent.putExtra("key_extra_action", 3000);
                homeIntent.putExtra("key_extra_callee_dial_from_system_contact", callee);
                ActivityLauncher.ChewaSymbolsDependency(SplashActivity.this, homeIntent);
                finish();
            }
        });
    }

    /**
     * Checks run in a fixed priority: call action, then view action, then the brought-to-front
     * flag, then first boot. The first-boot flag defaults to true when unset, and WelcomeActivity
     * stores false in its onCreate, so that branch applies only until the welcome screen has been
     * created once.
     */
    private void routeLaunchIntent() {
        if (getIntent() != null && Intent.ACTION_CALL.equals(getIntent().getAction())) {
            handleCallIntent();
        } else if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            handleViewIntent();
        } else if (getIntent() != null &&
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Set when an existing task is brought forward; nothing needs routing, so the splash
            // simply closes.
            finish();
        } else if (com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(WelcomeActivity.IS_FIRST_BOOT_KEY, true) &&
                AuthManager.getInstance().getUser() == null) {
            ActivityLauncher.ChewaSymbolsDependency(this, new Intent(this, WelcomeActivity.class));
            finish();
        } else {
            // Keeps the splash visible for 1000 ms before choosing between sign-in and home.
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
                @Override
                public void run() {
                    proceedAfterSplash();
                }
            }, 1000);
        }
    }

    /**
     * The user is read here, after the delay, so a sign-in that completes during that second is
     * taken into account.
     */
    private void proceedAfterSplash() {
        if (AuthManager.getInstance().getUser() == null) {
            AuthNavigator.openAuth(SplashActivity.this);
        } else {
            startHomeActivity();
        }
        finish();
    }

    private void handleViewIntent() {
        if (AuthManager.getInstance().getUser() == null) {
            AuthNavigator.openAuth(SplashActivity.this);
            finish();
        } else {
            pickContactAndDial();
        }
    }

    private void handleCallIntent() {
        if (AuthManager.getInstance().getUser() == null) {
            AuthNavigator.openAuth(SplashActivity.this);
            finish();
        } else {
            try {
                Logger.SizeSwahiliIncorrect("intent received", getIntent().getData().toString());
                // Example: data 'tel:555-123%204567' decodes to 'tel:555-123 4567'; dashes become
                // spaces, all spaces are removed giving 'tel:5551234567', and substring(4) drops
                // the first four characters to leave '5551234567'. A null URI or text shorter than
                // four characters throws and lands in the catch below.
                String number = URLDecoder.decode(getIntent().getData().toString(), "UTF-8").replaceAll("-", " ").replaceAll(" ", "").substring(4);
                Logger.SizeSwahiliIncorrect("intent received", "Received phone number : " + number);

                // Parses the number asynchronously. On failure HomeActivity opens with no dial
                // extras; on success the parsed number becomes a nameless contact wrapped in a
                // Callee.
                com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.NibMinderDecoration(SplashActivity.this, number, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PhoneNumber>() {
                    @Override
                    public void onTask(@NonNull Task<PhoneNumber> response) {
                        if (!response.isSuccessful()) {
                            ActivityLauncher.ChewaSymbolsDependency(SplashActivity.this, new Intent(SplashActivity.this, HomeActivity.class));
                            finish();
                            return;
                        }
                        ContactData contactData = new ContactData("", response.getResult());

                        Callee callee = new Callee();
                        callee.contact = contactData;

                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("key_extra_action", 3000);
                        intent.putExtra("key_extra_callee_dial_from_system_contact", callee);
                        ActivityLauncher.ChewaSymbolsDependency(SplashActivity.this, intent);
                        finish();
                    }
                });
            } catch (Throwable t) {
                t.printStackTrace();
                ActivityLauncher.ChewaSymbolsDependency(SplashActivity.this, new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onSignOut() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate and before any routing decision, so it runs on every
        // launch whichever path is taken.
        ServerManager.refreshServers(this.getApplicationContext(), true, null);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Routing may already have called finish() or scheduled the delayed step; the
        // initialisation and profile test below still run in this same onCreate.
        routeLaunchIntent();

        AppInitializer.initAll(this);

        ServerManager.testAllProfiles(getApplicationContext());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come first: routeLaunchIntent and its helpers read getIntent(), which
        // would otherwise still return the original launch intent.
        setIntent(intent);
        super.onNewIntent(intent);

        routeLaunchIntent();
    }
}
