/*
 * Wraps the root of the layout_second_number_expired_tips layout and exposes no child views.
 * inflate creates the layout and passes its root to bind, which checks it for null and casts it.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutSecondNumberExpiredTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSecondNumberExpiredTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondNumberExpiredTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondNumberExpiredTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent at this point; attachToParent true needs a non-null
    // parent since addView follows.
    View root = inflater.inflate(R.layout.layout_second_number_expired_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondNumberExpiredTipsBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named rootView, in spite of the NonNull
    // annotation on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutSecondNumberExpiredTipsBinding((LinearLayout) rootView);
  }
}
