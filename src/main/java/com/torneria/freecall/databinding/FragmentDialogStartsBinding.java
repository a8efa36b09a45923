/*
 * Gives typed access to the views of the fragment_dialog_starts layout: five LikeButton views, an
 * ImageView, a LinearLayout and a RelativeLayout root. inflate builds the tree and passes it to
 * bind, and bind can also be called directly on an existing tree. bind looks each view up in a
 * fixed order and builds the binding only if all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.like.LikeButton;

/**
 * Instances come only from bind, through the private constructor, so each field points to a view
 * that was found in the tree.
 */
public final class FragmentDialogStartsBinding implements ViewBinding {
  /**
   * Root of the bound tree, obtained in bind by casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LikeButton fiveCallResultImageView;

  @NonNull
  public final LikeButton fourCallResultImageView;

  @NonNull
  public final ImageView ivDeny;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LikeButton oneCallResultImageView;

  @NonNull
  public final LikeButton threeCallResultImageView;

  @NonNull
  public final LikeButton twoCallResultImageView;

  /**
   * Stores the references only; bind has already checked each one for null.
   */
  private FragmentDialogStartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LikeButton fiveCallResultImageView, @NonNull LikeButton fourCallResultImageView,
      @NonNull ImageView ivDeny, @NonNull LinearLayout linearLayout,
      @NonNull LikeButton oneCallResultImageView, @NonNull LikeButton threeCallResultImageView,
      @NonNull LikeButton twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.ivDeny = ivDeny;
    this.linearLayout = linearLayout;
    this.oneCallResultImageView = oneCallResultImageView;
    this.threeCallResultImageView = threeCallResultImageView;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; a non-null parent only shapes the root's layout
    // parameters, and the root is added below when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_starts, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStartsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves the failed id in place. For example, if
    // iv_deny is absent, the exception names iv_deny and the later lookups are skipped.
    missingId: {
      id = R.id.five_call_result_imageView;
      // The result of findViewById is cast to LikeButton on assignment, so a view of another class
      // under this id fails here with a ClassCastException.
      LikeButton fiveCallResultImageView = rootView.findViewById(id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      LikeButton fourCallResultImageView = rootView.findViewById(id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.iv_deny;
      ImageView ivDeny = rootView.findViewById(id);
      if (ivDeny == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.one_call_result_imageView;
      LikeButton oneCallResultImageView = rootView.findViewById(id);
      if (oneCallResultImageView == null) {
        break missingId;
      }

      id = R.id.three_call_result_imageView;
      LikeButton threeCallResultImageView = rootView.findViewById(id);
      if (threeCallResultImageView == null) {
        break missingId;
      }

      id = R.id.two_call_result_imageView;
      LikeButton twoCallResultImageView = rootView.findViewById(id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // Reached only when all seven views are found; the cast requires a RelativeLayout root.
      return new FragmentDialogStartsBinding((RelativeLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, ivDeny, linearLayout, oneCallResultImageView,
          threeCallResultImageView, twoCallResultImageView);
    }
    // getResourceName gives the full name of the missing id for the message, in place of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
