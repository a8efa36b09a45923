/*
 * Binds the dialog_fragment_auth_bind_account layout: a LinearLayout root holding two
 * MaterialButtons, a close ImageView and a TextView. Either inflate overload creates the tree and
 * calls bind. bind looks up the four children in a fixed order and builds the binding only if all
 * are found. If one is absent, it throws a NullPointerException naming the first absent id.
 * Instances come only from bind, and their fields never change after construction.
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
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentAuthBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton facebookLogin;

  @NonNull
  public final MaterialButton googleLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBindTips;

  private DialogFragmentAuthBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton facebookLogin, @NonNull MaterialButton googleLogin,
      @NonNull ImageView ivClose, @NonNull TextView tvBindTips) {
    this.rootView = rootView;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.ivClose = ivClose;
    this.tvBindTips = tvBindTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the root is built with parent's layout params but not
    // attached, and attachment is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_auth_bind_account, parent, false);
    // Needs a non-null parent when true; otherwise addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookup order is facebook_login, google_login, iv_close, tv_bind_tips, so with the first
      // two both absent the error names facebook_login.
      id = R.id.facebook_login;
      MaterialButton facebookLogin = rootView.findViewById(id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      MaterialButton googleLogin = rootView.findViewById(id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_tips;
      TextView tvBindTips = rootView.findViewById(id);
      if (tvBindTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new DialogFragmentAuthBindAccountBinding((LinearLayout) rootView, facebookLogin,
          googleLogin, ivClose, tvBindTips);
    }
    // Only reached when a break fired, so id refers to the absent view; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
