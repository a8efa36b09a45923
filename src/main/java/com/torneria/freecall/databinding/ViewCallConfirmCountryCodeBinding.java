/*
 * Binds the region code text and region flag image of the view_call_confirm_country_code layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the new root to bind. bind finds both views by ID and throws, naming the first
 * one missing.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ViewCallConfirmCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callConfirmRegionCode;

  @NonNull
  public final ImageView callConfirmRegionFlag;

  private ViewCallConfirmCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callConfirmRegionCode, @NonNull ImageView callConfirmRegionFlag) {
    this.rootView = rootView;
    this.callConfirmRegionCode = callConfirmRegionCode;
    this.callConfirmRegionFlag = callConfirmRegionFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView so the return value
    // stays the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_confirm_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run code first, then flag, so if both views are missing the message names
      // call_confirm_region_code.
      id = R.id.call_confirm_region_code;
      TextView callConfirmRegionCode = rootView.findViewById(R.id.call_confirm_region_code);
      if (callConfirmRegionCode == null) {
        break missingId;
      }

      id = R.id.call_confirm_region_flag;
      ImageView callConfirmRegionFlag = rootView.findViewById(R.id.call_confirm_region_flag);
      if (callConfirmRegionFlag == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewCallConfirmCountryCodeBinding((LinearLayout) rootView, callConfirmRegionCode,
          callConfirmRegionFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
