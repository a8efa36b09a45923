/*
 * Builds the settings screen from its view binding. It has three switches, each backed by a stored
 * boolean, a row that opens the language dialog, and a sign-out row. bindSwitch reads each key
 * with a default of true, so a switch never set shows as on, and writes every toggle back under
 * the same key. Sign-out clears the session and then restarts at the welcome screen in a fresh
 * task.
 */
package com.torneria.freecall.supplement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.suke.widget.SwitchButton;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.core.IoEnabledExposures.PreferenceKeys;
import com.torneria.freecall.databinding.ActivitySettingsBinding;
import com.torneria.freecall.welcome.WelcomeActivity;

/**
 * Settings, opened from the drawer: the dial keyboard tone (read by the dial pad), the feed and
 * invitation reminders, the app language, and sign-out.
 */
public class SettingsActivity extends ToolbarCommonActivity {

    /**
     * Package-visible keys for the two reminder switches; the tone switch uses the shared
     * PreferenceKeys key instead.
     */
    static final String SP_KEY_FEED_REMIND = "sp_key_settings_feed_remind";
    static final String SP_KEY_INVITATION_REMIND = "sp_key_settings_invitation_remind";

    private ActivitySettingsBinding binding;

    public static void open(Context context) {
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context,
                new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(com.torneria.freecall.R.string.drawer_settings);

        bindSwitch(binding.dialKeyboardToneSwitchBtn, PreferenceKeys.DIAL_KEYBOARD_TONE_SWITCH);
        bindSwitch(binding.sbFeedRemind, SP_KEY_FEED_REMIND);
        bindSwitch(binding.sbInvitationRemind, SP_KEY_INVITATION_REMIND);

        binding.rlSwitchLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SettingLanguageDialog(SettingsActivity.this).show();
            }
        });
        binding.exitSettingsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthManager.getInstance().signOut();
                Intent intent = new Intent(SettingsActivity.this, WelcomeActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                // cannot return to a signed-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private static void bindSwitch(SwitchButton switchButton, final String key) {
        // The stored state is applied before the listener is attached, so loading it writes
        // nothing back.
        switchButton.setChecked(com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(key, true));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saved on every toggle, with no separate save step.
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(key, isChecked);
            }
        });
    }
}
