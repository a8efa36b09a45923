/*
 * Opens SettingsActivity through Robolectric and acts on its language dialog and dial-tone switch,
 * checking what LanguageManager and the preference store hold afterwards. Robolectric only records
 * started activities, so the tests read the started intent back from the shadow activity instead
 * of running it.
 */
package com.torneria.freecall.supplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.avatar.EditAvatarActivity;
import com.torneria.freecall.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * Settings' language row: the language dialog saves the chosen code (each row its own), restarts Home
 * in a new task, and screens made after it show that language; choosing the language in use changes
 * nothing. The dial-tone switch is kept in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide; resetting it after each test keeps a chosen language from
        // leaking into later tests.
        Locale.setDefault(Locale.US);
    }

    /**
     * Takes the latest dialog Robolectric recorded, so it must be called right after the click
     * that opens it.
     */
    private Dialog openLanguageDialog(SettingsActivity settings) {
        settings.findViewById(R.id.rl_switch_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void choosingALanguageRestartsHomeInIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Dialog dialog = openLanguageDialog(settings);
        dialog.findViewById(R.id.rl_fr_language).performClick();

        assertEquals("fr", LanguageManager.getSavedLanguage());
        assertFalse(dialog.isShowing());
        // Robolectric queues started intents; taking the next one shows what the choice launched.
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // With CLEAR_TASK set, the existing task is cleared before Home starts.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A screen created after the choice must carry the saved language in its configuration.
        EditAvatarActivity next = Robolectric.buildActivity(EditAvatarActivity.class).setup().get();
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theLanguageInUseRestartsNothing() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first choice of zh-TW may restart Home, depending on the language in use before it.
        openLanguageDialog(settings).findViewById(R.id.rl_rtw_language).performClick();
        assertEquals("zh-TW", LanguageManager.getSavedLanguage());
        // Drains that queued intent so the next check sees only what the second choice starts.
        shadowOf(settings).getNextStartedActivity();

        openLanguageDialog(settings).findViewById(R.id.rl_rtw_language).performClick();
        // Choosing the saved language again starts no activity, so the queue stays empty.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theDialToneSwitchIsKept() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        com.suke.widget.SwitchButton tone = settings.findViewById(R.id.dial_keyboard_tone_switch_btn);
        // On by default, with nothing stored yet.
        assertTrue(tone.isChecked());
        tone.toggle(false);
        // Lets work posted to the main looper by the switch's listener run before the stored value
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(tone.isChecked());
        // The default true would come back if nothing were stored, so reading false shows the
        // switch wrote its value.
        assertFalse(com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(
                com.torneria.freecall.core.IoEnabledExposures.PreferenceKeys.DIAL_KEYBOARD_TONE_SWITCH, true));
    }
}
