/*
 * Gives empty bodies to ten PlayerEventListener callbacks; being abstract, it is only used through
 * subclasses, which override just the callbacks they need.
 */
package com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.base.PlayerConstants;

/**
 * Empty implementation of every player event, so listeners override only what they need.
 */
public abstract class KiloTaggingCoalescing_2 implements PlayerEventListener {

    @Override
    public void onReady() {
    }

    /**
     * VideoPlayerView calls this about every 100 ms while the page reports the playing state.
     */
    @Override
    public void onCurrentSecond(float second) {
    }

    @Override
    public void onVideoDuration(float duration) {
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
    }

    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
    }

    @Override
    public void onPlaybackQualityChange(@NonNull PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onPlaybackRateChange(@NonNull PlayerConstants.PlaybackRate playbackRate) {
    }

    /**
     * VideoPlayerView passes the page's numeric error code, as a string, in uniqueId.
     */
    @Override
    public void onError(@NonNull PlayerConstants.PlayerError error, String uniqueId) {
    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onPlayEnd() {
    }
}
