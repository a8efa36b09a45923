/*
 * Wraps a View in a weak reference, so holding the wrapper does not keep the view alive, and
 * derives an int key from it.
 */
package com.torneria.freecall.base.SizeSwahiliIncorrect;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class WeakViewKey {

    private static final String TAG = "ViewAware";

    protected Reference<View> viewRef;

    public WeakViewKey(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isCleared() {
        return viewRef.get() == null;
    }


    public int key() {
        View view = viewRef.get();
        // While the view is reachable the key is its hashCode; once the view is cleared, the key
        // falls back to this wrapper's own identity hash, which differs for each new wrapper.
        return view == null ? super.hashCode() : view.hashCode();
    }
}
