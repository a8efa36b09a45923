/*
 * Binds the message screen's layout: a ConstraintLayout root holding the required FrameLayout
 * fl_message_list. Either inflate overload reaches bind, which throws a NullPointerException
 * naming that ID if it is absent.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found by fl_message_list; bind never builds an instance without it.
   */
  @NonNull
  public final FrameLayout flMessageList;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageList) {
    this.rootView = rootView;
    this.flMessageList = flMessageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by addView only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_message_list;
      FrameLayout flMessageList = rootView.findViewById(id);
      if (flMessageList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, flMessageList);
    }
    // Names the one ID checked, since it is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
