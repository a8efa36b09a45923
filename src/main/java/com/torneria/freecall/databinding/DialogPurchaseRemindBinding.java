/*
 * Binds the layout resource dialog_purchase_remind to two TextViews under a RelativeLayout root.
 * inflate builds the tree and calls bind. bind looks up each view by id and returns an instance
 * with final fields. A missing view makes bind throw instead.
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

public final class DialogPurchaseRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPurchaseRemindBtn;

  private DialogPurchaseRemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvPurchaseRemindBtn) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvPurchaseRemindBtn = tvPurchaseRemindBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent. attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // tv_close is checked before tv_purchase_remind_btn. If both are missing, the message names
    // tv_close.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_purchase_remind_btn;
      TextView tvPurchaseRemindBtn = rootView.findViewById(id);
      if (tvPurchaseRemindBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout.
      return new DialogPurchaseRemindBinding((RelativeLayout) rootView, tvClose,
          tvPurchaseRemindBtn);
    }
    // Gives the exception a readable package:type/entry name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
