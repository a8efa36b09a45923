/*
 * Gives typed access to the eleven views of the fragment_detail_message layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.fragment_detail_message and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks the views one by one
 * in a fixed order and creates the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. The references are final and are not
 * reassigned after construction.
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

/**
 * Only bind can create an instance, through the private constructor, so the non-null promise on
 * every field holds for every instance.
 */
public final class FragmentDetailMessageBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root after being cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContactCallDetailLinearLayout;

  @NonNull
  public final ImageView callContactCallDetailImageView;

  @NonNull
  public final ImageView callStatusCallDetailImageView;

  @NonNull
  public final TextView dateCallDetailCallDuration;

  @NonNull
  public final TextView dateCallDetailTextView;

  @NonNull
  public final ImageView ivCallDetailRegion;

  @NonNull
  public final TextView nameCallDetailTextView;

  @NonNull
  public final TextView pointCallDetailTextView;

  @NonNull
  public final ImageView sendMessageDetailImageview;

  @NonNull
  public final TextView tvCallDetailRegionName;

  @NonNull
  public final TextView tvCallDetailType;

  /**
   * Just stores the references that bind has already found and checked for null.
   */
  private FragmentDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContactCallDetailLinearLayout,
      @NonNull ImageView callContactCallDetailImageView,
      @NonNull ImageView callStatusCallDetailImageView,
      @NonNull TextView dateCallDetailCallDuration, @NonNull TextView dateCallDetailTextView,
      @NonNull ImageView ivCallDetailRegion, @NonNull TextView nameCallDetailTextView,
      @NonNull TextView pointCallDetailTextView, @NonNull ImageView sendMessageDetailImageview,
      @NonNull TextView tvCallDetailRegionName, @NonNull TextView tvCallDetailType) {
    this.rootView = rootView;
    this.addContactCallDetailLinearLayout = addContactCallDetailLinearLayout;
    this.callContactCallDetailImageView = callContactCallDetailImageView;
    this.callStatusCallDetailImageView = callStatusCallDetailImageView;
    this.dateCallDetailCallDuration = dateCallDetailCallDuration;
    this.dateCallDetailTextView = dateCallDetailTextView;
    this.ivCallDetailRegion = ivCallDetailRegion;
    this.nameCallDetailTextView = nameCallDetailTextView;
    this.pointCallDetailTextView = pointCallDetailTextView;
    this.sendMessageDetailImageview = sendMessageDetailImageview;
    this.tvCallDetailRegionName = tvCallDetailRegionName;
    this.tvCallDetailType = tvCallDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is not attached and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call and done below, so the root that gets
    // bound is the same view that may be added to parent.
    View root = inflater.inflate(R.layout.fragment_detail_message, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is updated just before each lookup, so a break leaves it holding the id that failed. For
    // example, if the first four views are found but date_call_detail_textView is not, the
    // exception names that id and no later view is searched.
    missingId: {
      id = R.id.add_contact_call_detail_linearLayout;
      // findViewById searches rootView and all its descendants. Its result is cast to the declared
      // type on assignment, so a view of another class under that id fails here.
      LinearLayout addContactCallDetailLinearLayout = rootView.findViewById(id);
      if (addContactCallDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.call_contact_call_detail_imageView;
      ImageView callContactCallDetailImageView = rootView.findViewById(id);
      if (callContactCallDetailImageView == null) {
        break missingId;
      }

      id = R.id.call_status_call_detail_imageView;
      ImageView callStatusCallDetailImageView = rootView.findViewById(id);
      if (callStatusCallDetailImageView == null) {
        break missingId;
      }

      id = R.id.date_call_detail_call_duration;
      TextView dateCallDetailCallDuration = rootView.findViewById(id);
      if (dateCallDetailCallDuration == null) {
        break missingId;
      }

      id = R.id.date_call_detail_textView;
      TextView dateCallDetailTextView = rootView.findViewById(id);
      if (dateCallDetailTextView == null) {
        break missingId;
      }

      id = R.id.iv_call_detail_region;
      ImageView ivCallDetailRegion = rootView.findViewById(id);
      if (ivCallDetailRegion == null) {
        break missingId;
      }

      id = R.id.name_call_detail_textView;
      TextView nameCallDetailTextView = rootView.findViewById(id);
      if (nameCallDetailTextView == null) {
        break missingId;
      }

      id = R.id.point_call_detail_textView;
      TextView pointCallDetailTextView = rootView.findViewById(id);
      if (pointCallDetailTextView == null) {
        break missingId;
      }

      id = R.id.send_message_detail_imageview;
      ImageView sendMessageDetailImageview = rootView.findViewById(id);
      if (sendMessageDetailImageview == null) {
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

      // Reached only after all eleven lookups succeed. The cast means bind accepts only a
      // LinearLayout root and fails with a ClassCastException otherwise.
      return new FragmentDetailMessageBinding((LinearLayout) rootView,
          addContactCallDetailLinearLayout, callContactCallDetailImageView,
          callStatusCallDetailImageView, dateCallDetailCallDuration, dateCallDetailTextView,
          ivCallDetailRegion, nameCallDetailTextView, pointCallDetailTextView,
          sendMessageDetailImageview, tvCallDetailRegionName, tvCallDetailType);
    }
    // Turns the numeric id into its full resource name for the message; id always holds the value
    // from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
