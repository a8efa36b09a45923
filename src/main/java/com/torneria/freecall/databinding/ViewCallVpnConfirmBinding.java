/*
 * Binds the view_call_vpn_confirm layout, whose root is a RelativeLayout, and exposes its
 * checkbox, close image and text views as final fields. inflate builds the tree, and bind resolves
 * each id in order and throws with the resource name of the first one it cannot find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ViewCallVpnConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckNotNotify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCallErrorDesc;

  @NonNull
  public final TextView tvCallErrorNotNotify;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvVpnCloseBtn;

  /**
   * Private, and reached only from bind after every lookup has returned a non-null view.
   */
  private ViewCallVpnConfirmBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckNotNotify,
      @NonNull ImageView ivClose, @NonNull TextView tvCallErrorDesc,
      @NonNull TextView tvCallErrorNotNotify, @NonNull TextView tvContinue,
      @NonNull TextView tvVpnCloseBtn) {
    this.rootView = rootView;
    this.ckNotNotify = ckNotNotify;
    this.ivClose = ivClose;
    this.tvCallErrorDesc = tvCallErrorDesc;
    this.tvCallErrorNotNotify = tvCallErrorNotNotify;
    this.tvContinue = tvContinue;
    this.tvVpnCloseBtn = tvVpnCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallVpnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater gets parent only to build
   * LayoutParams and never attaches, so the root returned is the layout's own top view.
   */
  @NonNull
  public static ViewCallVpnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_call_vpn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallVpnConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.ck_not_notify;
      CheckBox ckNotNotify = rootView.findViewById(id);
      if (ckNotNotify == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_call_error_desc;
      TextView tvCallErrorDesc = rootView.findViewById(id);
      if (tvCallErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_call_error_not_notify;
      TextView tvCallErrorNotNotify = rootView.findViewById(id);
      if (tvCallErrorNotNotify == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_vpn_close_btn;
      TextView tvVpnCloseBtn = rootView.findViewById(id);
      if (tvVpnCloseBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child id was found.
      return new ViewCallVpnConfirmBinding((RelativeLayout) rootView, ckNotNotify, ivClose,
          tvCallErrorDesc, tvCallErrorNotNotify, tvContinue, tvVpnCloseBtn);
    }
    // Only the first missing id is reported, and the message gives its full resource name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
