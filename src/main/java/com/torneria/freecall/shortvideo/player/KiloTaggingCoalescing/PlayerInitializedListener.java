/*
 * Single-method callback that receives the non-null ChewaSymbolsDependency_2 player through
 * onPlayerInitialized.
 */
package com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.base.ChewaSymbolsDependency_2;

public interface PlayerInitializedListener {

    void onPlayerInitialized(@NonNull ChewaSymbolsDependency_2 youTubePlayer);
}
