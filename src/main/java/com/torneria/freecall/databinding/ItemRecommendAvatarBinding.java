/*
 * Binds the item_recommend_avatar layout, a LinearLayout with one image view, to a holder. inflate
 * creates the tree and delegates to bind. bind also accepts a tree inflated elsewhere, as long as
 * its root is a LinearLayout and it contains avatar_item_imageView.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemRecommendAvatarBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView avatarItemImageView;

	private ItemRecommendAvatarBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView avatarItemImageView) {
		this.rootView = rootView;
		this.avatarItemImageView = avatarItemImageView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemRecommendAvatarBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is used and nothing is attached, so the caller must add getRoot() to a
		// container itself for it to be shown.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemRecommendAvatarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_recommend_avatar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemRecommendAvatarBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// With a single lookup, reaching the code after this block always means
		// avatar_item_imageView was not found.
		missingId: {
			id = R.id.avatar_item_imageView;
			ImageView avatarItemImageView = rootView.findViewById(id);
			if (avatarItemImageView == null) {
				break missingId;
			}

			return new ItemRecommendAvatarBinding((LinearLayout) rootView, avatarItemImageView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
