/*
 * Inflates or binds R.layout.view_common_error and holds its RelativeLayout root, one ImageView
 * and two TextViews as typed final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the holder only when every lookup succeeds, so an instance never carries
 * a null view.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ViewCommonErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  private ViewCommonErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull TextView tvError, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Attachment happens separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_common_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched. The
    // error below therefore names the first missing view in check order. For example, if iv_error
    // is found but tv_error is absent, tv_error is reported.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all three id checks pass.
      return new ViewCommonErrorBinding((RelativeLayout) rootView, ivError, tvError, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
