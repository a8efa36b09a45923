/*
 * Wraps the root of the layout_display_guide_sec_num_page2 layout, with no child views exposed.
 * inflate creates the layout and hands its root to bind, which checks it for null and casts it.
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

public final class LayoutDisplayGuideSecNumPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDisplayGuideSecNumPage2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayGuideSecNumPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayGuideSecNumPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_display_guide_sec_num_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayGuideSecNumPage2Binding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any view other than a LinearLayout.
    return new LayoutDisplayGuideSecNumPage2Binding((LinearLayout) rootView);
  }
}
