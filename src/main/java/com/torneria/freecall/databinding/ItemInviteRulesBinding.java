/*
 * Binds the item_invite_rules layout, a ConstraintLayout with a rule text and a dot view, to a
 * holder of final fields. inflate creates the tree and passes it to bind, which looks up tv_rule
 * and then view_dot and builds the holder only if both are present.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemInviteRulesBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView tvRule;

	/**
	 * Typed as a plain View, so only View methods are available on it without a cast.
	 */
	@NonNull
	public final View viewDot;

	private ItemInviteRulesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRule,
			@NonNull View viewDot) {
		this.rootView = rootView;
		this.tvRule = tvRule;
		this.viewDot = viewDot;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemInviteRulesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemInviteRulesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_invite_rules, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemInviteRulesBinding bind(@NonNull View rootView) {
		// Stops at the first missing view and reports its resource name.
		int id;
		// id tracks the current lookup, so the code after the block can name whichever of the two
		// views is missing.
		missingId: {
			id = R.id.tv_rule;
			TextView tvRule = rootView.findViewById(id);
			if (tvRule == null) {
				break missingId;
			}

			id = R.id.view_dot;
			View viewDot = rootView.findViewById(id);
			if (viewDot == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout; any other root type fails this cast with
			// ClassCastException.
			return new ItemInviteRulesBinding((ConstraintLayout) rootView, tvRule, viewDot);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
