/*
 * Binds the dialog_turntable layout, a ConstraintLayout root with two TextViews and two
 * ImageViews, to final fields. The inflate overloads create the tree and delegate to bind. bind
 * checks each child in turn and either builds the binding or throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvGotIt;

  @NonNull
  public final ImageView icCreditResultSingle1;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvCredit;

  private DialogTurntableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvGotIt,
      @NonNull ImageView icCreditResultSingle1, @NonNull ImageView ivDialogClose,
      @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.cvGotIt = cvGotIt;
    this.icCreditResultSingle1 = icCreditResultSingle1;
    this.ivDialogClose = ivDialogClose;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent only if attachToParent is true, so the
   * returned root is the layout root, and parent must then be non-null.
   */
  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order cv_got_it, ic_credit_result_single1, iv_dialog_close, tv_credit,
    // and the first null decides which id the exception names.
    missingId: {
      id = R.id.cv_got_it;
      TextView cvGotIt = rootView.findViewById(id);
      if (cvGotIt == null) {
        break missingId;
      }

      id = R.id.ic_credit_result_single1;
      ImageView icCreditResultSingle1 = rootView.findViewById(id);
      if (icCreditResultSingle1 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogTurntableBinding((ConstraintLayout) rootView, cvGotIt,
          icCreditResultSingle1, ivDialogClose, tvCredit);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
