/*
 * Wraps the contact list head item layout under a LinearLayout root. It carries the same avatar,
 * flag, name, phone and detail-entrance views as ItemContactListBinding, plus an index TextView.
 * bind resolves all seven children by id in order and throws, naming the first absent id, if any
 * is missing. Unlike ItemContactListBinding, llItemContact here is a LinearLayout found by id, not
 * taken from the root.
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

public final class ItemContactListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Looked up by R.id.ll_item_contact, so it need not be the root view.
   */
  @NonNull
  public final LinearLayout llItemContact;

  @NonNull
  public final TextView tvContactIndex;

  private ItemContactListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactAvatar, @NonNull ImageView contactFlag,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ImageView imgSysDetailEntrance, @NonNull LinearLayout llItemContact,
      @NonNull TextView tvContactIndex) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactFlag = contactFlag;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgSysDetailEntrance = imgSysDetailEntrance;
    this.llItemContact = llItemContact;
    this.tvContactIndex = tvContactIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The view is added by hand after inflating with
    // attach set to false, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_contact_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // findViewById also matches rootView itself, so this succeeds when the root carries this id
      // as well as when a descendant does.
      id = R.id.ll_item_contact;
      LinearLayout llItemContact = rootView.findViewById(id);
      if (llItemContact == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all seven views exist. If only
      // tv_contact_index is absent, id holds R.id.tv_contact_index and the error names it.
      id = R.id.tv_contact_index;
      TextView tvContactIndex = rootView.findViewById(id);
      if (tvContactIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every lookup
      // succeeded.
      return new ItemContactListHeadBinding((LinearLayout) rootView, contactAvatar, contactFlag,
          contactName, contactPhone, imgSysDetailEntrance, llItemContact, tvContactIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
