/*
 * Binds the activity_buy_second layout. Either inflate overload creates the tree and hands its
 * root to bind. bind looks up the buy_second_fragment_container FrameLayout and pairs it with the
 * root in an immutable holder. The root must be a LinearLayout, and the container must exist
 * somewhere under it; otherwise bind throws instead of producing a holder.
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

public final class ActivityBuySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buySecondFragmentContainer;

  private ActivityBuySecondBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buySecondFragmentContainer) {
    this.rootView = rootView;
    this.buySecondFragmentContainer = buySecondFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-based LayoutParams and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the returned view as
    // the layout root, which is what bind expects. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_buy_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySecondBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.buy_second_fragment_container;
      FrameLayout buySecondFragmentContainer = rootView.findViewById(id);
      if (buySecondFragmentContainer == null) {
        break missingId;
      }

      // All lookups succeeded. Casting to LinearLayout throws ClassCastException if the inflated
      // or supplied root is some other view type.
      return new ActivityBuySecondBinding((LinearLayout) rootView, buySecondFragmentContainer);
    }
    // The numeric id is converted to its resource name for the exception message. An id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
