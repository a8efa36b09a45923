/*
 * Holds typed references to the views of the purchase history screen, so callers do not have to
 * repeat id lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves each required child by id and creates the immutable holder. Callers that already have
 * an inflated root can call bind on it directly. The root must be a RelativeLayout, because bind
 * casts it to that type for both the root field and the status field.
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

public final class FragmentPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RtlImageView closePurchaseResult;

  @NonNull
  public final RecyclerView recyclerPurchaseHistory;

  /**
   * Not found by id: bind assigns the root layout itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  private FragmentPurchaseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView closePurchaseResult, @NonNull RecyclerView recyclerPurchaseHistory,
      @NonNull RelativeLayout rlStatus) {
    this.rootView = rootView;
    this.closePurchaseResult = closePurchaseResult;
    this.recyclerPurchaseHistory = recyclerPurchaseHistory;
    this.rlStatus = rlStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterward; if attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Every failed lookup jumps to one shared error path with id still holding the id being
    // checked; for example, if the recycler is absent, the exception names the recycler's id.
    missingId: {
      id = R.id.close_purchase_result;
      RtlImageView closePurchaseResult = rootView.findViewById(id);
      if (closePurchaseResult == null) {
        break missingId;
      }

      id = R.id.recycler_purchase_history;
      RecyclerView recyclerPurchaseHistory = rootView.findViewById(id);
      if (recyclerPurchaseHistory == null) {
        break missingId;
      }

      // Needs no null check because it reuses the root; a root that is not a RelativeLayout throws
      // ClassCastException here instead of reaching the error path.
      RelativeLayout rlStatus = (RelativeLayout) rootView;

      return new FragmentPurchaseHistoryBinding((RelativeLayout) rootView, closePurchaseResult,
          recyclerPurchaseHistory, rlStatus);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
