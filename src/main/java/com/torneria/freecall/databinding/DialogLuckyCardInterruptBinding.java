/*
 * Binds the layout resource dialog_lucky_card_interrupt to one TextView plus its LinearLayout
 * root. Either inflate the tree or pass an existing root to bind. bind checks that the single view
 * exists before it builds an instance.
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

public final class DialogLuckyCardInterruptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardInterruptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so placing getRoot in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is added just below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lucky_card_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // With a single lookup, the throw path can only report tv_lucky_card_dialog_get.
    missingId: {
      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = rootView.findViewById(id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogLuckyCardInterruptBinding((LinearLayout) rootView, tvLuckyCardDialogGet);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
