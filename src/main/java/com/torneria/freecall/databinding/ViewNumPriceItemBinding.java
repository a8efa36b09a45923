/*
 * Binds the view_num_price_item layout: a LinearLayout root holding two NumberPriceDetailView
 * children with ids num_price_detail_credit and num_price_detail_money. inflate builds the tree
 * and delegates to bind, which looks up both children by id. bind throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.secondnumber.widget.NumberPriceDetailView;

public final class ViewNumPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPriceDetailView numPriceDetailCredit;

  @NonNull
  public final NumberPriceDetailView numPriceDetailMoney;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ViewNumPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPriceDetailView numPriceDetailCredit,
      @NonNull NumberPriceDetailView numPriceDetailMoney) {
    this.rootView = rootView;
    this.numPriceDetailCredit = numPriceDetailCredit;
    this.numPriceDetailMoney = numPriceDetailMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so that the returned view is the layout root; when
    // attaching is requested, the root is added to parent by hand and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_num_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run credit first, then money. id keeps the last lookup tried, so if both are missing
    // the message names num_price_detail_credit.
    missingId: {
      id = R.id.num_price_detail_credit;
      NumberPriceDetailView numPriceDetailCredit = rootView.findViewById(R.id.num_price_detail_credit);
      if (numPriceDetailCredit == null) {
        break missingId;
      }

      id = R.id.num_price_detail_money;
      NumberPriceDetailView numPriceDetailMoney = rootView.findViewById(R.id.num_price_detail_money);
      if (numPriceDetailMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ViewNumPriceItemBinding((LinearLayout) rootView, numPriceDetailCredit,
          numPriceDetailMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
