/*
 * Binds the two text views of the item_home_spin_prize layout to fields on a holder whose root is
 * a RelativeLayout. inflate builds the tree and delegates to bind, which finds tv_name and then
 * tv_prize and returns a holder only when both exist.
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

public final class ItemHomeSpinPrizeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvPrize;

	private ItemHomeSpinPrizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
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
	public static ItemHomeSpinPrizeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHomeSpinPrizeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here. Attaching is a separate step, so the
		// inflater returns the item's own root rather than the parent, and bind receives that
		// root.
		View root = inflater.inflate(R.layout.item_home_spin_prize, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHomeSpinPrizeBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// If tv_name is found but tv_prize is not, id is left at R.id.tv_prize and the thrown
		// message names that resource.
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

			return new ItemHomeSpinPrizeBinding((RelativeLayout) rootView, tvName, tvPrize);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
