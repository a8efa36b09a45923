/*
 * Binds the fragment_base_web layout: a RelativeLayout root with the LoadingLayout
 * base_loading_view and the FrameLayout fl_webview beneath it. inflate hands the root to bind,
 * which looks up both children by id and throws a NullPointerException naming the first one that
 * is absent.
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
import com.torneria.freecall.common.ui.widget.LoadingLayout;

public final class FragmentBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout baseLoadingView;

  @NonNull
  public final FrameLayout flWebview;

  private FragmentBaseWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout baseLoadingView, @NonNull FrameLayout flWebview) {
    this.rootView = rootView;
    this.baseLoadingView = baseLoadingView;
    this.flWebview = flWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout params. addView attaches
    // the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The loading view is checked before the frame, so if both are missing the message names
    // base_loading_view.
    missingId: {
      id = R.id.base_loading_view;
      LoadingLayout baseLoadingView = rootView.findViewById(id);
      if (baseLoadingView == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = rootView.findViewById(id);
      if (flWebview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new FragmentBaseWebBinding((RelativeLayout) rootView, baseLoadingView, flWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
