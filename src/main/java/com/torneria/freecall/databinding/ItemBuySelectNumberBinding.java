/*
 * Wraps the buy-flow number item layout and exposes the one TextView inside it. The root of that
 * layout is a ShadowView from the app's widget package. inflate creates the tree, and bind checks
 * that the text view exists before building the binding, throwing with the resource name
 * otherwise.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

public final class ItemBuySelectNumberBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final TextView tvFormatNumber;

  private ItemBuySelectNumberBinding(@NonNull ShadowView rootView,
      @NonNull TextView tvFormatNumber) {
    this.rootView = rootView;
    this.tvFormatNumber = tvFormatNumber;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuySelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuySelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The view is added to it afterward when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuySelectNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_format_number;
      TextView tvFormatNumber = rootView.findViewById(id);
      if (tvFormatNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root view is not a ShadowView.
      return new ItemBuySelectNumberBinding((ShadowView) rootView, tvFormatNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
