/*
 * Gives typed access to the views of the fragment_buy_second_number layout: a FrameLayout root, an
 * action TextView and two LinearLayouts. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each required id in a fixed order. bind then either fills the immutable
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentBuySecondNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buySecondNumberActionBtn;

  @NonNull
  public final LinearLayout buySecondNumberCountryFlagContainer;

  @NonNull
  public final LinearLayout buySecondNumberRootView;

  private FragmentBuySecondNumberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buySecondNumberActionBtn,
      @NonNull LinearLayout buySecondNumberCountryFlagContainer,
      @NonNull LinearLayout buySecondNumberRootView) {
    this.rootView = rootView;
    this.buySecondNumberActionBtn = buySecondNumberActionBtn;
    this.buySecondNumberCountryFlagContainer = buySecondNumberCountryFlagContainer;
    this.buySecondNumberRootView = buySecondNumberRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySecondNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, and the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySecondNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // receives the layout's own root; the parent only supplies layout params. A true
    // attachToParent with a null parent fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy_second_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySecondNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; e.g. if
    // the action button is found but the flag container is not, the message names
    // buy_second_number_country_flag_container.
    missingId: {
      id = R.id.buy_second_number_action_btn;
      TextView buySecondNumberActionBtn = rootView.findViewById(id);
      if (buySecondNumberActionBtn == null) {
        break missingId;
      }

      id = R.id.buy_second_number_country_flag_container;
      LinearLayout buySecondNumberCountryFlagContainer = rootView.findViewById(id);
      if (buySecondNumberCountryFlagContainer == null) {
        break missingId;
      }

      id = R.id.buy_second_number_root_view;
      LinearLayout buySecondNumberRootView = rootView.findViewById(id);
      if (buySecondNumberRootView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view message.
      return new FragmentBuySecondNumberBinding((FrameLayout) rootView, buySecondNumberActionBtn,
          buySecondNumberCountryFlagContainer, buySecondNumberRootView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
