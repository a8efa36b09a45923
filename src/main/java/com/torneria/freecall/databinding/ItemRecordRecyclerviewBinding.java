/*
 * Binds the item_record_recyclerview layout into eight final public fields. The layout is a
 * RelativeLayout containing avatar, flag and status images, phone, time and username texts, a
 * detail LinearLayout and a message RelativeLayout. The inflate overloads build the tree and pass
 * it to bind, which performs eight lookups in a fixed order and only then calls the private
 * constructor. Because the constructor is private, every holder comes from bind, so each field
 * refers to a view that existed when the holder was made.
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

public final class ItemRecordRecyclerviewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView avatarRecordImageView;

	@NonNull
	public final LinearLayout detailRecordLinearLayout;

	@NonNull
	public final ImageView flagRecordImageView;

	/**
	 * This view is looked up by id, whereas rootView is the view bind was given.
	 */
	@NonNull
	public final RelativeLayout messageRecordRelativeLayout;

	@NonNull
	public final TextView phoneRecordTextView;

	@NonNull
	public final ImageView statusRecordImageView;

	@NonNull
	public final TextView timeRecordTextView;

	@NonNull
	public final TextView usernameRecordTextView;

	private ItemRecordRecyclerviewBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView avatarRecordImageView,
			@NonNull LinearLayout detailRecordLinearLayout,
			@NonNull ImageView flagRecordImageView,
			@NonNull RelativeLayout messageRecordRelativeLayout,
			@NonNull TextView phoneRecordTextView, @NonNull ImageView statusRecordImageView,
			@NonNull TextView timeRecordTextView, @NonNull TextView usernameRecordTextView) {
		this.rootView = rootView;
		this.avatarRecordImageView = avatarRecordImageView;
		this.detailRecordLinearLayout = detailRecordLinearLayout;
		this.flagRecordImageView = flagRecordImageView;
		this.messageRecordRelativeLayout = messageRecordRelativeLayout;
		this.phoneRecordTextView = phoneRecordTextView;
		this.statusRecordImageView = statusRecordImageView;
		this.timeRecordTextView = timeRecordTextView;
		this.usernameRecordTextView = usernameRecordTextView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemRecordRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemRecordRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params. Attaching stays separate so the inflater
		// returns the item root and not the parent, and addView throws if attachToParent is true
		// with a null parent.
		View root = inflater.inflate(R.layout.item_record_recyclerview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemRecordRecyclerviewBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// The lookups run in field order. For example, if the first four succeed and
		// phone_record_textView is absent, id holds R.id.phone_record_textView, the remaining
		// three lookups are skipped, and the message names that resource.
		missingId: {
			id = R.id.avatar_record_imageView;
			ImageView avatarRecordImageView = rootView.findViewById(id);
			if (avatarRecordImageView == null) {
				break missingId;
			}

			id = R.id.detail_record_linearLayout;
			LinearLayout detailRecordLinearLayout = rootView.findViewById(id);
			if (detailRecordLinearLayout == null) {
				break missingId;
			}

			id = R.id.flag_record_imageView;
			ImageView flagRecordImageView = rootView.findViewById(id);
			if (flagRecordImageView == null) {
				break missingId;
			}

			id = R.id.message_record_relativeLayout;
			RelativeLayout messageRecordRelativeLayout = rootView.findViewById(id);
			if (messageRecordRelativeLayout == null) {
				break missingId;
			}

			id = R.id.phone_record_textView;
			TextView phoneRecordTextView = rootView.findViewById(id);
			if (phoneRecordTextView == null) {
				break missingId;
			}

			id = R.id.status_record_imageView;
			ImageView statusRecordImageView = rootView.findViewById(id);
			if (statusRecordImageView == null) {
				break missingId;
			}

			id = R.id.time_record_textView;
			TextView timeRecordTextView = rootView.findViewById(id);
			if (timeRecordTextView == null) {
				break missingId;
			}

			id = R.id.username_record_textView;
			TextView usernameRecordTextView = rootView.findViewById(id);
			if (usernameRecordTextView == null) {
				break missingId;
			}

			// The cast comes last, so a root that is not a RelativeLayout fails with
			// ClassCastException only after all eight children were found.
			return new ItemRecordRecyclerviewBinding((RelativeLayout) rootView,
					avatarRecordImageView, detailRecordLinearLayout, flagRecordImageView,
					messageRecordRelativeLayout, phoneRecordTextView, statusRecordImageView,
					timeRecordTextView, usernameRecordTextView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
