/*
 * Collects the views of the item_fav_contact_list layout into typed final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the holder only if every lookup succeeds. The root must be a
 * RelativeLayout, because bind casts it.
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

public final class ItemFavContactListBinding implements ViewBinding {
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
	 * Holds the same object as rootView: bind assigns the cast root to both instead of looking up
	 * a child.
	 */
	@NonNull
	public final RelativeLayout llItemContact;

	private ItemFavContactListBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView contactAvatar, @NonNull ImageView contactFlag,
			@NonNull TextView contactName, @NonNull TextView contactPhone,
			@NonNull ImageView imgSysDetailEntrance,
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
	public static ItemFavContactListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemFavContactListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach false lets the inflater use the parent's layout params
		// without adding the view. The addView below adds it only when asked, and in that case
		// parent must not be null.
		View root = inflater.inflate(R.layout.item_fav_contact_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemFavContactListBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// id always holds the last id tried, so after a break it names the view that was not
		// found. For example, if contact_name is absent, the avatar and flag lookups pass, id
		// stays at R.id.contact_name, and the message ends with that resource's full name.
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

			RelativeLayout llItemContact = (RelativeLayout) rootView;

			return new ItemFavContactListBinding((RelativeLayout) rootView, contactAvatar,
					contactFlag, contactName, contactPhone, imgSysDetailEntrance,
					llItemContact);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
