/*
 * Binds one purchase_card_item layout and gives direct access to its seven required children, such
 * as the price texts and the background image. inflate produces the view and passes it to bind.
 * bind walks the ids in a fixed order and builds the binding only when all of them are present.
 * The first absent id is turned into its resource name and thrown.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

/**
 * The binding holds only final view references, so one instance stays tied to the single inflated
 * card it was built from.
 */
public final class PurchaseCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPurchaseFlag;

  @NonNull
  public final ImageView ivPurchaseBg;

  @NonNull
  public final LinearLayout llPurchasePriceInfo;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOrderCredit;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchaseCreditCredits;

  /**
   * Private and unchecked; bind calls it only after all seven lookups have returned non-null
   * views.
   */
  private PurchaseCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPurchaseFlag, @NonNull ImageView ivPurchaseBg,
      @NonNull LinearLayout llPurchasePriceInfo, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOrderCredit, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPurchaseCreditCredits) {
    this.rootView = rootView;
    this.imgPurchaseFlag = imgPurchaseFlag;
    this.ivPurchaseBg = ivPurchaseBg;
    this.llPurchasePriceInfo = llPurchasePriceInfo;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOrderCredit = tvOrderCredit;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchaseCreditCredits = tvPurchaseCreditCredits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card root's layout_ attributes are ignored; pass the list or
    // container as parent through the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToRoot stays false so the card root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.purchase_card_item, parent, false);
    // addView is called on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Any failed lookup leaves this block with id still set to the failed id; the constructor call
    // at its end runs only when nothing broke out.
    missingId: {
      id = R.id.img_purchase_flag;
      ImageView imgPurchaseFlag = (ImageView) rootView.findViewById(id);
      if (imgPurchaseFlag == null) {
        break missingId;
      }

      id = R.id.iv_purchase_bg;
      ImageView ivPurchaseBg = (ImageView) rootView.findViewById(id);
      if (ivPurchaseBg == null) {
        break missingId;
      }

      id = R.id.ll_purchase_price_info;
      // A view with this id that is not a LinearLayout throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llPurchasePriceInfo = (LinearLayout) rootView.findViewById(id);
      if (llPurchasePriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = (TextView) rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_credit;
      TextView tvOrderCredit = (TextView) rootView.findViewById(id);
      if (tvOrderCredit == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_credit_credits;
      TextView tvPurchaseCreditCredits = (TextView) rootView.findViewById(id);
      if (tvPurchaseCreditCredits == null) {
        break missingId;
      }

      // The card root must be a ConstraintLayout for this cast to succeed.
      return new PurchaseCardItemBinding((ConstraintLayout) rootView, imgPurchaseFlag, ivPurchaseBg,
          llPurchasePriceInfo, tvCurrentPrice, tvOrderCredit, tvOriginalPrice,
          tvPurchaseCreditCredits);
    }
    // Example: if tv_original_price is missing, the five lookups before it succeed, so the message
    // ends with id/tv_original_price and the later id tv_purchase_credit_credits is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
