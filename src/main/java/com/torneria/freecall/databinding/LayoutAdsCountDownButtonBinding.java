/*
 * Binds a small layout made of an image button and a text view under a RelativeLayout root, giving
 * callers typed access to both. The inflate overloads create the layout and pass its root to bind,
 * which looks up each child by id and constructs the binding. bind on its own works for a view
 * that is already inflated. A missing child ends in an exception naming its id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutAdsCountDownButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adsCountDownImgBtn;

  @NonNull
  public final TextView adsCountDownTv;

  private LayoutAdsCountDownButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adsCountDownImgBtn, @NonNull TextView adsCountDownTv) {
    this.rootView = rootView;
    this.adsCountDownImgBtn = adsCountDownImgBtn;
    this.adsCountDownTv = adsCountDownTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root only gets layout params from parent here. Attaching
    // happens below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ads_count_down_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of the block skips the return, so id still holds the id of the first child not
    // found, e.g. ads_count_down_tv when only the button exists.
    missingId: {
      id = R.id.ads_count_down_img_btn;
      ImageButton adsCountDownImgBtn = rootView.findViewById(id);
      if (adsCountDownImgBtn == null) {
        break missingId;
      }

      id = R.id.ads_count_down_tv;
      TextView adsCountDownTv = rootView.findViewById(id);
      if (adsCountDownTv == null) {
        break missingId;
      }

      return new LayoutAdsCountDownButtonBinding((RelativeLayout) rootView, adsCountDownImgBtn,
          adsCountDownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
