/*
 * Gives typed access to a RelativeLayout root with a FrameLayout, an ImageView and an androidx
 * Toolbar, all required. Both inflate overloads end in bind, which builds the binding only after
 * all three lookups succeed and otherwise throws naming the missing id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

/**
 * 游戏页面
 */
public final class ActivityGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flGame;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as the androidx Toolbar, so a view with id tb of another class, such as the platform
     * Toolbar, makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar tb;

    private ActivityGameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGame, @NonNull ImageView ivBack, @NonNull Toolbar tb) {
        this.rootView = rootView;
        this.flGame = flGame;
        this.ivBack = ivBack;
        this.tb = tb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the inflated layout itself; attaching, when
        // requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run fl_game, iv_back, then tb; the first null breaks to the throw with id still
        // set to that lookup, so a missing iv_back is reported even if tb is also missing.
        missingId: {
            id = R.id.fl_game;
            FrameLayout flGame = rootView.findViewById(id);
            if (flGame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tb;
            Toolbar tb = rootView.findViewById(id);
            if (tb == null) {
                break missingId;
            }

            return new ActivityGameBinding((RelativeLayout) rootView, flGame, ivBack, tb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
