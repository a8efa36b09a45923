/*
 * Wraps the unusual orders screen's layout in typed fields: a close button, a recycler for the
 * order list and a status container. inflate builds the layout and calls bind. bind looks up the
 * two required children, reuses the root as the status container, and throws naming the first
 * absent id. The root must be a RelativeLayout for both casts in bind to succeed.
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
import com.torneria.freecall.base.widget.RtlImageView;

public final class FragmentPurchaseUnusualOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RtlImageView closePurchaseResult;

  @NonNull
  public final RecyclerView recyclerUnusualOrders;

  /**
   * Points at the root layout, so it is identical to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  private FragmentPurchaseUnusualOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView closePurchaseResult, @NonNull RecyclerView recyclerUnusualOrders,
      @NonNull RelativeLayout rlStatus) {
    this.rootView = rootView;
    this.closePurchaseResult = closePurchaseResult;
    this.recyclerUnusualOrders = recyclerUnusualOrders;
    this.rlStatus = rlStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseUnusualOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseUnusualOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually only when asked; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_purchase_unusual_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseUnusualOrdersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A null from either lookup breaks out of the block, skipping construction and carrying the
    // failing id to the shared error path.
    missingId: {
      id = R.id.close_purchase_result;
      RtlImageView closePurchaseResult = rootView.findViewById(id);
      if (closePurchaseResult == null) {
        break missingId;
      }

      id = R.id.recycler_unusual_orders;
      RecyclerView recyclerUnusualOrders = rootView.findViewById(id);
      if (recyclerUnusualOrders == null) {
        break missingId;
      }

      // Cannot fail as a lookup since no id is searched; a root of a different class throws
      // ClassCastException here.
      RelativeLayout rlStatus = (RelativeLayout) rootView;

      return new FragmentPurchaseUnusualOrdersBinding((RelativeLayout) rootView, closePurchaseResult,
          recyclerUnusualOrders, rlStatus);
    }
    // With the recycler absent, for example, id still holds R.id.recycler_unusual_orders, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
