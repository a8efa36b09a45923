/*
 * Binds the layout_display_guide_sec_num views (pager, status row and two text buttons) to typed
 * fields, so callers skip repeated lookups. An instance comes either from inflate, which inflates
 * the layout and then hands the root to bind, or from bind on an already inflated tree. bind looks
 * up each child by ID in a fixed order and throws on the first one absent, so a built instance
 * holds every field non-null.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torneria.freecall.R;

public final class LayoutDisplayGuideSecNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by ID: bind casts the root itself into it, so it is the same view
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRootGuideSecNum;

  @NonNull
  public final LinearLayout llSecNumGuideStatus;

  @NonNull
  public final TextView secondNumberGuidePageCloseBtn;

  @NonNull
  public final TextView secondNumberGuidePageNextBtn;

  @NonNull
  public final ViewPager vpGuideDialog;

  private LayoutDisplayGuideSecNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRootGuideSecNum, @NonNull LinearLayout llSecNumGuideStatus,
      @NonNull TextView secondNumberGuidePageCloseBtn,
      @NonNull TextView secondNumberGuidePageNextBtn, @NonNull ViewPager vpGuideDialog) {
    this.rootView = rootView;
    this.layoutRootGuideSecNum = layoutRootGuideSecNum;
    this.llSecNumGuideStatus = llSecNumGuideStatus;
    this.secondNumberGuidePageCloseBtn = secondNumberGuidePageCloseBtn;
    this.secondNumberGuidePageNextBtn = secondNumberGuidePageNextBtn;
    this.vpGuideDialog = vpGuideDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayGuideSecNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayGuideSecNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without attaching; attachment happens only below, on request. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_display_guide_sec_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayGuideSecNumBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any ID is
      // searched.
      ConstraintLayout layoutRootGuideSecNum = (ConstraintLayout) rootView;

      id = R.id.ll_sec_num_guide_status;
      LinearLayout llSecNumGuideStatus = rootView.findViewById(id);
      if (llSecNumGuideStatus == null) {
        break missingId;
      }

      id = R.id.second_number_guide_page_close_btn;
      TextView secondNumberGuidePageCloseBtn = rootView.findViewById(id);
      if (secondNumberGuidePageCloseBtn == null) {
        break missingId;
      }

      id = R.id.second_number_guide_page_next_btn;
      TextView secondNumberGuidePageNextBtn = rootView.findViewById(id);
      if (secondNumberGuidePageNextBtn == null) {
        break missingId;
      }

      id = R.id.vp_guide_dialog;
      ViewPager vpGuideDialog = rootView.findViewById(id);
      if (vpGuideDialog == null) {
        break missingId;
      }

      return new LayoutDisplayGuideSecNumBinding((ConstraintLayout) rootView,
          layoutRootGuideSecNum, llSecNumGuideStatus, secondNumberGuidePageCloseBtn,
          secondNumberGuidePageNextBtn, vpGuideDialog);
    }
    // id still holds the last ID assigned, the one whose lookup returned null; if the close button
    // is absent, the message names second_number_guide_page_close_btn and the next button and
    // pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
