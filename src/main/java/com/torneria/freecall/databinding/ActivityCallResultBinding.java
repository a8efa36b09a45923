/*
 * Binds the activity_call_result layout, whose LinearLayout root holds nine FrameLayout
 * containers. Both inflate overloads create the tree and pass its root to bind, which looks up all
 * nine by id in a fixed order. A holder is built only when every lookup succeeds, so all its
 * public fields are non-null. The first id that cannot be found stops the lookups, and its
 * resource name is reported in a NullPointerException. Callers get the views only through the
 * public final fields, plus getRoot.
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

public final class ActivityCallResultBinding implements ViewBinding {
  /**
   * This root is the view passed to bind, cast to LinearLayout. A root of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerCallResultLayout;

  @NonNull
  public final FrameLayout creditCallResultLayout;

  @NonNull
  public final FrameLayout flNativeContainer;

  @NonNull
  public final FrameLayout inviteCallResultLayout;

  @NonNull
  public final FrameLayout likeCallResultLayout;

  @NonNull
  public final FrameLayout messageCallResultLayout;

  @NonNull
  public final FrameLayout purchaseCallResultLayout;

  @NonNull
  public final FrameLayout reviewCallResultLayout;

  @NonNull
  public final FrameLayout shareCallResultLayout;

  /**
   * Private, so instances come only from bind, once all nine containers have been found.
   */
  private ActivityCallResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerCallResultLayout, @NonNull FrameLayout creditCallResultLayout,
      @NonNull FrameLayout flNativeContainer, @NonNull FrameLayout inviteCallResultLayout,
      @NonNull FrameLayout likeCallResultLayout, @NonNull FrameLayout messageCallResultLayout,
      @NonNull FrameLayout purchaseCallResultLayout, @NonNull FrameLayout reviewCallResultLayout,
      @NonNull FrameLayout shareCallResultLayout) {
    this.rootView = rootView;
    this.bannerCallResultLayout = bannerCallResultLayout;
    this.creditCallResultLayout = creditCallResultLayout;
    this.flNativeContainer = flNativeContainer;
    this.inviteCallResultLayout = inviteCallResultLayout;
    this.likeCallResultLayout = likeCallResultLayout;
    this.messageCallResultLayout = messageCallResultLayout;
    this.purchaseCallResultLayout = purchaseCallResultLayout;
    this.reviewCallResultLayout = reviewCallResultLayout;
    this.shareCallResultLayout = shareCallResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned with its concrete LinearLayout type, so no cast is needed to use
    // LinearLayout methods.
    return rootView;
  }

  @NonNull
  public static ActivityCallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore has no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent. With true,
    // bind would receive the parent and search or cast the wrong view. A non-null parent is still
    // used to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_call_result, parent, false);
    // Attaching is done here instead of by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before each of the nine lookups, so after a break it names the failing
      // view. For example, if the first three containers exist but invite_call_result_layout does
      // not, id is left as R.id.invite_call_result_layout.
      id = R.id.banner_call_result_layout;
      FrameLayout bannerCallResultLayout = rootView.findViewById(id);
      if (bannerCallResultLayout == null) {
        break missingId;
      }

      id = R.id.credit_call_result_layout;
      FrameLayout creditCallResultLayout = rootView.findViewById(id);
      if (creditCallResultLayout == null) {
        break missingId;
      }

      id = R.id.fl_native_container;
      FrameLayout flNativeContainer = rootView.findViewById(id);
      if (flNativeContainer == null) {
        break missingId;
      }

      id = R.id.invite_call_result_layout;
      FrameLayout inviteCallResultLayout = rootView.findViewById(id);
      if (inviteCallResultLayout == null) {
        break missingId;
      }

      id = R.id.like_call_result_layout;
      FrameLayout likeCallResultLayout = rootView.findViewById(id);
      if (likeCallResultLayout == null) {
        break missingId;
      }

      id = R.id.message_call_result_layout;
      FrameLayout messageCallResultLayout = rootView.findViewById(id);
      if (messageCallResultLayout == null) {
        break missingId;
      }

      id = R.id.purchase_call_result_layout;
      FrameLayout purchaseCallResultLayout = rootView.findViewById(id);
      if (purchaseCallResultLayout == null) {
        break missingId;
      }

      id = R.id.review_call_result_layout;
      FrameLayout reviewCallResultLayout = rootView.findViewById(id);
      if (reviewCallResultLayout == null) {
        break missingId;
      }

      id = R.id.share_call_result_layout;
      FrameLayout shareCallResultLayout = rootView.findViewById(id);
      if (shareCallResultLayout == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. The argument order must match the
      // constructor parameters, which are all FrameLayout, so a swap would compile without error.
      return new ActivityCallResultBinding((LinearLayout) rootView, bannerCallResultLayout,
          creditCallResultLayout, flNativeContainer, inviteCallResultLayout, likeCallResultLayout,
          messageCallResultLayout, purchaseCallResultLayout, reviewCallResultLayout,
          shareCallResultLayout);
    }
    // Maps the numeric id to its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
