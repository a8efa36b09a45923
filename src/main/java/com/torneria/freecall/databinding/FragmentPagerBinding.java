/*
 * Binds the pager layout, whose LinearLayout root holds two TextViews and an ImageView. inflate
 * builds R.layout.fragment_pager, and bind looks up the children by ID. The root view itself also
 * fills the welcomeFragment field, so getRoot and welcomeFragment return the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final LinearLayout welcomeFragment;

  @NonNull
  public final ImageView welcomeImage;

  private FragmentPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWelcomeMessage, @NonNull TextView tvWelcomeTitle,
      @NonNull LinearLayout welcomeFragment, @NonNull ImageView welcomeImage) {
    this.rootView = rootView;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.welcomeFragment = welcomeFragment;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent contributes only layout params; attachment
    // follows under the flag.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // The title and message views are checked before the image, and the first missing one is named
    // in the thrown message.
    missingId: {
      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = rootView.findViewById(id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The root is taken as welcomeFragment without findViewById, so it needs no null check and
      // does not update id. A root that is not a LinearLayout throws ClassCastException here,
      // before welcome_image is checked.
      LinearLayout welcomeFragment = (LinearLayout) rootView;

      id = R.id.welcome_image;
      ImageView welcomeImage = rootView.findViewById(id);
      if (welcomeImage == null) {
        break missingId;
      }

      return new FragmentPagerBinding((LinearLayout) rootView, tvWelcomeMessage, tvWelcomeTitle,
          welcomeFragment, welcomeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
