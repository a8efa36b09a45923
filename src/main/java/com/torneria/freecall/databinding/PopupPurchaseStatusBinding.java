/*
 * Wraps one inflated popup_purchase_status layout and holds direct references to its eleven
 * required child views, so callers read fields instead of repeating findViewById. Both inflate
 * overloads end in bind. bind resolves each id under the given root and only then calls the
 * private constructor, so every field of a returned instance is non-null. If any id is absent,
 * bind throws instead of returning a partly filled binding, and getRoot hands back the
 * LinearLayout that the fields were found under.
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
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

/**
 * Instances never change after creation: every reference is final and set once, and the
 * constructor is private, so bind is the only way to obtain one.
 */
public final class PopupPurchaseStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPurchaseStatus;

  @NonNull
  public final RelativeLayout rlPurchaseInfo;

  @NonNull
  public final TextView tvPurchaseCallNow;

  @NonNull
  public final TextView tvPurchaseDoneBtn;

  @NonNull
  public final TextView tvPurchaseFailDesc;

  @NonNull
  public final TextView tvPurchasePayment;

  @NonNull
  public final TextView tvPurchasePaymentDesc;

  @NonNull
  public final TextView tvPurchaseResultTitle;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvPurchaseTypeDesc;

  /**
   * Declared as a plain View, so bind checks only that the id exists, not which widget class
   * carries it.
   */
  @NonNull
  public final View vLine;

  /**
   * Assigns without checking; the non-null guarantee comes from bind, which calls this only after
   * every lookup has succeeded.
   */
  private PopupPurchaseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPurchaseStatus, @NonNull RelativeLayout rlPurchaseInfo,
      @NonNull TextView tvPurchaseCallNow, @NonNull TextView tvPurchaseDoneBtn,
      @NonNull TextView tvPurchaseFailDesc, @NonNull TextView tvPurchasePayment,
      @NonNull TextView tvPurchasePaymentDesc, @NonNull TextView tvPurchaseResultTitle,
      @NonNull TextView tvPurchaseType, @NonNull TextView tvPurchaseTypeDesc,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPurchaseStatus = ivPurchaseStatus;
    this.rlPurchaseInfo = rlPurchaseInfo;
    this.tvPurchaseCallNow = tvPurchaseCallNow;
    this.tvPurchaseDoneBtn = tvPurchaseDoneBtn;
    this.tvPurchaseFailDesc = tvPurchaseFailDesc;
    this.tvPurchasePayment = tvPurchasePayment;
    this.tvPurchasePaymentDesc = tvPurchasePaymentDesc;
    this.tvPurchaseResultTitle = tvPurchaseResultTitle;
    this.tvPurchaseType = tvPurchaseType;
    this.tvPurchaseTypeDesc = tvPurchaseTypeDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's own
    // layout_ attributes are dropped; use the three-argument form when the view's size must follow
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // stays false so the call returns the inflated root, not the parent, and that root is what
    // bind receives.
    View root = inflater.inflate(R.layout.popup_purchase_status, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPurchaseStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; the return at the end of the block is reached only when all eleven views were found.
    missingId: {
      id = R.id.iv_purchase_status;
      // findViewById searches the root and its descendants; a view that has this id but another
      // class fails the cast with ClassCastException instead of reaching the missing-view branch.
      ImageView ivPurchaseStatus = (ImageView) rootView.findViewById(id);
      if (ivPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.rl_purchase_info;
      RelativeLayout rlPurchaseInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_purchase_call_now;
      TextView tvPurchaseCallNow = (TextView) rootView.findViewById(id);
      if (tvPurchaseCallNow == null) {
        break missingId;
      }

      id = R.id.tv_purchase_done_btn;
      TextView tvPurchaseDoneBtn = (TextView) rootView.findViewById(id);
      if (tvPurchaseDoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_purchase_fail_desc;
      TextView tvPurchaseFailDesc = (TextView) rootView.findViewById(id);
      if (tvPurchaseFailDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchase_payment;
      TextView tvPurchasePayment = (TextView) rootView.findViewById(id);
      if (tvPurchasePayment == null) {
        break missingId;
      }

      id = R.id.tv_purchase_payment_desc;
      TextView tvPurchasePaymentDesc = (TextView) rootView.findViewById(id);
      if (tvPurchasePaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchase_result_title;
      TextView tvPurchaseResultTitle = (TextView) rootView.findViewById(id);
      if (tvPurchaseResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_type;
      TextView tvPurchaseType = (TextView) rootView.findViewById(id);
      if (tvPurchaseType == null) {
        break missingId;
      }

      id = R.id.tv_purchase_type_desc;
      TextView tvPurchaseTypeDesc = (TextView) rootView.findViewById(id);
      if (tvPurchaseTypeDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new PopupPurchaseStatusBinding((LinearLayout) rootView, ivPurchaseStatus,
          rlPurchaseInfo, tvPurchaseCallNow, tvPurchaseDoneBtn, tvPurchaseFailDesc,
          tvPurchasePayment, tvPurchasePaymentDesc, tvPurchaseResultTitle, tvPurchaseType,
          tvPurchaseTypeDesc, vLine);
    }
    // Example: if tv_purchase_type is absent, the first eight lookups pass and id holds
    // R.id.tv_purchase_type, so the message is the fixed prefix followed by a name of the form
    // package:id/tv_purchase_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
