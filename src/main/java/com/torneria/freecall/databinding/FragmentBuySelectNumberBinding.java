/*
 * Gives typed access to the views of the fragment_buy_select_number layout, including a nested
 * ViewCommonErrorBinding for the included error view. inflate creates the tree and hands it to
 * bind, which resolves each id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it did not find. rlStatus is not looked up: it is the
 * root LinearLayout itself, so it and getRoot return the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.LoadingLayout;

public final class FragmentBuySelectNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout commonLoadingView;

  @NonNull
  public final RecyclerView recyclerViewBuySelectNumber;

  @NonNull
  public final RelativeLayout rlPurchaseErrorNotify;

  /**
   * Same object as rootView; bind takes it from the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout rlStatus;

  @NonNull
  public final TextView tvSelectRegionTitle;

  @NonNull
  public final View viewBuyIndicator;

  /**
   * Wraps the included error view's subtree, so that view's own children are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final ViewCommonErrorBinding viewCommonError;

  private FragmentBuySelectNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout commonLoadingView,
      @NonNull RecyclerView recyclerViewBuySelectNumber,
      @NonNull RelativeLayout rlPurchaseErrorNotify, @NonNull LinearLayout rlStatus,
      @NonNull TextView tvSelectRegionTitle, @NonNull View viewBuyIndicator,
      @NonNull ViewCommonErrorBinding viewCommonError) {
    this.rootView = rootView;
    this.commonLoadingView = commonLoadingView;
    this.recyclerViewBuySelectNumber = recyclerViewBuySelectNumber;
    this.rlPurchaseErrorNotify = rlPurchaseErrorNotify;
    this.rlStatus = rlStatus;
    this.tvSelectRegionTitle = tvSelectRegionTitle;
    this.viewBuyIndicator = viewBuyIndicator;
    this.viewCommonError = viewCommonError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs;
    // attaching is done by hand afterwards. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_buy_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySelectNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first view not
    // found; if several are absent, the one checked earliest in this order is reported.
    missingId: {
      id = R.id.common_loading_view;
      LoadingLayout commonLoadingView = rootView.findViewById(id);
      if (commonLoadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_select_number;
      RecyclerView recyclerViewBuySelectNumber = rootView.findViewById(id);
      if (recyclerViewBuySelectNumber == null) {
        break missingId;
      }

      id = R.id.rl_purchase_error_notify;
      RelativeLayout rlPurchaseErrorNotify = rootView.findViewById(id);
      if (rlPurchaseErrorNotify == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, so this step can only fail with a
      // ClassCastException when the root is not a LinearLayout, never by breaking out with an id.
      LinearLayout rlStatus = (LinearLayout) rootView;

      id = R.id.tv_select_region_title;
      TextView tvSelectRegionTitle = rootView.findViewById(id);
      if (tvSelectRegionTitle == null) {
        break missingId;
      }

      id = R.id.view_buy_indicator;
      View viewBuyIndicator = rootView.findViewById(id);
      if (viewBuyIndicator == null) {
        break missingId;
      }

      id = R.id.view_common_error;
      View viewCommonError = rootView.findViewById(id);
      if (viewCommonError == null) {
        break missingId;
      }
      // The nested binding is made only after its container is found; any exception from
      // ViewCommonErrorBinding.bind propagates straight out of this method and skips the message
      // built below.
      ViewCommonErrorBinding binding_viewCommonError = ViewCommonErrorBinding.bind(viewCommonError);

      return new FragmentBuySelectNumberBinding((LinearLayout) rootView, commonLoadingView,
          recyclerViewBuySelectNumber, rlPurchaseErrorNotify, rlStatus, tvSelectRegionTitle,
          viewBuyIndicator, binding_viewCommonError);
    }
    // The id is converted to its resource name so the exception text shows the name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
