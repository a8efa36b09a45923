/*
 * Collects the item_history_recyclerview layout into final public fields: a RelativeLayout holding
 * a credit container and credit, date and price texts. The inflate overloads create the tree and
 * pass it to bind, and bind can also be called on a tree built elsewhere. bind looks up the four
 * children in order and constructs the holder only when every lookup returns a view. Otherwise it
 * throws before any holder exists.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemHistoryRecyclerviewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final LinearLayout llPurchaseHistoryCredit;

	@NonNull
	public final TextView tvPurchaseHistoryCredit;

	@NonNull
	public final TextView tvPurchaseHistoryDate;

	@NonNull
	public final TextView tvPurchaseHistoryPrice;

	private ItemHistoryRecyclerviewBinding(@NonNull RelativeLayout rootView,
			@NonNull LinearLayout llPurchaseHistoryCredit,
			@NonNull TextView tvPurchaseHistoryCredit,
			@NonNull TextView tvPurchaseHistoryDate,
			@NonNull TextView tvPurchaseHistoryPrice) {
		this.rootView = rootView;
		this.llPurchaseHistoryCredit = llPurchaseHistoryCredit;
		this.tvPurchaseHistoryCredit = tvPurchaseHistoryCredit;
		this.tvPurchaseHistoryDate = tvPurchaseHistoryDate;
		this.tvPurchaseHistoryPrice = tvPurchaseHistoryPrice;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHistoryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent, the inflater has nothing to build layout params from, so the root's
		// own layout_ attributes are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHistoryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_history_recyclerview, parent, false);
		if (attachToParent) {
			// If attachToParent is true and parent is null, this call throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHistoryRecyclerviewBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// After a break, id holds the id whose lookup returned null. For example, if both credit
		// views exist but the date text is absent, id is R.id.tv_purchase_history_date, and
		// getResourceName turns it into the package:type/entry name used in the message.
		missingId: {
			id = R.id.ll_purchase_history_credit;
			LinearLayout llPurchaseHistoryCredit = rootView.findViewById(id);
			if (llPurchaseHistoryCredit == null) {
				break missingId;
			}

			id = R.id.tv_purchase_history_credit;
			TextView tvPurchaseHistoryCredit = rootView.findViewById(id);
			if (tvPurchaseHistoryCredit == null) {
				break missingId;
			}

			id = R.id.tv_purchase_history_date;
			TextView tvPurchaseHistoryDate = rootView.findViewById(id);
			if (tvPurchaseHistoryDate == null) {
				break missingId;
			}

			id = R.id.tv_purchase_history_price;
			TextView tvPurchaseHistoryPrice = rootView.findViewById(id);
			if (tvPurchaseHistoryPrice == null) {
				break missingId;
			}

			// If the root is not a RelativeLayout, this cast throws ClassCastException even though
			// all four children were found.
			return new ItemHistoryRecyclerviewBinding((RelativeLayout) rootView,
					llPurchaseHistoryCredit, tvPurchaseHistoryCredit, tvPurchaseHistoryDate,
					tvPurchaseHistoryPrice);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
