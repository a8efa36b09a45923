/*
 * Binds a LinearLayout-rooted layout with two text views and two nested LinearLayouts, so code can
 * update them without calling findViewById itself. inflate creates the view tree and forwards the
 * root to bind. bind resolves the four children in a fixed order and builds the instance only if
 * all are present; otherwise it throws naming the first absent id. getRoot hands back the same
 * root for adding to a screen or container.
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

public final class LayoutCallRateAndBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCallingTextView;

  @NonNull
  public final LinearLayout durationCallingLinearLayout;

  /**
   * The field type, not its name, is what counts: bind assigns the found view to a LinearLayout,
   * so the layout must declare a LinearLayout, or a subclass, under this id, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rateCallingRelativeLayout;

  @NonNull
  public final TextView rateCallingTextView;

  private LayoutCallRateAndBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCallingTextView,
      @NonNull LinearLayout durationCallingLinearLayout,
      @NonNull LinearLayout rateCallingRelativeLayout, @NonNull TextView rateCallingTextView) {
    this.rootView = rootView;
    this.balanceCallingTextView = balanceCallingTextView;
    this.durationCallingLinearLayout = durationCallingLinearLayout;
    this.rateCallingRelativeLayout = rateCallingRelativeLayout;
    this.rateCallingTextView = rateCallingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_rate_and_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Lookups run in declaration order, so when several children are missing only the first one
    // met is reported. For example, rate_calling_relativeLayout is reported ahead of
    // rate_calling_textView.
    missingId: {
      id = R.id.balance_calling_textView;
      TextView balanceCallingTextView = rootView.findViewById(id);
      if (balanceCallingTextView == null) {
        break missingId;
      }

      id = R.id.duration_calling_linearLayout;
      LinearLayout durationCallingLinearLayout = rootView.findViewById(id);
      if (durationCallingLinearLayout == null) {
        break missingId;
      }

      id = R.id.rate_calling_relativeLayout;
      LinearLayout rateCallingRelativeLayout = rootView.findViewById(id);
      if (rateCallingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rate_calling_textView;
      TextView rateCallingTextView = rootView.findViewById(id);
      if (rateCallingTextView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, matching the return type
      // of getRoot.
      return new LayoutCallRateAndBalanceBinding((LinearLayout) rootView, balanceCallingTextView,
          durationCallingLinearLayout, rateCallingRelativeLayout, rateCallingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
