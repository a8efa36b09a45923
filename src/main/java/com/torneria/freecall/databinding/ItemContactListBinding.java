/*
 * Wraps the contact list item layout under a RelativeLayout root: avatar and flag images, name and
 * phone text, and a detail-entrance image. bind looks up the five children by id in order,
 * returning a binding once all are present or throwing with the name of the first one absent.
 * llItemContact is taken from the root rather than found by id, so it refers to the same view as
 * getRoot.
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

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final ImageView contactFlag;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView imgSysDetailEntrance;

  /**
   * Not looked up: holds the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout llItemContact;

  private ItemContactListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contactAvatar,
      @NonNull ImageView contactFlag, @NonNull TextView contactName,
      @NonNull TextView contactPhone, @NonNull ImageView imgSysDetailEntrance,
      @NonNull RelativeLayout llItemContact) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactFlag = contactFlag;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgSysDetailEntrance = imgSysDetailEntrance;
    this.llItemContact = llItemContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run top to bottom, so when several views are absent only the first in this
      // order is reported. For example, if both contact_flag and contact_phone are absent, the
      // error names contact_flag.
      id = R.id.contact_avatar;
      ImageView contactAvatar = rootView.findViewById(id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_flag;
      ImageView contactFlag = rootView.findViewById(id);
      if (contactFlag == null) {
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

      id = R.id.img_sys_detail_entrance;
      ImageView imgSysDetailEntrance = rootView.findViewById(id);
      if (imgSysDetailEntrance == null) {
        break missingId;
      }

      // Reuses the root instead of searching. A root of another type throws ClassCastException
      // here, but only after all five lookups have succeeded.
      RelativeLayout llItemContact = (RelativeLayout) rootView;

      return new ItemContactListBinding((RelativeLayout) rootView, contactAvatar, contactFlag,
          contactName, contactPhone, imgSysDetailEntrance, llItemContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
