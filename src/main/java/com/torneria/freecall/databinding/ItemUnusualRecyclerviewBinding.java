/*
 * Wraps one inflated layout with a RelativeLayout root. That layout holds text views, a progress
 * bar, a ShadowView and four LinearLayout panels, and callers reach each child through a final
 * field instead of repeated lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind resolves every child by id once and builds the instance through the private
 * constructor, and it can also be called directly on a view inflated elsewhere. getRoot returns
 * that same root. bind throws as soon as it meets a child id it cannot find, naming that id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

/**
 * Every view field is set once in the constructor and never reassigned, so a binding stays tied to
 * the exact view tree that was passed to bind.
 */
public final class ItemUnusualRecyclerviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUnusualCredit;

  @NonNull
  public final LinearLayout llUnusualDoneStatus;

  @NonNull
  public final LinearLayout llUnusualLoadingStatus;

  @NonNull
  public final LinearLayout llUnusualRetryStatus;

  @NonNull
  public final ProgressBar prizeListProgress;

  /**
   * bind assigns the found view to this type, so the layout must declare a ShadowView, or a
   * subclass of it, under this id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ShadowView shadowUnusualRetryBtn;

  @NonNull
  public final TextView tvUnusualCredit;

  @NonNull
  public final TextView tvUnusualDate;

  @NonNull
  public final TextView tvUnusualDesc;

  @NonNull
  public final TextView tvUnusualDone;

  @NonNull
  public final TextView tvUnusualDoneDesc;

  @NonNull
  public final TextView tvUnusualLoadingDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemUnusualRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUnusualCredit, @NonNull LinearLayout llUnusualDoneStatus,
      @NonNull LinearLayout llUnusualLoadingStatus, @NonNull LinearLayout llUnusualRetryStatus,
      @NonNull ProgressBar prizeListProgress, @NonNull ShadowView shadowUnusualRetryBtn,
      @NonNull TextView tvUnusualCredit, @NonNull TextView tvUnusualDate,
      @NonNull TextView tvUnusualDesc, @NonNull TextView tvUnusualDone,
      @NonNull TextView tvUnusualDoneDesc, @NonNull TextView tvUnusualLoadingDesc) {
    this.rootView = rootView;
    this.llUnusualCredit = llUnusualCredit;
    this.llUnusualDoneStatus = llUnusualDoneStatus;
    this.llUnusualLoadingStatus = llUnusualLoadingStatus;
    this.llUnusualRetryStatus = llUnusualRetryStatus;
    this.prizeListProgress = prizeListProgress;
    this.shadowUnusualRetryBtn = shadowUnusualRetryBtn;
    this.tvUnusualCredit = tvUnusualCredit;
    this.tvUnusualDate = tvUnusualDate;
    this.tvUnusualDesc = tvUnusualDesc;
    this.tvUnusualDone = tvUnusualDone;
    this.tvUnusualDoneDesc = tvUnusualDoneDesc;
    this.tvUnusualLoadingDesc = tvUnusualLoadingDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnusualRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnusualRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from parent without adding it. Adding happens on the next lines only when requested,
    // and then parent must be non-null for addView to be called on it.
    View root = inflater.inflate(R.layout.item_unusual_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnusualRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block is left with break as soon as a lookup returns null, and only a full pass
    // reaches the return. So falling out of the block means id holds the id of the missing view.
    // Example: if the first two ids resolve and ll_unusual_loading_status does not, id is that
    // third id when the block exits.
    missingId: {
      id = R.id.ll_unusual_credit;
      LinearLayout llUnusualCredit = rootView.findViewById(id);
      if (llUnusualCredit == null) {
        break missingId;
      }

      id = R.id.ll_unusual_done_status;
      LinearLayout llUnusualDoneStatus = rootView.findViewById(id);
      if (llUnusualDoneStatus == null) {
        break missingId;
      }

      id = R.id.ll_unusual_loading_status;
      LinearLayout llUnusualLoadingStatus = rootView.findViewById(id);
      if (llUnusualLoadingStatus == null) {
        break missingId;
      }

      id = R.id.ll_unusual_retry_status;
      LinearLayout llUnusualRetryStatus = rootView.findViewById(id);
      if (llUnusualRetryStatus == null) {
        break missingId;
      }

      id = R.id.prize_list_progress;
      ProgressBar prizeListProgress = rootView.findViewById(id);
      if (prizeListProgress == null) {
        break missingId;
      }

      id = R.id.shadow_unusual_retry_btn;
      ShadowView shadowUnusualRetryBtn = rootView.findViewById(id);
      if (shadowUnusualRetryBtn == null) {
        break missingId;
      }

      id = R.id.tv_unusual_credit;
      TextView tvUnusualCredit = rootView.findViewById(id);
      if (tvUnusualCredit == null) {
        break missingId;
      }

      id = R.id.tv_unusual_date;
      TextView tvUnusualDate = rootView.findViewById(id);
      if (tvUnusualDate == null) {
        break missingId;
      }

      id = R.id.tv_unusual_desc;
      TextView tvUnusualDesc = rootView.findViewById(id);
      if (tvUnusualDesc == null) {
        break missingId;
      }

      id = R.id.tv_unusual_done;
      TextView tvUnusualDone = rootView.findViewById(id);
      if (tvUnusualDone == null) {
        break missingId;
      }

      id = R.id.tv_unusual_done_desc;
      TextView tvUnusualDoneDesc = rootView.findViewById(id);
      if (tvUnusualDoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_unusual_loading_desc;
      TextView tvUnusualLoadingDesc = rootView.findViewById(id);
      if (tvUnusualLoadingDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemUnusualRecyclerviewBinding((RelativeLayout) rootView, llUnusualCredit,
          llUnusualDoneStatus, llUnusualLoadingStatus, llUnusualRetryStatus, prizeListProgress,
          shadowUnusualRetryBtn, tvUnusualCredit, tvUnusualDate, tvUnusualDesc, tvUnusualDone,
          tvUnusualDoneDesc, tvUnusualLoadingDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable; this path never returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
