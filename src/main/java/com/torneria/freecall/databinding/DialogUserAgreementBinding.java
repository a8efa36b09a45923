/*
 * Binds the dialog_user_agreement layout: a RelativeLayout root holding an agree button and a
 * BaseWebView. The inflate overloads build the tree and hand it to bind, which requires both
 * children and throws a NullPointerException naming the first one it cannot find.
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
import com.torneria.freecall.base.base.BaseWebView;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgreeUserAgreement;

  /**
   * Typed as the project's BaseWebView, so the layout must declare webview_user_agreement with
   * that class for the returned view to be assignable.
   */
  @NonNull
  public final BaseWebView webviewUserAgreement;

  private DialogUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAgreeUserAgreement, @NonNull BaseWebView webviewUserAgreement) {
    this.rootView = rootView;
    this.btnAgreeUserAgreement = btnAgreeUserAgreement;
    this.webviewUserAgreement = webviewUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added to parent when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The button is checked before the web view, so when both are missing the message names
    // btn_agree_user_agreement.
    missingId: {
      id = R.id.btn_agree_user_agreement;
      TextView btnAgreeUserAgreement = rootView.findViewById(id);
      if (btnAgreeUserAgreement == null) {
        break missingId;
      }

      id = R.id.webview_user_agreement;
      BaseWebView webviewUserAgreement = rootView.findViewById(id);
      if (webviewUserAgreement == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, and any other root type throws a
      // ClassCastException.
      return new DialogUserAgreementBinding((RelativeLayout) rootView, btnAgreeUserAgreement,
          webviewUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
