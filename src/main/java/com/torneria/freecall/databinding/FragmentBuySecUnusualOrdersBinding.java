/*
 * Binds fragment_buy_sec_unusual_orders, a RelativeLayout root with the RecyclerView
 * recycler_unusual_orders inside it. bind makes that single id lookup and throws a
 * NullPointerException naming the id if it is absent. rlStatus is the root itself, so it and
 * getRoot return the same view.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentBuySecUnusualOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerUnusualOrders;

  @NonNull
  public final RelativeLayout rlStatus;

  private FragmentBuySecUnusualOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerUnusualOrders, @NonNull RelativeLayout rlStatus) {
    this.rootView = rootView;
    this.recyclerUnusualOrders = recyclerUnusualOrders;
    this.rlStatus = rlStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySecUnusualOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySecUnusualOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, addView attaches the view afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_sec_unusual_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySecUnusualOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_unusual_orders;
      RecyclerView recyclerUnusualOrders = rootView.findViewById(id);
      if (recyclerUnusualOrders == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root of another type throws
      // ClassCastException, and the only possible missing-id failure is the RecyclerView above.
      RelativeLayout rlStatus = (RelativeLayout) rootView;

      return new FragmentBuySecUnusualOrdersBinding((RelativeLayout) rootView,
          recyclerUnusualOrders, rlStatus);
    }
    // Reachable only after the RecyclerView lookup fails, so id here is always
    // recycler_unusual_orders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
