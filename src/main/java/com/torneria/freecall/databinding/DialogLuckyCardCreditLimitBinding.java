/*
 * Binds the layout resource dialog_lucky_card_credit_limit. inflate builds the tree and hands its
 * root to bind. bind finds two TextViews by id and keeps them, with the LinearLayout root, in
 * final fields. A missing view makes bind throw before any instance exists.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogLuckyCardCreditLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLuckyCardDialogDeny;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardCreditLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLuckyCardDialogDeny, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.tvLuckyCardDialogDeny = tvLuckyCardDialogDeny;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attach, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params match the parent's type. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lucky_card_credit_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The deny view is checked before the get view. If both are absent, the message names
    // tv_lucky_card_dialog_deny.
    missingId: {
      id = R.id.tv_lucky_card_dialog_deny;
      TextView tvLuckyCardDialogDeny = rootView.findViewById(id);
      if (tvLuckyCardDialogDeny == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = rootView.findViewById(id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLuckyCardCreditLimitBinding((LinearLayout) rootView, tvLuckyCardDialogDeny,
          tvLuckyCardDialogGet);
    }
    // The thrown message reads "Missing required view with ID: " followed by the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
