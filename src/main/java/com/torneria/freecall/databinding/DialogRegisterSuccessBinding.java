/*
 * Binds the layout resource dialog_register_success. bind finds five views by id and keeps them,
 * with the RelativeLayout root, in final fields: a LottieAnimationView from the Lottie library, an
 * ImageView, a LinearLayout and two TextViews. inflate builds the tree and hands its root to bind.
 * A missing view stops construction with a NullPointerException that names it.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Lottie view, referenced here only as a field. This class starts and configures no animation.
   */
  @NonNull
  public final LottieAnimationView fireworkAnim;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout nested somewhere under the RelativeLayout root, found by its own id.
   */
  @NonNull
  public final LinearLayout llRegisterSuccess;

  @NonNull
  public final TextView tvRegisterBtn;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Private, so each instance comes from bind after all five views were found.
   */
  private DialogRegisterSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fireworkAnim, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRegisterSuccess, @NonNull TextView tvRegisterBtn,
      @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.fireworkAnim = fireworkAnim;
    this.ivClose = ivClose;
    this.llRegisterSuccess = llRegisterSuccess;
    this.tvRegisterBtn = tvRegisterBtn;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that parent. It is added below if
    // requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind after the add leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The order is firework_anim, iv_close, ll_register_success, tv_register_btn, then
    // tv_register_title. For example, if the close icon and the title are both missing, id holds
    // iv_close at the throw.
    missingId: {
      id = R.id.firework_anim;
      LottieAnimationView fireworkAnim = rootView.findViewById(id);
      if (fireworkAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_register_success;
      LinearLayout llRegisterSuccess = rootView.findViewById(id);
      if (llRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_register_btn;
      TextView tvRegisterBtn = rootView.findViewById(id);
      if (tvRegisterBtn == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = rootView.findViewById(id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new DialogRegisterSuccessBinding((RelativeLayout) rootView, fireworkAnim, ivClose,
          llRegisterSuccess, tvRegisterBtn, tvRegisterTitle);
    }
    // For example, this yields com.torneria.freecall:id/tv_register_title, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
