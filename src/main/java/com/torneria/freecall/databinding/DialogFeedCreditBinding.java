/*
 * Wraps the views of the dialog_feed_credit layout in typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id, stops at the first absent one, and otherwise hands all of
 * them to the private constructor, so bind is the only way an instance is made. The root must be a
 * ConstraintLayout, and it is stored twice: as the private root that getRoot returns and as the
 * public rlCreditFeedRoot field.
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

public final class DialogFeedCreditBinding implements ViewBinding {
  /**
   * Same object as rlCreditFeedRoot, because bind passes the root view for both constructor
   * arguments.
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

  @NonNull
  public final ConstraintLayout rlCreditFeedRoot;

  /**
   * Project view type; findViewById's generic result is cast on assignment, so a view of another
   * type under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SignStatusListView signStatusListNew;

  @NonNull
  public final TextView tvCreditDoubleMsg;

  @NonNull
  public final TextView tvCreditResultCredit;

  @NonNull
  public final TextView tvDoubleCreditGet;

  private DialogFeedCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLineCheckIn, @NonNull ImageView ivCheckInTop,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llCreditShowCredit,
      @NonNull RelativeLayout rlCreditBottom, @NonNull ConstraintLayout rlCreditFeedRoot,
      @NonNull SignStatusListView signStatusListNew, @NonNull TextView tvCreditDoubleMsg,
      @NonNull TextView tvCreditResultCredit, @NonNull TextView tvDoubleCreditGet) {
    this.rootView = rootView;
    this.guideLineCheckIn = guideLineCheckIn;
    this.ivCheckInTop = ivCheckInTop;
    this.ivDialogClose = ivDialogClose;
    this.llCreditShowCredit = llCreditShowCredit;
    this.rlCreditBottom = rlCreditBottom;
    this.rlCreditFeedRoot = rlCreditFeedRoot;
    this.signStatusListNew = signStatusListNew;
    this.tvCreditDoubleMsg = tvCreditDoubleMsg;
    this.tvCreditResultCredit = tvCreditResultCredit;
    this.tvDoubleCreditGet = tvDoubleCreditGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent to build layout params
    // from, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies the root's layout params, and
    // attaching happens below so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_feed_credit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if several views are absent the error names the
      // first one reached here.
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

      // Not looked up by id, since the root is this view itself; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rlCreditFeedRoot = (ConstraintLayout) rootView;

      id = R.id.signStatusList_new;
      SignStatusListView signStatusListNew = rootView.findViewById(id);
      if (signStatusListNew == null) {
        break missingId;
      }

      id = R.id.tv_credit_double_msg;
      TextView tvCreditDoubleMsg = rootView.findViewById(id);
      if (tvCreditDoubleMsg == null) {
        break missingId;
      }

      id = R.id.tv_credit_result_credit;
      TextView tvCreditResultCredit = rootView.findViewById(id);
      if (tvCreditResultCredit == null) {
        break missingId;
      }

      id = R.id.tv_double_credit_get;
      TextView tvDoubleCreditGet = rootView.findViewById(id);
      if (tvDoubleCreditGet == null) {
        break missingId;
      }

      return new DialogFeedCreditBinding((ConstraintLayout) rootView, guideLineCheckIn,
          ivCheckInTop, ivDialogClose, llCreditShowCredit, rlCreditBottom, rlCreditFeedRoot,
          signStatusListNew, tvCreditDoubleMsg, tvCreditResultCredit, tvDoubleCreditGet);
    }
    // Reached only through a break, with id still holding the absent view's id; getResourceName
    // gives the package:type/entry form, ending for example in id/iv_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example "Missing
    // required view with ID: " plus a name ending in id/tv_double_credit_get.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
