/*
 * Turns the layout resource dialog_layout_feed_list_ext into an object with typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up seven child views by resource id
 * and stores them, with the root, in an instance whose fields are all final. The first six
 * children are CheckStatusItemView and the seventh is a CheckStatusItemSpecialView. Callers can
 * inflate a new tree or bind a tree they already hold. In both cases a missing child stops
 * construction with a NullPointerException that names the child.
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
import com.torneria.freecall.ui.CheckStatusItemSpecialView;
import com.torneria.freecall.ui.CheckStatusItemView;

public final class DialogLayoutFeedListExtBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once by bind and never reassigned, so each keeps pointing at the
   * same view object for the life of this binding.
   */
  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild1;

  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild2;

  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild3;

  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild4;

  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild5;

  @NonNull
  public final CheckStatusItemView rlFeedStatusIconNewChild6;

  @NonNull
  public final CheckStatusItemSpecialView rlFeedStatusIconNewChild7;

  /**
   * Private, so every instance comes from bind and has passed all seven null checks.
   */
  private DialogLayoutFeedListExtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild1,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild2,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild3,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild4,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild5,
      @NonNull CheckStatusItemView rlFeedStatusIconNewChild6,
      @NonNull CheckStatusItemSpecialView rlFeedStatusIconNewChild7) {
    this.rootView = rootView;
    this.rlFeedStatusIconNewChild1 = rlFeedStatusIconNewChild1;
    this.rlFeedStatusIconNewChild2 = rlFeedStatusIconNewChild2;
    this.rlFeedStatusIconNewChild3 = rlFeedStatusIconNewChild3;
    this.rlFeedStatusIconNewChild4 = rlFeedStatusIconNewChild4;
    this.rlFeedStatusIconNewChild5 = rlFeedStatusIconNewChild5;
    this.rlFeedStatusIconNewChild6 = rlFeedStatusIconNewChild6;
    this.rlFeedStatusIconNewChild7 = rlFeedStatusIconNewChild7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params, and the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so the inflater can build layout params suited
    // to the parent's type. The add is left to the next step. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_layout_feed_list_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if bind fails, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break skips the return and falls through to the throw. Lookups run in field order, so if
    // child3 and child5 are both missing, id ends up as child3's id.
    missingId: {
      id = R.id.rl_feed_status_icon_new_child1;
      CheckStatusItemView rlFeedStatusIconNewChild1 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild1 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child2;
      CheckStatusItemView rlFeedStatusIconNewChild2 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild2 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child3;
      CheckStatusItemView rlFeedStatusIconNewChild3 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild3 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child4;
      CheckStatusItemView rlFeedStatusIconNewChild4 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild4 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child5;
      CheckStatusItemView rlFeedStatusIconNewChild5 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild5 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child6;
      CheckStatusItemView rlFeedStatusIconNewChild6 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild6 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child7;
      CheckStatusItemSpecialView rlFeedStatusIconNewChild7 = rootView.findViewById(id);
      if (rlFeedStatusIconNewChild7 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all seven lookups succeed.
      return new DialogLayoutFeedListExtBinding((LinearLayout) rootView, rlFeedStatusIconNewChild1,
          rlFeedStatusIconNewChild2, rlFeedStatusIconNewChild3, rlFeedStatusIconNewChild4,
          rlFeedStatusIconNewChild5, rlFeedStatusIconNewChild6, rlFeedStatusIconNewChild7);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // com.torneria.freecall:id/rl_feed_status_icon_new_child7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
