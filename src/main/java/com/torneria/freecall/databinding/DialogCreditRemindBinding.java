/*
 * Binds the dialog_credit_remind layout, a RelativeLayout root with one image view and two text
 * views, into typed fields. inflate creates the tree and hands it to bind, which checks the three
 * ids in order and only then builds the instance; a missing id produces a NullPointerException
 * naming it.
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

public final class DialogCreditRemindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCreditRemindClose;

    @NonNull
    public final TextView tvCreditRemindGet;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so an instance always carries three views that bind has already found.
     */
    private DialogCreditRemindBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView ivCreditRemindClose, @NonNull TextView tvCreditRemindGet,
                                      @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivCreditRemindClose = ivCreditRemindClose;
        this.tvCreditRemindGet = tvCreditRemindGet;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so its XML layout parameters stay unapplied until the
     * caller adds it to one.
     */
    @NonNull
    public static DialogCreditRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens here through addView rather than inside the inflater; parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static DialogCreditRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_credit_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditRemindBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; if tv_message alone is missing, id ends as
        // tv_message and that is the name reported.
        int id;
        missingId: {
            id = R.id.iv_credit_remind_close;
            ImageView ivCreditRemindClose = rootView.findViewById(id);
            if (ivCreditRemindClose == null) {
                break missingId;
            }

            id = R.id.tv_credit_remind_get;
            TextView tvCreditRemindGet = rootView.findViewById(id);
            if (tvCreditRemindGet == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's root element is not a RelativeLayout.
            return new DialogCreditRemindBinding((RelativeLayout) rootView, ivCreditRemindClose,
                    tvCreditRemindGet, tvMessage);
        }
        // Reached only by a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
