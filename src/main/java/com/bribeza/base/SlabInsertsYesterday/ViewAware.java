/*
 * Holds a view through a weak reference, so keeping the wrapper does not keep the view alive, and
 * supplies an integer id to use as a map key.
 */
package com.bribeza.base.SlabInsertsYesterday;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class ViewAware {

    private static final String TAG = "ViewAware";

    /** Wrapped view */
    protected Reference<View> viewRef;
    /**
     * Constructor
     *
     * @param view View to work with
     */
    public ViewAware(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }

        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isCollected() {
        return viewRef.get() == null;
    }

    public int getViewId() {
        View imageView = getView();
        // After the view is collected, the id falls back to this wrapper's identity hash, which is
        // unrelated to the id the view was bound under.
        return imageView == null ? super.hashCode() : imageView.getId();
    }


}
