/*
 * Binds the activity_web_purchase layout, whose root is a StatusRelativeLayout, to typed fields
 * for an ImageView, a RelativeLayout, two TextViews and a BaseWebView. Each inflate overload
 * produces the root and hands it to bind, which resolves every child by id and throws if any is
 * absent. The root itself doubles as the rlStatus field, so getRoot and rlStatus return the same
 * object.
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
import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.base.widget.StatusRelativeLayout;

public final class ActivityWebPurchaseBinding implements ViewBinding {
  @NonNull
  private final StatusRelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout rlError;

  /**
   * Set from the root in bind, not from an id lookup.
   */
  @NonNull
  public final StatusRelativeLayout rlStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final BaseWebView wv;

  private ActivityWebPurchaseBinding(@NonNull StatusRelativeLayout rootView,
      @NonNull ImageView ivError, @NonNull RelativeLayout rlError,
      @NonNull StatusRelativeLayout rlStatus, @NonNull TextView tvError, @NonNull TextView tvRetry,
      @NonNull BaseWebView wv) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.rlError = rlError;
    this.rlStatus = rlStatus;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
    this.wv = wv;
  }

  @Override
  @NonNull
  public StatusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachToParent set to true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_web_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_error;
      // With iv_error present and rl_error absent, id holds R.id.rl_error when the break runs, so
      // the exception names rl_error.
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      // rlStatus is the root itself, so there is no lookup or null check and id keeps
      // R.id.rl_error until the next assignment; this cast and the one in the constructor call
      // both throw ClassCastException if the root is not a StatusRelativeLayout.
      StatusRelativeLayout rlStatus = (StatusRelativeLayout) rootView;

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

      id = R.id.wv;
      // Last lookup; getting past it means all five child views were found.
      BaseWebView wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityWebPurchaseBinding((StatusRelativeLayout) rootView, ivError, rlError,
          rlStatus, tvError, tvRetry, wv);
    }
    // Only reached through a break, at which point id holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
