/*
 * Gives typed access to the views of the fragment_buy_select_region layout, which has the same
 * view set as the select-number screen but a region RecyclerView. Both inflate overloads produce a
 * detached or manually attached root and pass it to bind. bind resolves the ids one by one, wraps
 * the included error view in its own ViewCommonErrorBinding, and either returns the holder or
 * throws a NullPointerException naming the first id that was not found.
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

public final class FragmentBuySelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout commonLoadingView;

  @NonNull
  public final RecyclerView recyclerViewBuySelectRegion;

  @NonNull
  public final RelativeLayout rlPurchaseErrorNotify;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns, not a separately found
   * child.
   */
  @NonNull
  public final LinearLayout rlStatus;

  @NonNull
  public final TextView tvSelectRegionTitle;

  @NonNull
  public final View viewBuyIndicator;

  /**
   * Nested binding built over the included error view, giving access to that view's children.
   */
  @NonNull
  public final ViewCommonErrorBinding viewCommonError;

  private FragmentBuySelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout commonLoadingView,
      @NonNull RecyclerView recyclerViewBuySelectRegion,
      @NonNull RelativeLayout rlPurchaseErrorNotify, @NonNull LinearLayout rlStatus,
      @NonNull TextView tvSelectRegionTitle, @NonNull View viewBuyIndicator,
      @NonNull ViewCommonErrorBinding viewCommonError) {
    this.rootView = rootView;
    this.commonLoadingView = commonLoadingView;
    this.recyclerViewBuySelectRegion = recyclerViewBuySelectRegion;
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
  public static FragmentBuySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; attaching
    // happens in the next step when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySelectRegionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // id always holds the id currently being looked up, so a break leaves it pointing at the
    // failing view; e.g. a missing title after the loading view, list and error notice were found
    // reports tv_select_region_title.
    missingId: {
      id = R.id.common_loading_view;
      LoadingLayout commonLoadingView = rootView.findViewById(id);
      if (commonLoadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_select_region;
      RecyclerView recyclerViewBuySelectRegion = rootView.findViewById(id);
      if (recyclerViewBuySelectRegion == null) {
        break missingId;
      }

      id = R.id.rl_purchase_error_notify;
      RelativeLayout rlPurchaseErrorNotify = rootView.findViewById(id);
      if (rlPurchaseErrorNotify == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup; a root of another type ends in a
      // ClassCastException instead of the missing-view message.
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
      // Binding the inner error view can itself throw; such an exception leaves this method
      // directly and does not pass through the message below.
      ViewCommonErrorBinding binding_viewCommonError = ViewCommonErrorBinding.bind(viewCommonError);

      return new FragmentBuySelectRegionBinding((LinearLayout) rootView, commonLoadingView,
          recyclerViewBuySelectRegion, rlPurchaseErrorNotify, rlStatus, tvSelectRegionTitle,
          viewBuyIndicator, binding_viewCommonError);
    }
    // getResourceName gives the readable name of whichever id failed last, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
