/*
 * Binds a layout whose LinearLayout root holds one required FrameLayout. inflate ends in bind,
 * which returns the binding or throws a NullPointerException naming the absent ID.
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

public final class ActivityLimitedAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container under ID limited_auth_fragment_container; if that ID is missing, bind
   * throws before an instance exists.
   */
  @NonNull
  public final FrameLayout limitedAuthFragmentContainer;

  private ActivityLimitedAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout limitedAuthFragmentContainer) {
    this.rootView = rootView;
    this.limitedAuthFragmentContainer = limitedAuthFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitedAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_limited_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitedAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always reports this ID.
      id = R.id.limited_auth_fragment_container;
      FrameLayout limitedAuthFragmentContainer = rootView.findViewById(id);
      if (limitedAuthFragmentContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityLimitedAuthBinding((LinearLayout) rootView, limitedAuthFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
