/*
 * Binds the views of the dialog_sign_remind layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id, casts the root to ConstraintLayout and hands
 * everything to the private constructor. If a child is missing, binding stops with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.ui.SignStatusListView;

public final class DialogSignRemindBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach it through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLineCheckIn;

  @NonNull
  public final ImageView ivCheckInTop;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llCreditShowCredit;

  @NonNull
  public final RelativeLayout rlCreditBottom;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rlCreditFeedRoot;

  @NonNull
  public final SignStatusListView signStatusListNew;

  @NonNull
  public final TextView tvCreditMessage;

  @NonNull
  public final TextView tvCreditResultCredit;

  @NonNull
  public final TextView tvSignGetCheckNow;

  /**
   * Private, so every instance comes from bind, which has already checked all children for null.
   */
  private DialogSignRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLineCheckIn, @NonNull ImageView ivCheckInTop,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llCreditShowCredit,
      @NonNull RelativeLayout rlCreditBottom, @NonNull ConstraintLayout rlCreditFeedRoot,
      @NonNull SignStatusListView signStatusListNew, @NonNull TextView tvCreditMessage,
      @NonNull TextView tvCreditResultCredit, @NonNull TextView tvSignGetCheckNow) {
    this.rootView = rootView;
    this.guideLineCheckIn = guideLineCheckIn;
    this.ivCheckInTop = ivCheckInTop;
    this.ivDialogClose = ivDialogClose;
    this.llCreditShowCredit = llCreditShowCredit;
    this.rlCreditBottom = rlCreditBottom;
    this.rlCreditFeedRoot = rlCreditFeedRoot;
    this.signStatusListNew = signStatusListNew;
    this.tvCreditMessage = tvCreditMessage;
    this.tvCreditResultCredit = tvCreditResultCredit;
    this.tvSignGetCheckNow = tvSignGetCheckNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and attached afterwards by addView, so
   * the returned root is the layout's own root view and not the parent. If attachToParent is true,
   * parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogSignRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Children are checked in a fixed order, so if both iv_dialog_close and tv_credit_message are
    // absent, the message names iv_dialog_close.
    missingId: {
      id = R.id.guide_line_check_in;
      View guideLineCheckIn = rootView.findViewById(id);
      if (guideLineCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_check_in_top;
      ImageView ivCheckInTop = rootView.findViewById(id);
      if (ivCheckInTop == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_credit_show_credit;
      LinearLayout llCreditShowCredit = rootView.findViewById(id);
      if (llCreditShowCredit == null) {
        break missingId;
      }

      id = R.id.rl_credit_bottom;
      RelativeLayout rlCreditBottom = rootView.findViewById(id);
      if (rlCreditBottom == null) {
        break missingId;
      }

      // No null check is needed here because the root itself is used, but a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      ConstraintLayout rlCreditFeedRoot = (ConstraintLayout) rootView;

      id = R.id.signStatusList_new;
      SignStatusListView signStatusListNew = rootView.findViewById(id);
      if (signStatusListNew == null) {
        break missingId;
      }

      id = R.id.tv_credit_message;
      TextView tvCreditMessage = rootView.findViewById(id);
      if (tvCreditMessage == null) {
        break missingId;
      }

      id = R.id.tv_credit_result_credit;
      TextView tvCreditResultCredit = rootView.findViewById(id);
      if (tvCreditResultCredit == null) {
        break missingId;
      }

      id = R.id.tv_sign_get_check_now;
      TextView tvSignGetCheckNow = rootView.findViewById(id);
      if (tvSignGetCheckNow == null) {
        break missingId;
      }

      return new DialogSignRemindBinding((ConstraintLayout) rootView, guideLineCheckIn,
          ivCheckInTop, ivDialogClose, llCreditShowCredit, rlCreditBottom, rlCreditFeedRoot,
          signStatusListNew, tvCreditMessage, tvCreditResultCredit, tvSignGetCheckNow);
    }
    // Reached only through a break, so id still holds the identifier of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
