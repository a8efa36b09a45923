/*
 * Binds the game box entrance layout, whose RelativeLayout root holds two GameEntranceItemView
 * children. inflate builds the tree from R.layout.fragment_game_box_entrance, and bind looks both
 * children up by ID. Both fields are non-null in any built instance, since bind throws rather than
 * returns when either lookup fails.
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
import com.torneria.freecall.game.widget.GameEntranceItemView;

public final class FragmentGameBoxEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameEntranceItemView gameFrogItemView;

  @NonNull
  public final GameEntranceItemView gameLightingItemView;

  private FragmentGameBoxEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull GameEntranceItemView gameFrogItemView,
      @NonNull GameEntranceItemView gameLightingItemView) {
    this.rootView = rootView;
    this.gameFrogItemView = gameFrogItemView;
    this.gameLightingItemView = gameLightingItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment is left to the flag.
    View root = inflater.inflate(R.layout.fragment_game_box_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // id tracks the lookup in progress, so the thrown message names the first child that is
    // missing.
    missingId: {
      id = R.id.game_frog_item_view;
      // If the view with this ID is not a GameEntranceItemView, this assignment fails with
      // ClassCastException, since findViewById's generic result is cast to the variable's type.
      GameEntranceItemView gameFrogItemView = rootView.findViewById(id);
      if (gameFrogItemView == null) {
        break missingId;
      }

      id = R.id.game_lighting_item_view;
      GameEntranceItemView gameLightingItemView = rootView.findViewById(id);
      if (gameLightingItemView == null) {
        break missingId;
      }

      return new FragmentGameBoxEntranceBinding((RelativeLayout) rootView, gameFrogItemView,
          gameLightingItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
