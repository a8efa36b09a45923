/*
 * Binds the activity_call_detail layout. inflate builds the tree and passes its root to bind. bind
 * finds the message_call_detail_relativeLayout RelativeLayout under that root and stores both in
 * final fields. bind requires a LinearLayout root and a view with that id. If the view is absent,
 * a NullPointerException with the id's resource name is thrown, and no holder exists.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityCallDetailBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts its argument to that type; getRoot returns
   * this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageCallDetailRelativeLayout;

  private ActivityCallDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageCallDetailRelativeLayout) {
    this.rootView = rootView;
    this.messageCallDetailRelativeLayout = messageCallDetailRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. The parent, if any, only
    // provides LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_call_detail, parent, false);
    // Manual attachment means a non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.message_call_detail_relativeLayout;
      // findViewById searches rootView and its descendants, so the RelativeLayout may sit at any
      // depth under the root.
      RelativeLayout messageCallDetailRelativeLayout = rootView.findViewById(id);
      if (messageCallDetailRelativeLayout == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityCallDetailBinding((LinearLayout) rootView, messageCallDetailRelativeLayout
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
