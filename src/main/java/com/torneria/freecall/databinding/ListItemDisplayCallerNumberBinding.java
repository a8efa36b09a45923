/*
 * Inflates or wraps the list_item_display_caller_number layout, whose root is a ShadowView, and
 * exposes its single required TextView. inflate creates the view and passes it to bind, which
 * returns a binding or throws a NullPointerException naming the missing ID.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

public final class ListItemDisplayCallerNumberBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final TextView displayCallerNumber;

  private ListItemDisplayCallerNumberBinding(@NonNull ShadowView rootView,
      @NonNull TextView displayCallerNumber) {
    this.rootView = rootView;
    this.displayCallerNumber = displayCallerNumber;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_display_caller_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDisplayCallerNumberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.display_caller_number;
      TextView displayCallerNumber = rootView.findViewById(id);
      if (displayCallerNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowView; any other type throws ClassCastException.
      return new ListItemDisplayCallerNumberBinding((ShadowView) rootView, displayCallerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
