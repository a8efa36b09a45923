/*
 * Gives typed access to a RelativeLayout root and four required child views, each looked up once
 * by id. Both inflate overloads end in bind, which checks the ids in a fixed order and either
 * builds an instance or throws naming the first id it could not find. All fields are final and set
 * only in the private constructor, so every instance holds non-null views.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

/**
 * Edit avatar binding.
 */
public final class ActivityEditAvatarBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts whatever root it gets to RelativeLayout, so a root of
     * another type throws ClassCastException before any instance exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView avatarEditAvatarRecyclerView;

    @NonNull
    public final TextView recommendEditAvatarTextView;

    @NonNull
    public final RelativeLayout selectFromAlbumEditAvatarRelativeLayout;

    @NonNull
    public final ShadowView selectFromAlbumEditAvatarShadowView;

    private ActivityEditAvatarBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView avatarEditAvatarRecyclerView, @NonNull TextView recommendEditAvatarTextView, @NonNull RelativeLayout selectFromAlbumEditAvatarRelativeLayout, @NonNull ShadowView selectFromAlbumEditAvatarShadowView) {
        this.rootView = rootView;
        this.avatarEditAvatarRecyclerView = avatarEditAvatarRecyclerView;
        this.recommendEditAvatarTextView = recommendEditAvatarTextView;
        this.selectFromAlbumEditAvatarRelativeLayout = selectFromAlbumEditAvatarRelativeLayout;
        this.selectFromAlbumEditAvatarShadowView = selectFromAlbumEditAvatarShadowView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the inflater returns the new
        // root rather than the parent, which is the view bind needs; the parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_edit_avatar, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAvatarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.avatar_edit_avatar_recyclerView;
            RecyclerView avatarEditAvatarRecyclerView = rootView.findViewById(id);
            if (avatarEditAvatarRecyclerView == null) {
                break missingId;
            }

            id = R.id.recommend_edit_avatar_textView;
            TextView recommendEditAvatarTextView = rootView.findViewById(id);
            if (recommendEditAvatarTextView == null) {
                break missingId;
            }

            id = R.id.select_from_album_edit_avatar_relativeLayout;
            RelativeLayout selectFromAlbumEditAvatarRelativeLayout = rootView.findViewById(id);
            if (selectFromAlbumEditAvatarRelativeLayout == null) {
                break missingId;
            }

            id = R.id.select_from_album_edit_avatar_shadowView;
            ShadowView selectFromAlbumEditAvatarShadowView = rootView.findViewById(id);
            if (selectFromAlbumEditAvatarShadowView == null) {
                break missingId;
            }

            return new ActivityEditAvatarBinding((RelativeLayout) rootView, avatarEditAvatarRecyclerView, recommendEditAvatarTextView, selectFromAlbumEditAvatarRelativeLayout, selectFromAlbumEditAvatarShadowView);
        }
        // Resolves the failing id to its resource name so the exception text names the view rather
        // than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
