/*
 * Wraps the activity_second_number_manage layout in an object that holds its CoordinatorLayout
 * root and eleven child views. Two of those are library widgets from outside the Android
 * framework, ProgressWheel and SwitchButton. inflate builds the tree and hands it to bind, which
 * looks up each child by id in a fixed order. The first id not found stops the lookups and raises
 * an exception carrying its resource name. A returned binding therefore has all eleven fields set,
 * and because they are final it refers to the same views for its whole lifetime.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.suke.widget.SwitchButton;

public final class ActivitySecondNumberManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flStartBuyBtn;

  @NonNull
  public final ProgressWheel loadingStartBuyProgressWheel;

  @NonNull
  public final EditText secNumManageAliasEt;

  @NonNull
  public final TextView secondNumberManageCountryTv;

  @NonNull
  public final ImageView secondNumberManageFlagIv;

  @NonNull
  public final TextView secondNumberManageNumberTv;

  @NonNull
  public final SwitchButton secondNumberManagePowerSettingSb;

  @NonNull
  public final TextView secondNumberManageValidDatePrefixTv;

  @NonNull
  public final TextView secondNumberManageValidDateRemindTv;

  @NonNull
  public final TextView secondNumberManageValidDateTv;

  @NonNull
  public final TextView tvStartBuyBtn;

  /**
   * Private, so only bind calls it, and only after every argument has been checked as non-null.
   */
  private ActivitySecondNumberManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flStartBuyBtn, @NonNull ProgressWheel loadingStartBuyProgressWheel,
      @NonNull EditText secNumManageAliasEt, @NonNull TextView secondNumberManageCountryTv,
      @NonNull ImageView secondNumberManageFlagIv, @NonNull TextView secondNumberManageNumberTv,
      @NonNull SwitchButton secondNumberManagePowerSettingSb,
      @NonNull TextView secondNumberManageValidDatePrefixTv,
      @NonNull TextView secondNumberManageValidDateRemindTv,
      @NonNull TextView secondNumberManageValidDateTv, @NonNull TextView tvStartBuyBtn) {
    this.rootView = rootView;
    this.flStartBuyBtn = flStartBuyBtn;
    this.loadingStartBuyProgressWheel = loadingStartBuyProgressWheel;
    this.secNumManageAliasEt = secNumManageAliasEt;
    this.secondNumberManageCountryTv = secondNumberManageCountryTv;
    this.secondNumberManageFlagIv = secondNumberManageFlagIv;
    this.secondNumberManageNumberTv = secondNumberManageNumberTv;
    this.secondNumberManagePowerSettingSb = secondNumberManagePowerSettingSb;
    this.secondNumberManageValidDatePrefixTv = secondNumberManageValidDatePrefixTv;
    this.secondNumberManageValidDateRemindTv = secondNumberManageValidDateRemindTv;
    this.secondNumberManageValidDateTv = secondNumberManageValidDateTv;
    this.tvStartBuyBtn = tvStartBuyBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondNumberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondNumberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root stays the inflated view rather than the
    // parent that inflate would return when attaching. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_second_number_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondNumberManageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break reports the id that failed. For example, if
    // second_number_manage_power_setting_sb is missing, the six lookups before it succeed, the
    // four after it are skipped, and the thrown message names
    // second_number_manage_power_setting_sb.
    missingId: {
      id = R.id.fl_start_buy_btn;
      FrameLayout flStartBuyBtn = rootView.findViewById(id);
      if (flStartBuyBtn == null) {
        break missingId;
      }

      id = R.id.loading_start_buy_progressWheel;
      // The view under this id must be a ProgressWheel or a subclass of it; otherwise the
      // assignment throws ClassCastException instead of breaking out.
      ProgressWheel loadingStartBuyProgressWheel = rootView.findViewById(id);
      if (loadingStartBuyProgressWheel == null) {
        break missingId;
      }

      id = R.id.sec_num_manage_alias_et;
      EditText secNumManageAliasEt = rootView.findViewById(id);
      if (secNumManageAliasEt == null) {
        break missingId;
      }

      id = R.id.second_number_manage_country_tv;
      TextView secondNumberManageCountryTv = rootView.findViewById(id);
      if (secondNumberManageCountryTv == null) {
        break missingId;
      }

      id = R.id.second_number_manage_flag_iv;
      ImageView secondNumberManageFlagIv = rootView.findViewById(id);
      if (secondNumberManageFlagIv == null) {
        break missingId;
      }

      id = R.id.second_number_manage_number_tv;
      TextView secondNumberManageNumberTv = rootView.findViewById(id);
      if (secondNumberManageNumberTv == null) {
        break missingId;
      }

      id = R.id.second_number_manage_power_setting_sb;
      SwitchButton secondNumberManagePowerSettingSb = rootView.findViewById(id);
      if (secondNumberManagePowerSettingSb == null) {
        break missingId;
      }

      id = R.id.second_number_manage_valid_date_prefix_tv;
      TextView secondNumberManageValidDatePrefixTv = rootView.findViewById(id);
      if (secondNumberManageValidDatePrefixTv == null) {
        break missingId;
      }

      id = R.id.second_number_manage_valid_date_remind_tv;
      TextView secondNumberManageValidDateRemindTv = rootView.findViewById(id);
      if (secondNumberManageValidDateRemindTv == null) {
        break missingId;
      }

      id = R.id.second_number_manage_valid_date_tv;
      TextView secondNumberManageValidDateTv = rootView.findViewById(id);
      if (secondNumberManageValidDateTv == null) {
        break missingId;
      }

      id = R.id.tv_start_buy_btn;
      TextView tvStartBuyBtn = rootView.findViewById(id);
      if (tvStartBuyBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a CoordinatorLayout.
      return new ActivitySecondNumberManageBinding((CoordinatorLayout) rootView, flStartBuyBtn,
          loadingStartBuyProgressWheel, secNumManageAliasEt, secondNumberManageCountryTv,
          secondNumberManageFlagIv, secondNumberManageNumberTv, secondNumberManagePowerSettingSb,
          secondNumberManageValidDatePrefixTv, secondNumberManageValidDateRemindTv,
          secondNumberManageValidDateTv, tvStartBuyBtn);
    }
    // getResourceName gives the failed id in package:type/entry form, and that string is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
