/*
 * Gives typed access to fourteen child views of the fragment_second_number layout under a
 * LinearLayout root. These are two ImageViews, a LinearLayout, three MaterialCardViews, a
 * RecyclerView, a FrameLayout, a LoadingLayout, a TwinklingRefreshLayout and four TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves the children one
 * by one in a fixed order. The first failed lookup ends binding with a NullPointerException naming
 * that id, so no partly filled instance is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.LoadingLayout;
import com.google.android.material.card.MaterialCardView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class FragmentSecondNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreditIcon1;

  @NonNull
  public final ImageView ivCreditIcon2;

  /**
   * A LinearLayout child separate from the root; both are LinearLayouts, but only this one is
   * found by id.
   */
  @NonNull
  public final LinearLayout llPurchaseCredit;

  @NonNull
  public final MaterialCardView purchaseCreditCard1;

  @NonNull
  public final MaterialCardView purchaseCreditCard2;

  @NonNull
  public final MaterialCardView purchaseCreditCard3;

  /**
   * Bound only as a RecyclerView. No adapter or layout manager is set in this class, so the caller
   * must attach them before any items show.
   */
  @NonNull
  public final RecyclerView secondNumberBoughtNumberList;

  @NonNull
  public final FrameLayout secondNumberBuySecondNumberCard;

  /**
   * These two fields use view types from outside the platform. The views at their ids must be
   * instances of these classes, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadingLayout secondNumberListLoadingView;

  @NonNull
  public final TwinklingRefreshLayout secondNumberListRefreshLayout;

  @NonNull
  public final TextView tvCreditFirst;

  @NonNull
  public final TextView tvCreditFirstPrice;

  @NonNull
  public final TextView tvCreditSecond;

  @NonNull
  public final TextView tvCreditSecondPrice;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentSecondNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreditIcon1, @NonNull ImageView ivCreditIcon2,
      @NonNull LinearLayout llPurchaseCredit, @NonNull MaterialCardView purchaseCreditCard1,
      @NonNull MaterialCardView purchaseCreditCard2, @NonNull MaterialCardView purchaseCreditCard3,
      @NonNull RecyclerView secondNumberBoughtNumberList,
      @NonNull FrameLayout secondNumberBuySecondNumberCard,
      @NonNull LoadingLayout secondNumberListLoadingView,
      @NonNull TwinklingRefreshLayout secondNumberListRefreshLayout,
      @NonNull TextView tvCreditFirst, @NonNull TextView tvCreditFirstPrice,
      @NonNull TextView tvCreditSecond, @NonNull TextView tvCreditSecondPrice) {
    this.rootView = rootView;
    this.ivCreditIcon1 = ivCreditIcon1;
    this.ivCreditIcon2 = ivCreditIcon2;
    this.llPurchaseCredit = llPurchaseCredit;
    this.purchaseCreditCard1 = purchaseCreditCard1;
    this.purchaseCreditCard2 = purchaseCreditCard2;
    this.purchaseCreditCard3 = purchaseCreditCard3;
    this.secondNumberBoughtNumberList = secondNumberBoughtNumberList;
    this.secondNumberBuySecondNumberCard = secondNumberBuySecondNumberCard;
    this.secondNumberListLoadingView = secondNumberListLoadingView;
    this.secondNumberListRefreshLayout = secondNumberListRefreshLayout;
    this.tvCreditFirst = tvCreditFirst;
    this.tvCreditFirstPrice = tvCreditFirstPrice;
    this.tvCreditSecond = tvCreditSecond;
    this.tvCreditSecondPrice = tvCreditSecondPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and its layout_*
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root, which bind requires. parent
    // still supplies layout params, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_second_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing view's id. For
    // example, if only tv_credit_second_price is absent, the thirteen lookups before it succeed
    // and the error names that last id.
    missingId: {
      id = R.id.iv_credit_icon1;
      ImageView ivCreditIcon1 = rootView.findViewById(id);
      if (ivCreditIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_credit_icon2;
      ImageView ivCreditIcon2 = rootView.findViewById(id);
      if (ivCreditIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_purchase_credit;
      LinearLayout llPurchaseCredit = rootView.findViewById(id);
      if (llPurchaseCredit == null) {
        break missingId;
      }

      // The three cards are checked as separate ids in the order 1, 2, 3, and each must be a
      // MaterialCardView.
      id = R.id.purchase_credit_card1;
      MaterialCardView purchaseCreditCard1 = rootView.findViewById(id);
      if (purchaseCreditCard1 == null) {
        break missingId;
      }

      id = R.id.purchase_credit_card2;
      MaterialCardView purchaseCreditCard2 = rootView.findViewById(id);
      if (purchaseCreditCard2 == null) {
        break missingId;
      }

      id = R.id.purchase_credit_card3;
      MaterialCardView purchaseCreditCard3 = rootView.findViewById(id);
      if (purchaseCreditCard3 == null) {
        break missingId;
      }

      id = R.id.second_number_bought_number_list;
      RecyclerView secondNumberBoughtNumberList = rootView.findViewById(id);
      if (secondNumberBoughtNumberList == null) {
        break missingId;
      }

      id = R.id.second_number_buy_second_number_card;
      FrameLayout secondNumberBuySecondNumberCard = rootView.findViewById(id);
      if (secondNumberBuySecondNumberCard == null) {
        break missingId;
      }

      id = R.id.second_number_list_loading_view;
      LoadingLayout secondNumberListLoadingView = rootView.findViewById(id);
      if (secondNumberListLoadingView == null) {
        break missingId;
      }

      id = R.id.second_number_list_refresh_layout;
      TwinklingRefreshLayout secondNumberListRefreshLayout = rootView.findViewById(id);
      if (secondNumberListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_credit_first;
      TextView tvCreditFirst = rootView.findViewById(id);
      if (tvCreditFirst == null) {
        break missingId;
      }

      id = R.id.tv_credit_first_price;
      TextView tvCreditFirstPrice = rootView.findViewById(id);
      if (tvCreditFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_credit_second;
      TextView tvCreditSecond = rootView.findViewById(id);
      if (tvCreditSecond == null) {
        break missingId;
      }

      id = R.id.tv_credit_second_price;
      TextView tvCreditSecondPrice = rootView.findViewById(id);
      if (tvCreditSecondPrice == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Swapping two views
      // of the same type, such as two of the TextViews, would still compile but bind the wrong
      // views.
      return new FragmentSecondNumberBinding((LinearLayout) rootView, ivCreditIcon1, ivCreditIcon2,
          llPurchaseCredit, purchaseCreditCard1, purchaseCreditCard2, purchaseCreditCard3,
          secondNumberBoughtNumberList, secondNumberBuySecondNumberCard,
          secondNumberListLoadingView, secondNumberListRefreshLayout, tvCreditFirst,
          tvCreditFirstPrice, tvCreditSecond, tvCreditSecondPrice);
    }
    // Reached only by a break; getResourceName converts the numeric id to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
