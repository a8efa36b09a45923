/*
 * Binds the activity_contact_detail layout, whose RelativeLayout root contains twelve views the
 * code requires. Either inflate overload builds the tree and passes its root to bind. bind finds
 * the twelve views by id in a fixed order and stores them, with the root, in final fields through
 * the private constructor. A holder is returned only when every lookup succeeds, so all its fields
 * are non-null. Otherwise the first id not found is turned into its resource name, and a
 * NullPointerException carrying that name is thrown.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts its argument to RelativeLayout, so another root type
   * ends in ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView callContact;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactRegion;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView ivContactStar;

  @NonNull
  public final LinearLayout regionInfo;

  /**
   * Bound as a TextView. A view with id region_isd_code of an incompatible class would cause a
   * ClassCastException during the typed lookup in bind.
   */
  @NonNull
  public final TextView regionIsdCode;

  @NonNull
  public final ImageView sendMessageContact;

  @NonNull
  public final TextView tvContactStar;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private ActivityContactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull ImageView callContact,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull TextView contactRegion, @NonNull TextView finish, @NonNull ImageView flag,
      @NonNull ImageView ivContactStar, @NonNull LinearLayout regionInfo,
      @NonNull TextView regionIsdCode, @NonNull ImageView sendMessageContact,
      @NonNull TextView tvContactStar) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.callContact = callContact;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactRegion = contactRegion;
    this.finish = finish;
    this.flag = flag;
    this.ivContactStar = ivContactStar;
    this.regionInfo = regionInfo;
    this.regionIsdCode = regionIsdCode;
    this.sendMessageContact = sendMessageContact;
    this.tvContactStar = tvContactStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned with its concrete RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build parent LayoutParams for the root and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root even with a parent. With true,
    // the parent would be returned and bind would search and cast the wrong view. The parent, when
    // non-null, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    // Attaching is manual, so attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. For example,
      // if bottom_btn, call_contact and contact_name are found but contact_phone is not, id
      // remains R.id.contact_phone.
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.call_contact;
      ImageView callContact = rootView.findViewById(id);
      if (callContact == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_region;
      TextView contactRegion = rootView.findViewById(id);
      if (contactRegion == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_contact_star;
      ImageView ivContactStar = rootView.findViewById(id);
      if (ivContactStar == null) {
        break missingId;
      }

      id = R.id.region_info;
      LinearLayout regionInfo = rootView.findViewById(id);
      if (regionInfo == null) {
        break missingId;
      }

      id = R.id.region_isd_code;
      TextView regionIsdCode = rootView.findViewById(id);
      if (regionIsdCode == null) {
        break missingId;
      }

      id = R.id.send_message_contact;
      ImageView sendMessageContact = rootView.findViewById(id);
      if (sendMessageContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_star;
      TextView tvContactStar = rootView.findViewById(id);
      if (tvContactStar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. Several arguments share types, such
      // as TextView or ImageView, so the order must match the constructor exactly.
      return new ActivityContactDetailBinding((RelativeLayout) rootView, bottomBtn, callContact,
          contactName, contactPhone, contactRegion, finish, flag, ivContactStar, regionInfo,
          regionIsdCode, sendMessageContact, tvContactStar);
    }
    // The numeric id becomes its full resource name, in package:type/entry form, for a readable
    // error. getResourceName throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
