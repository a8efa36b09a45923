/*
 * Holds typed references to the ten required children of the popup_super_discounts layout under
 * its ConstraintLayout root. Callers get an instance from either inflate overload or by calling
 * bind directly on a view that is already inflated. All paths end in bind, which checks each id in
 * turn and builds the binding only after every lookup succeeds. A missing id makes bind throw with
 * the resource name of the first absent view, so a partly filled binding is never returned.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class PopupSuperDiscountsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, a narrower return type than the View that
   * the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPurchase;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscountsCoins;

  @NonNull
  public final ImageView ivPurchaseNow;

  @NonNull
  public final ImageView ivSupperDiscounts;

  @NonNull
  public final LinearLayout llDiscountsDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSubCredit;

  @NonNull
  public final TextView tvSubPrice;

  /**
   * Typed as View, so any widget class carrying v_discounts_bg passes the lookup.
   */
  @NonNull
  public final View vDiscountsBg;

  /**
   * No null checks here; code outside bind cannot reach this constructor because it is private.
   */
  private PopupSuperDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPurchase, @NonNull ImageView ivClose,
      @NonNull ImageView ivDiscountsCoins, @NonNull ImageView ivPurchaseNow,
      @NonNull ImageView ivSupperDiscounts, @NonNull LinearLayout llDiscountsDesc,
      @NonNull TextView tvHot, @NonNull TextView tvSubCredit, @NonNull TextView tvSubPrice,
      @NonNull View vDiscountsBg) {
    this.rootView = rootView;
    this.flPurchase = flPurchase;
    this.ivClose = ivClose;
    this.ivDiscountsCoins = ivDiscountsCoins;
    this.ivPurchaseNow = ivPurchaseNow;
    this.ivSupperDiscounts = ivSupperDiscounts;
    this.llDiscountsDesc = llDiscountsDesc;
    this.tvHot = tvHot;
    this.tvSubCredit = tvSubCredit;
    this.tvSubPrice = tvSubPrice;
    this.vDiscountsBg = vDiscountsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuperDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuperDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root; with true the
    // inflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.popup_super_discounts, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuperDiscountsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // A break jumps past this block and leaves id on the lookup that failed.
    missingId: {
      id = R.id.fl_purchase;
      // A view found under this id that is not a FrameLayout throws ClassCastException instead of
      // reaching the missing-view branch.
      FrameLayout flPurchase = (FrameLayout) rootView.findViewById(id);
      if (flPurchase == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_discounts_coins;
      ImageView ivDiscountsCoins = (ImageView) rootView.findViewById(id);
      if (ivDiscountsCoins == null) {
        break missingId;
      }

      id = R.id.iv_purchase_now;
      ImageView ivPurchaseNow = (ImageView) rootView.findViewById(id);
      if (ivPurchaseNow == null) {
        break missingId;
      }

      id = R.id.iv_supper_discounts;
      ImageView ivSupperDiscounts = (ImageView) rootView.findViewById(id);
      if (ivSupperDiscounts == null) {
        break missingId;
      }

      id = R.id.ll_discounts_desc;
      LinearLayout llDiscountsDesc = (LinearLayout) rootView.findViewById(id);
      if (llDiscountsDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_sub_credit;
      TextView tvSubCredit = (TextView) rootView.findViewById(id);
      if (tvSubCredit == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = (TextView) rootView.findViewById(id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.v_discounts_bg;
      View vDiscountsBg = rootView.findViewById(id);
      if (vDiscountsBg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind must be given the layout's root view, not
      // one of its children.
      return new PopupSuperDiscountsBinding((ConstraintLayout) rootView, flPurchase, ivClose,
          ivDiscountsCoins, ivPurchaseNow, ivSupperDiscounts, llDiscountsDesc, tvHot, tvSubCredit,
          tvSubPrice, vDiscountsBg);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, if
    // fl_purchase is found but iv_close is not, id holds R.id.iv_close and the message ends with
    // id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
