/*
 * Binds the dialog_contact_item layout, a LinearLayout root with one image view and two text
 * views, into typed fields. inflate feeds the new tree to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first absent one.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView contactFlag;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView contactPhone;

    /**
     * Private: instances come only from bind, after all three lookups have succeeded.
     */
    private DialogContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactFlag,
                                     @NonNull TextView contactName, @NonNull TextView contactPhone) {
        this.rootView = rootView;
        this.contactFlag = contactFlag;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without its XML layout parameters being applied.
     */
    @NonNull
    public static DialogContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added through parent.addView, so parent must then be
     * non-null.
     */
    @NonNull
    public static DialogContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check jumps past the return to the error code at the end of the method.
        missingId: {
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

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new DialogContactItemBinding((LinearLayout) rootView, contactFlag, contactName,
                    contactPhone);
        }
        // Example: if contact_flag and contact_name exist but contact_phone does not, id still
        // holds contact_phone, and that name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
