/*
 * Wraps the buy-flow region item layout, exposing the flag image, region name text and divider
 * line under a RelativeLayout root. bind looks up the three children by id in a fixed order and
 * stops at the first one missing, throwing an exception that names it. The
 * messageRecordRelativeLayout field is not looked up: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemBuySelectRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRegionFlag;

  /**
   * Same object as rootView, set in bind from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout messageRecordRelativeLayout;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final View viewLineDivider;

  private ItemBuySelectRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRegionFlag, @NonNull RelativeLayout messageRecordRelativeLayout,
      @NonNull TextView tvRegionName, @NonNull View viewLineDivider) {
    this.rootView = rootView;
    this.imgRegionFlag = imgRegionFlag;
    this.messageRecordRelativeLayout = messageRecordRelativeLayout;
    this.tvRegionName = tvRegionName;
    this.viewLineDivider = viewLineDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuySelectRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_region_flag;
      ImageView imgRegionFlag = rootView.findViewById(id);
      if (imgRegionFlag == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this step cannot break out. A root that is not
      // a RelativeLayout throws ClassCastException instead.
      RelativeLayout messageRecordRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_region_name;
      TextView tvRegionName = rootView.findViewById(id);
      if (tvRegionName == null) {
        break missingId;
      }

      // If flag and name are found but the divider is not, id stays R.id.view_line_divider and the
      // error names that entry.
      id = R.id.view_line_divider;
      View viewLineDivider = rootView.findViewById(id);
      if (viewLineDivider == null) {
        break missingId;
      }

      return new ItemBuySelectRegionBinding((RelativeLayout) rootView, imgRegionFlag,
          messageRecordRelativeLayout, tvRegionName, viewLineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
