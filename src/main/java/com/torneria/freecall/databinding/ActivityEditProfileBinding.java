/*
 * Gives typed access to a LinearLayout root holding two TextViews, an EditText and two
 * LinearLayout children, all required. Both inflate overloads end in bind, which finds each id in
 * order and builds the binding only when all five exist, otherwise throwing with the first missing
 * id's resource name.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

/**
 * Edit profile.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type; a layout whose root is some
     * other class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bindStateFacebook;

    @NonNull
    public final TextView bindStateGoogle;

    @NonNull
    public final EditText editNickname;

    @NonNull
    public final LinearLayout jumpToBindFacebook;

    @NonNull
    public final LinearLayout jumpToBindGoogle;

    private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView bindStateFacebook, @NonNull TextView bindStateGoogle, @NonNull EditText editNickname, @NonNull LinearLayout jumpToBindFacebook, @NonNull LinearLayout jumpToBindGoogle) {
        this.rootView = rootView;
        this.bindStateFacebook = bindStateFacebook;
        this.bindStateGoogle = bindStateGoogle;
        this.editNickname = editNickname;
        this.jumpToBindFacebook = jumpToBindFacebook;
        this.jumpToBindGoogle = jumpToBindGoogle;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no parent until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root, which
        // bind needs; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here to the throw below. For example, if bind_state_facebook and
        // bind_state_google exist but edit_nickname does not, id ends as R.id.edit_nickname and
        // the two jump_to_bind layouts are never searched.
        missingId: {
            id = R.id.bind_state_facebook;
            TextView bindStateFacebook = rootView.findViewById(id);
            if (bindStateFacebook == null) {
                break missingId;
            }

            id = R.id.bind_state_google;
            TextView bindStateGoogle = rootView.findViewById(id);
            if (bindStateGoogle == null) {
                break missingId;
            }

            id = R.id.edit_nickname;
            EditText editNickname = rootView.findViewById(id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.jump_to_bind_facebook;
            LinearLayout jumpToBindFacebook = rootView.findViewById(id);
            if (jumpToBindFacebook == null) {
                break missingId;
            }

            id = R.id.jump_to_bind_google;
            LinearLayout jumpToBindGoogle = rootView.findViewById(id);
            if (jumpToBindGoogle == null) {
                break missingId;
            }

            return new ActivityEditProfileBinding((LinearLayout) rootView, bindStateFacebook, bindStateGoogle, editNickname, jumpToBindFacebook, jumpToBindGoogle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
