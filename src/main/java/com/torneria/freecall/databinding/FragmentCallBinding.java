/*
 * Gives typed access to the views of the fragment_call layout: a dial button, a dial-pad
 * container, a divider, a TabLayout and a ViewPager under a RelativeLayout root. Each inflate
 * overload inflates the layout and passes the root to bind. bind resolves the five ids in a fixed
 * order and either returns the immutable holder or throws a NullPointerException naming the first
 * id not found. Pairing the tabs with the pager is not done here.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torneria.freecall.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton callDialBtn;

  @NonNull
  public final RelativeLayout callDialPadContainer;

  @NonNull
  public final View callDivider;

  @NonNull
  public final TabLayout callTablayout;

  @NonNull
  public final ViewPager callViewpager;

  private FragmentCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton callDialBtn,
      @NonNull RelativeLayout callDialPadContainer, @NonNull View callDivider,
      @NonNull TabLayout callTablayout, @NonNull ViewPager callViewpager) {
    this.rootView = rootView;
    this.callDialBtn = callDialBtn;
    this.callDialPadContainer = callDialPadContainer;
    this.callDivider = callDivider;
    this.callTablayout = callTablayout;
    this.callViewpager = callViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent, which is what bind must
    // receive; when attachToParent is true the root is added afterwards, and a null parent then
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so that, after a break, it identifies the view that failed;
    // with several missing, the earliest in the order dial button, container, divider, tabs, pager
    // is reported.
    missingId: {
      id = R.id.call_dial_btn;
      ImageButton callDialBtn = rootView.findViewById(id);
      if (callDialBtn == null) {
        break missingId;
      }

      id = R.id.call_dial_pad_container;
      RelativeLayout callDialPadContainer = rootView.findViewById(id);
      if (callDialPadContainer == null) {
        break missingId;
      }

      id = R.id.call_divider;
      View callDivider = rootView.findViewById(id);
      if (callDivider == null) {
        break missingId;
      }

      id = R.id.call_tablayout;
      TabLayout callTablayout = rootView.findViewById(id);
      if (callTablayout == null) {
        break missingId;
      }

      id = R.id.call_viewpager;
      ViewPager callViewpager = rootView.findViewById(id);
      if (callViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws a
      // ClassCastException here.
      return new FragmentCallBinding((RelativeLayout) rootView, callDialBtn, callDialPadContainer,
          callDivider, callTablayout, callViewpager);
    }
    // Converts the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
