/*
 * Binds the popup_small_delete layout, whose single required child is the tvDelete text view under
 * a LinearLayout root; inflate delegates to bind, which returns a binding only when that view is
 * found and otherwise throws naming its id.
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

public final class PopupSmallDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind after tvDelete has been found.
   */
  private PopupSmallDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmallDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmallDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root; when attaching is
    // requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_small_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmallDeleteBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id equals R.id.tv_delete whenever the block is left early, so the
    // error always names that view.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupSmallDeleteBinding((LinearLayout) rootView, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
