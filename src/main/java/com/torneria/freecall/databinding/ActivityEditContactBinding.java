/*
 * Gives typed access to a RelativeLayout root and ten required views: three EditText inputs, text
 * and image views for hints and region display, and two LinearLayout groups. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order and constructs the binding only
 * if all ten are found, otherwise throwing with the name of the first missing id. Callers reach
 * the views through the public final fields, and getRoot supplies the view to show.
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

/**
 * Edit phone contact activity binding.
 */
public final class ActivityEditContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as EditText, so a view with this id of some other class makes the assignment in
     * bind throw ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final EditText editContactName;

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
     * Private, so bind is the only path to an instance, and bind passes only views it has checked
     * are non-null.
     */
    private ActivityEditContactBinding(@NonNull RelativeLayout rootView, @NonNull EditText editContactName, @NonNull TextView finish, @NonNull ImageView flag, @NonNull TextView nameErrorHint, @NonNull TextView phoneErrorHint, @NonNull EditText phoneNumber, @NonNull LinearLayout regionCodeInfo, @NonNull LinearLayout regionInfo, @NonNull EditText regionIsdCode, @NonNull TextView regionName) {
        this.rootView = rootView;
        this.editContactName = editContactName;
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
        return rootView;
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root, not parent;
        // attaching happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind requires every listed id to be present in this layout, so removing one from the
        // layout makes each inflate call throw.
        return bind(root);
    }

    @NonNull
    public static ActivityEditContactBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
        // For example, if phone_number is absent while the five views before it exist, id equals
        // R.id.phone_number at the break, so the message names it and the region views are never
        // looked up.
        missingId: {
            id = R.id.edit_contact_name;
            EditText editContactName = rootView.findViewById(id);
            if (editContactName == null) {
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

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityEditContactBinding((RelativeLayout) rootView, editContactName, finish, flag, nameErrorHint, phoneErrorHint, phoneNumber, regionCodeInfo, regionInfo, regionIsdCode, regionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
