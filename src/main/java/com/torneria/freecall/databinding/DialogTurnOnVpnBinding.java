/*
 * Binds the dialog_turn_on_vpn layout, whose root is a RelativeLayout holding one required
 * TextView, and throws if that TextView is missing.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogTurnOnVpnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView turnOnVpnTurnOnBtn;

  private DialogTurnOnVpnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView turnOnVpnTurnOnBtn) {
    this.rootView = rootView;
    this.turnOnVpnTurnOnBtn = turnOnVpnTurnOnBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOnVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added to parent only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogTurnOnVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_turn_on_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnVpnBinding bind(@NonNull View rootView) {
    // With a single child, the lookup and its null check are written inline, without the labeled
    // block used in the larger bindings.
    TextView turnOnVpnTurnOnBtn = rootView.findViewById(R.id.turn_on_vpn_turn_on_btn);
    if (turnOnVpnTurnOnBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.turn_on_vpn_turn_on_btn)));
    }

    // The root is cast to RelativeLayout, and a root of any other type fails with a
    // ClassCastException.
    return new DialogTurnOnVpnBinding((RelativeLayout) rootView, turnOnVpnTurnOnBtn);
  }
}
