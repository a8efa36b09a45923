/*
 * Inflates or wraps the layout_toolbar_right view tree and keeps typed references to its
 * LinearLayout root and three child views. Both inflate overloads end in bind, which looks up each
 * required child by ID and either builds the binding or throws, so a caller never holds a binding
 * with an absent view.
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
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutToolbarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPurchaseHistory;

  @NonNull
  public final ImageView ivToolbarCreditCoin;

  @NonNull
  public final TextView tvToolbarCredit;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private LayoutToolbarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPurchaseHistory, @NonNull ImageView ivToolbarCreditCoin,
      @NonNull TextView tvToolbarCredit) {
    this.rootView = rootView;
    this.ivPurchaseHistory = ivPurchaseHistory;
    this.ivToolbarCreditCoin = ivToolbarCreditCoin;
    this.tvToolbarCredit = tvToolbarCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always deferred to the addView below, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRightBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_purchase_history;
      ImageView ivPurchaseHistory = rootView.findViewById(id);
      if (ivPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_credit_coin;
      ImageView ivToolbarCreditCoin = rootView.findViewById(id);
      if (ivToolbarCreditCoin == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_credit;
      TextView tvToolbarCredit = rootView.findViewById(id);
      if (tvToolbarCredit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutToolbarRightBinding((LinearLayout) rootView, ivPurchaseHistory,
          ivToolbarCreditCoin, tvToolbarCredit);
    }
    // id still holds the first ID whose lookup returned null: if iv_toolbar_credit_coin is absent,
    // the search stops there and tv_toolbar_credit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
