/*
 * Binds a FrameLayout-rooted layout with an ImageView and a RecyclerView, giving typed access to
 * each. inflate builds the view tree and forwards its root to bind. bind checks both children in
 * turn and either returns the binding or throws naming the first missing id. getRoot returns the
 * root for insertion into a window or container.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutDisplayCallerNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView displayCallerIdCloseBtn;

  @NonNull
  public final RecyclerView displayCallerIdNumberListView;

  private LayoutDisplayCallerNumberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView displayCallerIdCloseBtn,
      @NonNull RecyclerView displayCallerIdNumberListView) {
    this.rootView = rootView;
    this.displayCallerIdCloseBtn = displayCallerIdCloseBtn;
    this.displayCallerIdNumberListView = displayCallerIdNumberListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, so the root comes back
    // detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_display_caller_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Two lookups run in order: if the close button is missing, the list is never searched and id
    // names the close button.
    missingId: {
      id = R.id.display_caller_id_close_btn;
      ImageView displayCallerIdCloseBtn = rootView.findViewById(id);
      if (displayCallerIdCloseBtn == null) {
        break missingId;
      }

      id = R.id.display_caller_id_number_list_view;
      RecyclerView displayCallerIdNumberListView = rootView.findViewById(id);
      if (displayCallerIdNumberListView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new LayoutDisplayCallerNumberBinding((FrameLayout) rootView, displayCallerIdCloseBtn,
          displayCallerIdNumberListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
