/*
 * Gives typed access to the nine child views of the fragment_result_message layout, three
 * ImageViews and six TextViews, under a LinearLayout root. Both inflate overloads produce that
 * root and hand it to bind. bind resolves every child by id, in alphabetical order of the id
 * names, and constructs the binding only when all nine are found. The private constructor is
 * reached only through bind, so every field of an instance is non-null.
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

public final class FragmentResultMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addContactCallResultImageView;

  @NonNull
  public final ImageView callContactCallResultImageView;

  @NonNull
  public final TextView dateCallDetailCallDuration;

  @NonNull
  public final ImageView ivCallDetailRegion;

  @NonNull
  public final TextView nameCallResultTextView;

  @NonNull
  public final TextView pointCallResultTextView;

  @NonNull
  public final TextView pointRemainedCallResultTextView;

  @NonNull
  public final TextView tvCallDetailRegionName;

  @NonNull
  public final TextView tvCallDetailType;

  private FragmentResultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addContactCallResultImageView,
      @NonNull ImageView callContactCallResultImageView,
      @NonNull TextView dateCallDetailCallDuration, @NonNull ImageView ivCallDetailRegion,
      @NonNull TextView nameCallResultTextView, @NonNull TextView pointCallResultTextView,
      @NonNull TextView pointRemainedCallResultTextView,
      @NonNull TextView tvCallDetailRegionName, @NonNull TextView tvCallDetailType) {
    this.rootView = rootView;
    this.addContactCallResultImageView = addContactCallResultImageView;
    this.callContactCallResultImageView = callContactCallResultImageView;
    this.dateCallDetailCallDuration = dateCallDetailCallDuration;
    this.ivCallDetailRegion = ivCallDetailRegion;
    this.nameCallResultTextView = nameCallResultTextView;
    this.pointCallResultTextView = pointCallResultTextView;
    this.pointRemainedCallResultTextView = pointRemainedCallResultTextView;
    this.tvCallDetailRegionName = tvCallDetailRegionName;
    this.tvCallDetailType = tvCallDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller is left
    // to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root rather than the parent;
    // attaching happens below. attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_result_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null and the block is
    // left, id names that view. For example, if only tv_call_detail_type is absent, the eight
    // earlier lookups succeed and the message ends with tv_call_detail_type.
    missingId: {
      id = R.id.add_contact_call_result_imageView;
      ImageView addContactCallResultImageView = rootView.findViewById(id);
      if (addContactCallResultImageView == null) {
        break missingId;
      }

      id = R.id.call_contact_call_result_imageView;
      ImageView callContactCallResultImageView = rootView.findViewById(id);
      if (callContactCallResultImageView == null) {
        break missingId;
      }

      // This view is looked up as a TextView; a view of an incompatible class at this id would
      // fail with ClassCastException from the generic findViewById.
      id = R.id.date_call_detail_call_duration;
      TextView dateCallDetailCallDuration = rootView.findViewById(id);
      if (dateCallDetailCallDuration == null) {
        break missingId;
      }

      id = R.id.iv_call_detail_region;
      ImageView ivCallDetailRegion = rootView.findViewById(id);
      if (ivCallDetailRegion == null) {
        break missingId;
      }

      id = R.id.name_call_result_textView;
      TextView nameCallResultTextView = rootView.findViewById(id);
      if (nameCallResultTextView == null) {
        break missingId;
      }

      id = R.id.point_call_result_textView;
      TextView pointCallResultTextView = rootView.findViewById(id);
      if (pointCallResultTextView == null) {
        break missingId;
      }

      id = R.id.point_remained_call_result_textView;
      TextView pointRemainedCallResultTextView = rootView.findViewById(id);
      if (pointRemainedCallResultTextView == null) {
        break missingId;
      }

      id = R.id.tv_call_detail_region_name;
      TextView tvCallDetailRegionName = rootView.findViewById(id);
      if (tvCallDetailRegionName == null) {
        break missingId;
      }

      id = R.id.tv_call_detail_type;
      TextView tvCallDetailType = rootView.findViewById(id);
      if (tvCallDetailType == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout root type, so bind given a root of any other
      // type throws ClassCastException here.
      return new FragmentResultMessageBinding((LinearLayout) rootView,
          addContactCallResultImageView, callContactCallResultImageView,
          dateCallDetailCallDuration, ivCallDetailRegion, nameCallResultTextView,
          pointCallResultTextView, pointRemainedCallResultTextView, tvCallDetailRegionName,
          tvCallDetailType);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
