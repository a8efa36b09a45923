/*
 * Narrows the generic ad wrapper so its show listener is AdListenerAdapter while T stays the
 * platform's ad object. It adds two abstract entry points that take a context, ad unit id,
 * container and listener, and one of them also takes a layout resource id.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Ad wrapper with the listener type fixed to AdListenerAdapter, while T remains the
 * platform's own ad object.
 */
public abstract class ChewaSymbolsDependency_2<T> extends KiloTaggingCoalescing_2<AdListenerAdapter, T> {

    /**
     * Returns whatever mItem holds, which stays null until setItem or a subclass assigns it.
     */
    public T ChewaSymbolsDependency() {
        return mItem;
    }

    public abstract void IoEnabledExposures(@NonNull Context context, String adUnitId, ViewGroup container,
                                          @LayoutRes int layoutId, AdListenerAdapter listener);
    public abstract void PickSpecialBaselines(@NonNull Context context, String adUnitId, ViewGroup container,
                                          AdListenerAdapter listener);
}
