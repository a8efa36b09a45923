/*
 * Binds the view_num_price_detail layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds each required child by id and wraps them, with the root, in a
 * binding whose fields never change. The root must be a ShadowView, because bind casts it to one.
 * A missing child stops the lookup at once and throws a NullPointerException that names the
 * resource of the first id not found.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

public final class ViewNumPriceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same view that bind searched for
   * the children below.
   */
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final LinearLayout llNumPriceCredit;

  @NonNull
  public final LinearLayout llNumPriceMoney;

  @NonNull
  public final TextView tvNumOriginalMoney;

  @NonNull
  public final TextView tvNumPriceCredit;

  @NonNull
  public final TextView tvNumPriceMoney;

  @NonNull
  public final TextView tvNumPriceTitle;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ViewNumPriceDetailBinding(@NonNull ShadowView rootView,
      @NonNull LinearLayout llNumPriceCredit, @NonNull LinearLayout llNumPriceMoney,
      @NonNull TextView tvNumOriginalMoney, @NonNull TextView tvNumPriceCredit,
      @NonNull TextView tvNumPriceMoney, @NonNull TextView tvNumPriceTitle) {
    this.rootView = rootView;
    this.llNumPriceCredit = llNumPriceCredit;
    this.llNumPriceMoney = llNumPriceMoney;
    this.tvNumOriginalMoney = tvNumOriginalMoney;
    this.tvNumPriceCredit = tvNumPriceCredit;
    this.tvNumPriceMoney = tvNumPriceMoney;
    this.tvNumPriceTitle = tvNumPriceTitle;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_num_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumPriceDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the message can name the view
    // that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means all six views were found. The order of the checks decides which id is reported: if
    // both ll_num_price_credit and tv_num_price_title are absent, only ll_num_price_credit is
    // named.
    missingId: {
      id = R.id.ll_num_price_credit;
      LinearLayout llNumPriceCredit = rootView.findViewById(R.id.ll_num_price_credit);
      if (llNumPriceCredit == null) {
        break missingId;
      }

      id = R.id.ll_num_price_money;
      LinearLayout llNumPriceMoney = rootView.findViewById(R.id.ll_num_price_money);
      if (llNumPriceMoney == null) {
        break missingId;
      }

      id = R.id.tv_num_original_money;
      TextView tvNumOriginalMoney = rootView.findViewById(R.id.tv_num_original_money);
      if (tvNumOriginalMoney == null) {
        break missingId;
      }

      id = R.id.tv_num_price_credit;
      TextView tvNumPriceCredit = rootView.findViewById(R.id.tv_num_price_credit);
      if (tvNumPriceCredit == null) {
        break missingId;
      }

      id = R.id.tv_num_price_money;
      TextView tvNumPriceMoney = rootView.findViewById(R.id.tv_num_price_money);
      if (tvNumPriceMoney == null) {
        break missingId;
      }

      id = R.id.tv_num_price_title;
      TextView tvNumPriceTitle = rootView.findViewById(R.id.tv_num_price_title);
      if (tvNumPriceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShadowView.
      return new ViewNumPriceDetailBinding((ShadowView) rootView, llNumPriceCredit, llNumPriceMoney,
          tvNumOriginalMoney, tvNumPriceCredit, tvNumPriceMoney, tvNumPriceTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
