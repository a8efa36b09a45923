/*
 * Binds four views of the layout_register_selection layout, two RelativeLayout containers and two
 * ImageViews, under a LinearLayout root. inflate creates the layout and hands its root to bind.
 * bind resolves the views by ID in a fixed order and throws on the first missing one, so a built
 * instance never carries a null field.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutRegisterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two containers and the two image views are looked up independently by ID; bind does not
   * check that each image sits inside its container.
   */
  @NonNull
  public final RelativeLayout facebookLogin;

  @NonNull
  public final RelativeLayout googleLogin;

  @NonNull
  public final ImageView loginSelectionFacebookIv;

  @NonNull
  public final ImageView loginSelectionGoogleIv;

  private LayoutRegisterSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout facebookLogin, @NonNull RelativeLayout googleLogin,
      @NonNull ImageView loginSelectionFacebookIv, @NonNull ImageView loginSelectionGoogleIv) {
    this.rootView = rootView;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.loginSelectionFacebookIv = loginSelectionFacebookIv;
    this.loginSelectionGoogleIv = loginSelectionGoogleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by hand below, which
    // fails when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_register_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order is facebook_login, google_login, then the two image views; if both containers are
      // missing, only facebook_login is reported.
      id = R.id.facebook_login;
      RelativeLayout facebookLogin = rootView.findViewById(id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      RelativeLayout googleLogin = rootView.findViewById(id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.login_selection_facebook_iv;
      ImageView loginSelectionFacebookIv = rootView.findViewById(id);
      if (loginSelectionFacebookIv == null) {
        break missingId;
      }

      id = R.id.login_selection_google_iv;
      ImageView loginSelectionGoogleIv = rootView.findViewById(id);
      if (loginSelectionGoogleIv == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all four lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new LayoutRegisterSelectionBinding((LinearLayout) rootView, facebookLogin, googleLogin,
          loginSelectionFacebookIv, loginSelectionGoogleIv);
    }
    // The id assigned just before the failed lookup is turned into its resource name for the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
