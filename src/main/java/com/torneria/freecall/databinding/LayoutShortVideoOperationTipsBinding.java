/*
 * Binds the views of the layout_short_video_operation_tips layout: a Lottie animation view, a text
 * view, and the root LinearLayout, exposed a second time as the container field. inflate creates
 * the layout and delegates to bind, which finds the two children by ID and throws on the first
 * missing one.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.airbnb.lottie.LottieAnimationView;

public final class LayoutShortVideoOperationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView shortVideoOperationTipsAnimation;

  /**
   * Not found by ID: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout shortVideoOperationTipsContainer;

  @NonNull
  public final TextView shortVideoOperationTipsTv;

  private LayoutShortVideoOperationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView shortVideoOperationTipsAnimation,
      @NonNull LinearLayout shortVideoOperationTipsContainer,
      @NonNull TextView shortVideoOperationTipsTv) {
    this.rootView = rootView;
    this.shortVideoOperationTipsAnimation = shortVideoOperationTipsAnimation;
    this.shortVideoOperationTipsContainer = shortVideoOperationTipsContainer;
    this.shortVideoOperationTipsTv = shortVideoOperationTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used for layout params only; attachToParent true
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_short_video_operation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.short_video_operation_tips_animation;
      LottieAnimationView shortVideoOperationTipsAnimation = rootView.findViewById(id);
      if (shortVideoOperationTipsAnimation == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the animation view was found, and before the text view is
      // searched.
      LinearLayout shortVideoOperationTipsContainer = (LinearLayout) rootView;

      id = R.id.short_video_operation_tips_tv;
      TextView shortVideoOperationTipsTv = rootView.findViewById(id);
      if (shortVideoOperationTipsTv == null) {
        break missingId;
      }

      return new LayoutShortVideoOperationTipsBinding((LinearLayout) rootView,
          shortVideoOperationTipsAnimation, shortVideoOperationTipsContainer,
          shortVideoOperationTipsTv);
    }
    // id is the animation or the text view's ID, whichever lookup failed first; its resource name
    // goes into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
