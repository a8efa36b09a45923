/*
 * Inflates or wraps the settings layout and returns a holder whose final fields point at nine
 * child views found by ID, plus the root RelativeLayout returned by getRoot. Both inflate
 * overloads pass into bind, so every instance, however it is created, has gone through the same
 * lookup. Each required ID is searched in a fixed order, and the first absent one stops
 * construction with a NullPointerException naming that resource. The holder keeps no other state
 * and does no work after construction; callers read the public fields directly.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton dialKeyboardToneSwitchBtn;

  @NonNull
  public final RelativeLayout dialKeyboardToneSwitchLayout;

  @NonNull
  public final LinearLayout exitSettingsLinearLayout;

  @NonNull
  public final View lineInvitationRemindView;

  @NonNull
  public final RelativeLayout rlFeedRemind;

  @NonNull
  public final RelativeLayout rlInvitationRemind;

  @NonNull
  public final RelativeLayout rlSwitchLanguage;

  @NonNull
  public final SwitchButton sbFeedRemind;

  @NonNull
  public final SwitchButton sbInvitationRemind;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded; the
   * constructor stores references and checks nothing itself.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton dialKeyboardToneSwitchBtn,
      @NonNull RelativeLayout dialKeyboardToneSwitchLayout,
      @NonNull LinearLayout exitSettingsLinearLayout, @NonNull View lineInvitationRemindView,
      @NonNull RelativeLayout rlFeedRemind, @NonNull RelativeLayout rlInvitationRemind,
      @NonNull RelativeLayout rlSwitchLanguage, @NonNull SwitchButton sbFeedRemind,
      @NonNull SwitchButton sbInvitationRemind) {
    this.rootView = rootView;
    this.dialKeyboardToneSwitchBtn = dialKeyboardToneSwitchBtn;
    this.dialKeyboardToneSwitchLayout = dialKeyboardToneSwitchLayout;
    this.exitSettingsLinearLayout = exitSettingsLinearLayout;
    this.lineInvitationRemindView = lineInvitationRemindView;
    this.rlFeedRemind = rlFeedRemind;
    this.rlInvitationRemind = rlInvitationRemind;
    this.rlSwitchLanguage = rlSwitchLanguage;
    this.sbFeedRemind = sbFeedRemind;
    this.sbInvitationRemind = sbInvitationRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that it
    // returns the inflated root rather than the parent. Passing parent still gives the root layout
    // params suited to that container. When attaching is requested, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest one; for example, a layout lacking both rl_feed_remind and sb_invitation_remind
      // reports rl_feed_remind.
      id = R.id.dial_keyboard_tone_switch_btn;
      SwitchButton dialKeyboardToneSwitchBtn = rootView.findViewById(id);
      if (dialKeyboardToneSwitchBtn == null) {
        break missingId;
      }

      id = R.id.dial_keyboard_tone_switch_Layout;
      RelativeLayout dialKeyboardToneSwitchLayout = rootView.findViewById(id);
      if (dialKeyboardToneSwitchLayout == null) {
        break missingId;
      }

      id = R.id.exit_settings_linearLayout;
      LinearLayout exitSettingsLinearLayout = rootView.findViewById(id);
      if (exitSettingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.line_invitation_remind_view;
      View lineInvitationRemindView = rootView.findViewById(id);
      if (lineInvitationRemindView == null) {
        break missingId;
      }

      id = R.id.rl_feed_remind;
      RelativeLayout rlFeedRemind = rootView.findViewById(id);
      if (rlFeedRemind == null) {
        break missingId;
      }

      id = R.id.rl_invitation_remind;
      RelativeLayout rlInvitationRemind = rootView.findViewById(id);
      if (rlInvitationRemind == null) {
        break missingId;
      }

      id = R.id.rl_switch_language;
      RelativeLayout rlSwitchLanguage = rootView.findViewById(id);
      if (rlSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.sb_feed_remind;
      SwitchButton sbFeedRemind = rootView.findViewById(id);
      if (sbFeedRemind == null) {
        break missingId;
      }

      id = R.id.sb_invitation_remind;
      SwitchButton sbInvitationRemind = rootView.findViewById(id);
      if (sbInvitationRemind == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivitySettingsBinding((RelativeLayout) rootView, dialKeyboardToneSwitchBtn,
          dialKeyboardToneSwitchLayout, exitSettingsLinearLayout, lineInvitationRemindView,
          rlFeedRemind, rlInvitationRemind, rlSwitchLanguage, sbFeedRemind, sbInvitationRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
