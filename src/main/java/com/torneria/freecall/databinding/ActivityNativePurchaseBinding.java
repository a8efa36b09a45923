/*
 * Wraps the activity_native_purchase layout in an object that holds its LinearLayout root and the
 * one FrameLayout child found by id. Both inflate overloads build the view tree and pass it to
 * bind, which can also be used on a tree inflated elsewhere. If the child is missing, bind throws
 * instead of leaving a null field.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityNativePurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout purchaseFragmentContainer;

  private ActivityNativePurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout purchaseFragmentContainer) {
    this.rootView = rootView;
    this.purchaseFragmentContainer = purchaseFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_native_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativePurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.purchase_fragment_container;
      FrameLayout purchaseFragmentContainer = rootView.findViewById(id);
      if (purchaseFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityNativePurchaseBinding((LinearLayout) rootView, purchaseFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
