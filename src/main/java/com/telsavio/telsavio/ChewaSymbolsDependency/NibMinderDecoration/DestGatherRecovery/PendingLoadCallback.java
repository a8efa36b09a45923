/*
 * Defines the callback that LoadStateManager.notifyAllLoaded invokes once for each registered ad
 * unit, passing the loaded object, scenes, event listener and cache id, and then detaches.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;

/**
 * 类描述：
 * <p>广告加载完成时的回调</p>
 *
 *
 */
public interface PendingLoadCallback {

    void KiloTaggingCoalescing(@NonNull Context context, KiloTaggingCoalescing_2 object, String adScenes, com.telsavio.telsavio.listener.AdEventListener adLoadListener, String adCacheId);
}
