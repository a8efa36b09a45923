/*
 * Binds the activity_video_list layout to typed fields: it inflates the layout or takes an already
 * inflated root, looks up a TwinklingRefreshLayout, a RecyclerView and a LoadingLayout by id, and
 * keeps them in final fields. Both inflate overloads end in bind, which either returns a complete
 * binding or throws, so no field of a returned binding is null.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout videoEntranceListRefreshLayout;

  @NonNull
  public final RecyclerView videoEntranceListView;

  @NonNull
  public final LoadingLayout videoEntranceLoadingView;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull TwinklingRefreshLayout videoEntranceListRefreshLayout,
      @NonNull RecyclerView videoEntranceListView,
      @NonNull LoadingLayout videoEntranceLoadingView) {
    this.rootView = rootView;
    this.videoEntranceListRefreshLayout = videoEntranceListRefreshLayout;
    this.videoEntranceListView = videoEntranceListView;
    this.videoEntranceLoadingView = videoEntranceLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, placing getRoot into a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters for
    // the root; attaching is then done by hand, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video_entrance_list_refresh_layout;
      // findViewById searches rootView and its descendants, and the lookups run in a fixed order,
      // so if both the list view and the loading view are missing only video_entrance_list_view is
      // reported.
      TwinklingRefreshLayout videoEntranceListRefreshLayout = rootView.findViewById(id);
      if (videoEntranceListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_entrance_list_view;
      RecyclerView videoEntranceListView = rootView.findViewById(id);
      if (videoEntranceListView == null) {
        break missingId;
      }

      id = R.id.video_entrance_loading_view;
      LoadingLayout videoEntranceLoadingView = rootView.findViewById(id);
      if (videoEntranceLoadingView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityVideoListBinding((RelativeLayout) rootView,
          videoEntranceListRefreshLayout, videoEntranceListView, videoEntranceLoadingView);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
