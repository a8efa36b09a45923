/*
 * Binds the activity_auth layout. inflate creates the tree and passes its root to bind. bind
 * requires a single FrameLayout descendant, auth_fragment_container, and wraps it with the
 * LinearLayout root in an immutable holder. If that view cannot be found, bind throws a
 * NullPointerException naming the id rather than returning a holder with a null field.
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

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout authFragmentContainer;

  private ActivityAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout authFragmentContainer) {
    this.rootView = rootView;
    this.authFragmentContainer = authFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent. The
    // parent only supplies LayoutParams here, and the addView call below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.auth_fragment_container;
      FrameLayout authFragmentContainer = rootView.findViewById(id);
      if (authFragmentContainer == null) {
        break missingId;
      }

      // This cast is a precondition: a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityAuthBinding((LinearLayout) rootView, authFragmentContainer);
    }
    // id still holds R.id.auth_fragment_container here, because it is the only lookup; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
