package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.PickSpecialBaselines_2;

/**
 * Ad wrapper with the listener type fixed to PickSpecialBaselines_2, while T remains the
 * platform's own ad object.
 */
public abstract class ChewaSymbolsDependency_2<T> extends KiloTaggingCoalescing_2<PickSpecialBaselines_2, T> {

    /**
     * Returns mItem as is, so null until setItem or setAdObject assigns it.
     */
    public T ChewaSymbolsDependency() {
        return mItem;
    }

    public abstract void IoEnabledExposures(@NonNull Context context, String adUnitId, ViewGroup container,
                                          @LayoutRes int layoutId, PickSpecialBaselines_2 listener);
    public abstract void PickSpecialBaselines(@NonNull Context context, String adUnitId, ViewGroup container,
                                          PickSpecialBaselines_2 listener);
}
