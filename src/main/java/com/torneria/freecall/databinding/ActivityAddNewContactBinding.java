/*
 * Gives typed access to the views of the activity_add_new_contact layout, so callers look each
 * view up only once. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also take a tree inflated elsewhere: it finds eleven descendants by id and stores them with
 * the root in an immutable holder. Every field is assigned once in the private constructor, so a
 * holder returned by bind always has all eleven views non-null. If any view is not found, no
 * holder is created, and a NullPointerException names the first id that failed.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityAddNewContactBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to RelativeLayout, so any other
   * root type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editContactName;

  @NonNull
  public final ImageView editProfileAvatar;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView nameErrorHint;

  @NonNull
  public final TextView phoneErrorHint;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout regionCodeInfo;

  @NonNull
  public final LinearLayout regionInfo;

  @NonNull
  public final EditText regionIsdCode;

  @NonNull
  public final TextView regionName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private ActivityAddNewContactBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editContactName, @NonNull ImageView editProfileAvatar,
      @NonNull TextView finish, @NonNull ImageView flag, @NonNull TextView nameErrorHint,
      @NonNull TextView phoneErrorHint, @NonNull EditText phoneNumber,
      @NonNull LinearLayout regionCodeInfo, @NonNull LinearLayout regionInfo,
      @NonNull EditText regionIsdCode, @NonNull TextView regionName) {
    this.rootView = rootView;
    this.editContactName = editContactName;
    this.editProfileAvatar = editProfileAvatar;
    this.finish = finish;
    this.flag = flag;
    this.nameErrorHint = nameErrorHint;
    this.phoneErrorHint = phoneErrorHint;
    this.phoneNumber = phoneNumber;
    this.regionCodeInfo = regionCodeInfo;
    this.regionInfo = regionInfo;
    this.regionIsdCode = regionIsdCode;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was passed to bind. Its narrowed RelativeLayout type lets callers
    // use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root comes
    // back unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root even when a parent is
    // given. Passing true would return parent instead, and bind would then cast and search the
    // wrong view. The parent is still used to generate LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_new_contact, parent, false);
    // Attaching happens by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewContactBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // For example, if edit_contact_name and edit_profile_avatar are found but finish is not, the
      // error reports R.id.finish.
      id = R.id.edit_contact_name;
      EditText editContactName = rootView.findViewById(id);
      if (editContactName == null) {
        break missingId;
      }

      id = R.id.edit_profile_avatar;
      ImageView editProfileAvatar = rootView.findViewById(id);
      if (editProfileAvatar == null) {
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

      id = R.id.name_error_hint;
      TextView nameErrorHint = rootView.findViewById(id);
      if (nameErrorHint == null) {
        break missingId;
      }

      id = R.id.phone_error_hint;
      TextView phoneErrorHint = rootView.findViewById(id);
      if (phoneErrorHint == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.region_code_info;
      LinearLayout regionCodeInfo = rootView.findViewById(id);
      if (regionCodeInfo == null) {
        break missingId;
      }

      id = R.id.region_info;
      LinearLayout regionInfo = rootView.findViewById(id);
      if (regionInfo == null) {
        break missingId;
      }

      id = R.id.region_isd_code;
      EditText regionIsdCode = rootView.findViewById(id);
      if (regionIsdCode == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = rootView.findViewById(id);
      if (regionName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views.
      return new ActivityAddNewContactBinding((RelativeLayout) rootView, editContactName,
          editProfileAvatar, finish, flag, nameErrorHint, phoneErrorHint, phoneNumber,
          regionCodeInfo, regionInfo, regionIsdCode, regionName);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. getResourceName itself throws Resources.NotFoundException if the id has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
