/*
 * Binds the limited-auth main layout, whose ConstraintLayout root holds two MaterialButton views,
 * an ImageView, a RelativeLayout and three TextViews. inflate builds
 * R.layout.fragment_limited_auth_main and hands the tree to bind, which looks up these seven
 * required views in a fixed order. The first lookup that returns null ends the search and is
 * reported in a NullPointerException; otherwise one instance is built holding every view.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLimitedAuthMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton comes from the Material Components library; the view with this ID must be one,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton facebookLogin;

  @NonNull
  public final MaterialButton googleLogin;

  @NonNull
  public final ImageView ivLimitedBg;

  @NonNull
  public final RelativeLayout rlVisitor;

  @NonNull
  public final TextView tvLimitedAuthContinue;

  @NonNull
  public final TextView tvLimitedAuthWelcome;

  @NonNull
  public final TextView visitorLogin;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentLimitedAuthMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facebookLogin, @NonNull MaterialButton googleLogin,
      @NonNull ImageView ivLimitedBg, @NonNull RelativeLayout rlVisitor,
      @NonNull TextView tvLimitedAuthContinue, @NonNull TextView tvLimitedAuthWelcome,
      @NonNull TextView visitorLogin) {
    this.rootView = rootView;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.ivLimitedBg = ivLimitedBg;
    this.rlVisitor = rlVisitor;
    this.tvLimitedAuthContinue = tvLimitedAuthContinue;
    this.tvLimitedAuthWelcome = tvLimitedAuthWelcome;
    this.visitorLogin = visitorLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params without attaching; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_limited_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // Lookups run from facebook_login first to visitor_login last. If google_login and
    // visitor_login were both absent, only google_login would be named, since the block exits at
    // the first miss.
    missingId: {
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

      id = R.id.iv_limited_bg;
      ImageView ivLimitedBg = rootView.findViewById(id);
      if (ivLimitedBg == null) {
        break missingId;
      }

      id = R.id.rl_visitor;
      RelativeLayout rlVisitor = rootView.findViewById(id);
      if (rlVisitor == null) {
        break missingId;
      }

      id = R.id.tv_limited_auth_continue;
      TextView tvLimitedAuthContinue = rootView.findViewById(id);
      if (tvLimitedAuthContinue == null) {
        break missingId;
      }

      id = R.id.tv_limited_auth_welcome;
      TextView tvLimitedAuthWelcome = rootView.findViewById(id);
      if (tvLimitedAuthWelcome == null) {
        break missingId;
      }

      id = R.id.visitor_login;
      TextView visitorLogin = rootView.findViewById(id);
      if (visitorLogin == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup; a different root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentLimitedAuthMainBinding((ConstraintLayout) rootView, facebookLogin,
          googleLogin, ivLimitedBg, rlVisitor, tvLimitedAuthContinue, tvLimitedAuthWelcome,
          visitorLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, giving text such as Missing required
    // view with ID: package:id/rl_visitor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
