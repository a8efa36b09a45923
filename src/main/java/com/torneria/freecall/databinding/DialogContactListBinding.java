/*
 * Binds the dialog_contact_list layout into typed fields: an EditText with an image view beside
 * it, another image view, a RecyclerView, a text view and a touch area. inflate builds the tree
 * and calls bind, which looks up five child ids in order and throws a NullPointerException naming
 * the first one missing. The touch area is not looked up by id; it is the root itself, so
 * touchOutside and getRoot return the same object.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelContactImageView;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final TextView noContact;

    @NonNull
    public final EditText searchContactEditText;

    @NonNull
    public final ImageView searchContactImageView;

    /**
     * Aliases rootView, so listeners or changes applied here act on the whole dialog layout, not
     * on a separate child.
     */
    @NonNull
    public final LinearLayout touchOutside;

    /**
     * Private, so bind is the only caller and the only source of its arguments.
     */
    private DialogContactListBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView cancelContactImageView, @NonNull RecyclerView contactList,
                                     @NonNull TextView noContact, @NonNull EditText searchContactEditText,
                                     @NonNull ImageView searchContactImageView, @NonNull LinearLayout touchOutside) {
        this.rootView = rootView;
        this.cancelContactImageView = cancelContactImageView;
        this.contactList = contactList;
        this.noContact = noContact;
        this.searchContactEditText = searchContactEditText;
        this.searchContactImageView = searchContactImageView;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards only on request; a true
     * attachToParent with a null parent throws from addView.
     */
    @NonNull
    public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_contact_imageView;
            ImageView cancelContactImageView = rootView.findViewById(id);
            if (cancelContactImageView == null) {
                break missingId;
            }

            id = R.id.contact_list;
            // The RecyclerView is only located here; no adapter or layout manager is set, so both
            // must be supplied elsewhere before it can show items.
            RecyclerView contactList = rootView.findViewById(id);
            if (contactList == null) {
                break missingId;
            }

            id = R.id.no_contact;
            TextView noContact = rootView.findViewById(id);
            if (noContact == null) {
                break missingId;
            }

            // The assignment casts to EditText, so a different view class at this id throws
            // ClassCastException instead of the missing-view error.
            id = R.id.search_contact_editText;
            EditText searchContactEditText = rootView.findViewById(id);
            if (searchContactEditText == null) {
                break missingId;
            }

            id = R.id.search_contact_imageView;
            ImageView searchContactImageView = rootView.findViewById(id);
            if (searchContactImageView == null) {
                break missingId;
            }

            // The root layout itself is the touch-outside area
            LinearLayout touchOutside = (LinearLayout) rootView;

            // A root that is not a LinearLayout already fails on the touchOutside cast above, so
            // by this point both casts are known to succeed.
            return new DialogContactListBinding((LinearLayout) rootView, cancelContactImageView,
                    contactList, noContact, searchContactEditText, searchContactImageView, touchOutside);
        }
        // Only the five looked-up ids can be reported; the touch area cannot be missing because it
        // is the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
