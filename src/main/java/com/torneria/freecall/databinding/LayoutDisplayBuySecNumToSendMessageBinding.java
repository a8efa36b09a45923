/*
 * Binds a ConstraintLayout-rooted layout with a plain View and a TextView, and keeps the root
 * under a second field. bind looks up the two children by id, reuses the root for
 * dialogGuideNumberMessageRoot without a lookup, and constructs the binding. inflate is a thin
 * wrapper that builds the tree and calls bind. A missing child stops bind with an exception that
 * names its id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutDisplayBuySecNumToSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the base View class, so any widget under this id satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout dialogGuideNumberMessageRoot;

  @NonNull
  public final TextView secondNumberGuidePageNextBtn;

  private LayoutDisplayBuySecNumToSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull ConstraintLayout dialogGuideNumberMessageRoot,
      @NonNull TextView secondNumberGuidePageNextBtn) {
    this.rootView = rootView;
    this.bg = bg;
    this.dialogGuideNumberMessageRoot = dialogGuideNumberMessageRoot;
    this.secondNumberGuidePageNextBtn = secondNumberGuidePageNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayBuySecNumToSendMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayBuySecNumToSendMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_display_buy_sec_num_to_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayBuySecNumToSendMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // Taken directly from rootView between the two lookups. It cannot be missing, so its
      // position does not change which id an error names.
      ConstraintLayout dialogGuideNumberMessageRoot = (ConstraintLayout) rootView;

      id = R.id.second_number_guide_page_next_btn;
      TextView secondNumberGuidePageNextBtn = rootView.findViewById(id);
      if (secondNumberGuidePageNextBtn == null) {
        break missingId;
      }

      return new LayoutDisplayBuySecNumToSendMessageBinding((ConstraintLayout) rootView, bg,
          dialogGuideNumberMessageRoot, secondNumberGuidePageNextBtn);
    }
    // Reached only when bg or second_number_guide_page_next_btn is absent; id holds whichever of
    // them failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
