/*
 * Binds the activity_cat_home layout. inflate creates the tree, and bind finds the
 * home_content_container FrameLayout under the RelativeLayout root, storing both in final fields.
 * A holder exists only if that container is found and the root really is a RelativeLayout.
 * Otherwise bind throws, so the holder's fields are never null.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityCatHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout homeContentContainer;

  private ActivityCatHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout homeContentContainer) {
    this.rootView = rootView;
    this.homeContentContainer = homeContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root. With a non-null parent, that
    // parent still shapes the LayoutParams before the optional addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatHomeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.home_content_container;
      // findViewById also checks rootView itself and then its descendants, so the container may be
      // nested at any depth.
      FrameLayout homeContentContainer = rootView.findViewById(id);
      if (homeContentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCatHomeBinding((RelativeLayout) rootView, homeContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
