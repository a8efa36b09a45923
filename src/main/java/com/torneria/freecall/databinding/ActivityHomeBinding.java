/*
 * Gives typed access to a ConstraintLayout root holding a BottomNavigationBar and a FrameLayout,
 * both required. Both inflate overloads end in bind, which looks up the two ids in order and
 * throws with the first missing id's resource name if either is absent.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * Home 页面.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The BottomNavigationBar type comes from the com.ashokvarma library; bind assigns the found
     * view to this type, so a different view class with the same id throws ClassCastException.
     */
    @NonNull
    public final BottomNavigationBar homeBottomNavigationBar;

    @NonNull
    public final FrameLayout homeContentContainer;

    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationBar homeBottomNavigationBar, @NonNull FrameLayout homeContentContainer) {
        this.rootView = rootView;
        this.homeBottomNavigationBar = homeBottomNavigationBar;
        this.homeContentContainer = homeContentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // If home_bottom_navigation_bar is missing, the break leaves id at that value and
        // home_content_container is never searched.
        missingId: {
            id = R.id.home_bottom_navigation_bar;
            BottomNavigationBar homeBottomNavigationBar = rootView.findViewById(id);
            if (homeBottomNavigationBar == null) {
                break missingId;
            }

            id = R.id.home_content_container;
            FrameLayout homeContentContainer = rootView.findViewById(id);
            if (homeContentContainer == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, matching the rootView field
            // type.
            return new ActivityHomeBinding((ConstraintLayout) rootView, homeBottomNavigationBar, homeContentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
