/*
 * Gives typed access to the five LikeButton views of the fragment_result_like layout under a
 * RelativeLayout root. The inflate overloads produce the root and defer to bind. bind resolves the
 * children in the fixed order five, four, one, three, two and constructs the binding only after
 * all five are found. A failed lookup becomes a NullPointerException carrying the resource name of
 * that id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.like.LikeButton;

public final class FragmentResultLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LikeButton fiveCallResultImageView;

  @NonNull
  public final LikeButton fourCallResultImageView;

  @NonNull
  public final LikeButton oneCallResultImageView;

  @NonNull
  public final LikeButton threeCallResultImageView;

  @NonNull
  public final LikeButton twoCallResultImageView;

  private FragmentResultLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull LikeButton fiveCallResultImageView, @NonNull LikeButton fourCallResultImageView,
      @NonNull LikeButton oneCallResultImageView, @NonNull LikeButton threeCallResultImageView,
      @NonNull LikeButton twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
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
  public static FragmentResultLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the layout's
    // own root rather than the parent, which is what bind casts. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_result_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both the five and the two buttons are absent, the
      // exception names five_call_result_imageView.
      id = R.id.five_call_result_imageView;
      LikeButton fiveCallResultImageView = rootView.findViewById(id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      LikeButton fourCallResultImageView = rootView.findViewById(id);
      if (fourCallResultImageView == null) {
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

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentResultLikeBinding((RelativeLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, oneCallResultImageView, threeCallResultImageView,
          twoCallResultImageView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
