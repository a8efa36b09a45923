/*
 * Binds the message list layout: inflate builds R.layout.fragment_message_list, and bind finds
 * four required views under a FrameLayout root. These are two LinearLayouts, a RecyclerView and a
 * TwinklingRefreshLayout from the tkrefreshlayout library. Each is looked up by ID in a fixed
 * order, and the first one absent stops the search with a NullPointerException naming it.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMsgLoading;

  @NonNull
  public final LinearLayout noRecordRecordLinearLayout;

  @NonNull
  public final RecyclerView recyclerMessageList;

  @NonNull
  public final TwinklingRefreshLayout twinklingMessageListRefresh;

  private FragmentMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMsgLoading, @NonNull LinearLayout noRecordRecordLinearLayout,
      @NonNull RecyclerView recyclerMessageList,
      @NonNull TwinklingRefreshLayout twinklingMessageListRefresh) {
    this.rootView = rootView;
    this.llMsgLoading = llMsgLoading;
    this.noRecordRecordLinearLayout = noRecordRecordLinearLayout;
    this.recyclerMessageList = recyclerMessageList;
    this.twinklingMessageListRefresh = twinklingMessageListRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent build the root's layout params, while the
    // attach decision is left to attachToParent.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // A break leaves id set to the view that failed. For example, a layout lacking
    // recycler_message_list passes the first two checks, breaks with id equal to
    // R.id.recycler_message_list, and never looks for the refresh view.
    missingId: {
      id = R.id.ll_msg_loading;
      LinearLayout llMsgLoading = rootView.findViewById(id);
      if (llMsgLoading == null) {
        break missingId;
      }

      id = R.id.no_record_record_linearLayout;
      LinearLayout noRecordRecordLinearLayout = rootView.findViewById(id);
      if (noRecordRecordLinearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_message_list;
      RecyclerView recyclerMessageList = rootView.findViewById(id);
      if (recyclerMessageList == null) {
        break missingId;
      }

      id = R.id.twinkling_message_list_refresh;
      // The view under this ID must be a TwinklingRefreshLayout, or the generic findViewById
      // result fails the implicit cast with ClassCastException.
      TwinklingRefreshLayout twinklingMessageListRefresh = rootView.findViewById(id);
      if (twinklingMessageListRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after all four views are found.
      return new FragmentMessageListBinding((FrameLayout) rootView, llMsgLoading,
          noRecordRecordLinearLayout, recyclerMessageList, twinklingMessageListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
