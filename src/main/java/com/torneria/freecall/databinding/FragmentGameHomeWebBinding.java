/*
 * Binds the game home web layout: inflate builds R.layout.fragment_game_home_web, and bind
 * collects a frame for web content and a loading view under a RelativeLayout root. The two are
 * found in a fixed order, and the first missing one is reported by resource name in a
 * NullPointerException.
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

public final class FragmentGameHomeWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final LoadingLayout gameHomeLoadingView;

  private FragmentGameHomeWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flWebview, @NonNull LoadingLayout gameHomeLoadingView) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.gameHomeLoadingView = gameHomeLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is used only for layout params, which keeps
    // attachment under the flag below.
    View root = inflater.inflate(R.layout.fragment_game_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHomeWebBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // R.id.fl_webview is also looked up by FragmentGameBinding; each search is scoped to
      // rootView's own tree, so the two layouts do not interfere.
      id = R.id.fl_webview;
      FrameLayout flWebview = rootView.findViewById(id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.game_home_loading_view;
      LoadingLayout gameHomeLoadingView = rootView.findViewById(id);
      if (gameHomeLoadingView == null) {
        break missingId;
      }

      return new FragmentGameHomeWebBinding((RelativeLayout) rootView, flWebview,
          gameHomeLoadingView);
    }
    // Runs only after a break, when id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
