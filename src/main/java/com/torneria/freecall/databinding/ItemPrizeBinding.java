/*
 * Binds the item_prize layout's name and prize texts to a holder rooted at a RelativeLayout. It
 * looks up the same ids, tv_name and tv_prize, as ItemHomeSpinPrizeBinding, but inflates
 * item_prize instead.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemPrizeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvPrize;

	private ItemPrizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
			@NonNull TextView tvPrize) {
		this.rootView = rootView;
		this.tvName = tvName;
		this.tvPrize = tvPrize;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation always uses attach false and adds the view afterwards, so the returned holder
		// wraps the item root in both cases. addView needs parent to be non-null.
		View root = inflater.inflate(R.layout.item_prize, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemPrizeBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// A missing tv_name stops the lookups at once, so tv_prize is never searched and the
		// message names tv_name.
		missingId: {
			id = R.id.tv_name;
			TextView tvName = rootView.findViewById(id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_prize;
			TextView tvPrize = rootView.findViewById(id);
			if (tvPrize == null) {
				break missingId;
			}

			return new ItemPrizeBinding((RelativeLayout) rootView, tvName, tvPrize);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
