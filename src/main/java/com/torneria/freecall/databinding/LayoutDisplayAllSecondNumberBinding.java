/*
 * Binds a FrameLayout-rooted layout containing an ImageView and a RecyclerView, plus a second
 * reference to the root itself. inflate produces the view tree, and bind resolves the two children
 * by id. The root needs no lookup and is reused as flDisplaySecondNumberRoot. Callers reach the
 * list and the image through fields and the whole tree through getRoot.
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

public final class LayoutDisplayAllSecondNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView displayUserAllSecondNumberCloseBtn;

  @NonNull
  public final RecyclerView displayUserAllSecondNumberListView;

  /**
   * Points to the same object as rootView, since bind fills it from the cast root rather than from
   * a lookup; changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout flDisplaySecondNumberRoot;

  private LayoutDisplayAllSecondNumberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView displayUserAllSecondNumberCloseBtn,
      @NonNull RecyclerView displayUserAllSecondNumberListView,
      @NonNull FrameLayout flDisplaySecondNumberRoot) {
    this.rootView = rootView;
    this.displayUserAllSecondNumberCloseBtn = displayUserAllSecondNumberCloseBtn;
    this.displayUserAllSecondNumberListView = displayUserAllSecondNumberListView;
    this.flDisplaySecondNumberRoot = flDisplaySecondNumberRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayAllSecondNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayAllSecondNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_display_all_second_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayAllSecondNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.display_user_all_second_number_close_btn;
      ImageView displayUserAllSecondNumberCloseBtn = rootView.findViewById(id);
      if (displayUserAllSecondNumberCloseBtn == null) {
        break missingId;
      }

      id = R.id.display_user_all_second_number_list_view;
      RecyclerView displayUserAllSecondNumberListView = rootView.findViewById(id);
      if (displayUserAllSecondNumberListView == null) {
        break missingId;
      }

      // There is no id lookup or null check for this field: the root itself is used. A root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout flDisplaySecondNumberRoot = (FrameLayout) rootView;

      return new LayoutDisplayAllSecondNumberBinding((FrameLayout) rootView,
          displayUserAllSecondNumberCloseBtn, displayUserAllSecondNumberListView,
          flDisplaySecondNumberRoot);
    }
    // Only the two looked-up children can lead here, so the message always names one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
