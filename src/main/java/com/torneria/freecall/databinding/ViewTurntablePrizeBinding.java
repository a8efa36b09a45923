/*
 * Binds view_turntable_prize, whose root view is itself the ListView. bind therefore needs no
 * child lookup, and lvPrize and the root are the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ViewTurntablePrizeBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same instance as rootView, exposed under the list's own name.
   */
  @NonNull
  public final ListView lvPrize;

  private ViewTurntablePrizeBinding(@NonNull ListView rootView, @NonNull ListView lvPrize) {
    this.rootView = rootView;
    this.lvPrize = lvPrize;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTurntablePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTurntablePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so bind always receives the ListView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.view_turntable_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTurntablePrizeBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a binding with null fields
    // would be built instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so a root of any other type throws ClassCastException here.
    ListView lvPrize = (ListView) rootView;

    return new ViewTurntablePrizeBinding((ListView) rootView, lvPrize);
  }
}
