/*
 * Wraps the turntable screen layout, whose root is a ConstraintLayout, and exposes eight child
 * views, among them a toolbar, a Material card and a TurntableView. inflate creates the view tree
 * and passes it to bind. bind looks up each child by ID in a fixed order and either returns a
 * holder whose fields are all non-null or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.turntable.widget.TurntableView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared and looked up as a TextView, so the view with ID iv_btn_rotation in the layout must
   * be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView ivBtnRotation;

  @NonNull
  public final LinearLayout llSpinLoading;

  @NonNull
  public final LinearLayout llSpinRetry;

  @NonNull
  public final LinearLayout llSpinTry;

  @NonNull
  public final MaterialCardView spinBg;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TurntableView turntable;

  /**
   * Private; bind is the only caller and passes the root plus the eight views in field order.
   */
  private ActivityTurntableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivBtnRotation, @NonNull LinearLayout llSpinLoading,
      @NonNull LinearLayout llSpinRetry, @NonNull LinearLayout llSpinTry,
      @NonNull MaterialCardView spinBg, @NonNull Toolbar tb, @NonNull TurntableView turntable) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBtnRotation = ivBtnRotation;
    this.llSpinLoading = llSpinLoading;
    this.llSpinRetry = llSpinRetry;
    this.llSpinTry = llSpinTry;
    this.spinBg = spinBg;
    this.tb = tb;
    this.turntable = turntable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind receives the new ConstraintLayout
    // rather than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurntableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run from iv_back first to turntable last; if the layout lacked both ll_spin_retry
      // and turntable, the message would name ll_spin_retry.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_rotation;
      TextView ivBtnRotation = rootView.findViewById(id);
      if (ivBtnRotation == null) {
        break missingId;
      }

      id = R.id.ll_spin_loading;
      LinearLayout llSpinLoading = rootView.findViewById(id);
      if (llSpinLoading == null) {
        break missingId;
      }

      id = R.id.ll_spin_retry;
      LinearLayout llSpinRetry = rootView.findViewById(id);
      if (llSpinRetry == null) {
        break missingId;
      }

      id = R.id.ll_spin_try;
      LinearLayout llSpinTry = rootView.findViewById(id);
      if (llSpinTry == null) {
        break missingId;
      }

      id = R.id.spin_bg;
      MaterialCardView spinBg = rootView.findViewById(id);
      if (spinBg == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.turntable;
      TurntableView turntable = rootView.findViewById(id);
      if (turntable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivityTurntableBinding((ConstraintLayout) rootView, ivBack, ivBtnRotation,
          llSpinLoading, llSpinRetry, llSpinTry, spinBg, tb, turntable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
