/*
 * Narrows raw player events into abstract callbacks for subclasses. State changes reach the
 * superclass first, then map to onPlaying, onPaused, onPlayEnd or onBuffering. Time updates also
 * go to onCurrentSecondChanged, and errors go only to onErrorReceived.
 */
package com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.base.PlayerConstants;

public abstract class AbstractPlayerEventHandler extends KiloTaggingCoalescing_2 {

    @Override
    public void onCurrentSecond(float second) {
        super.onCurrentSecond(second);
        onCurrentSecondChanged(second);
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError error, String errorCode) {
        // The superclass's onError is not called here, so onErrorReceived alone handles the error.
        onErrorReceived(error, errorCode);
    }

    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
        super.onStateChange(state);
        // Any state outside these four triggers no extra callback.
        if (state == PlayerConstants.PlayerState.PLAYING) {
            onPlaying();
        } else if (state == PlayerConstants.PlayerState.PAUSED) {
            onPaused();
        } else if (state == PlayerConstants.PlayerState.ENDED) {
            onPlayEnd();
        } else if (state == PlayerConstants.PlayerState.BUFFERING) {
            onBuffering();
        }
    }

    public abstract void onErrorReceived(@NonNull PlayerConstants.PlayerError error, String errorCode);

    public abstract void onPaused();

    public abstract void onBuffering();

    public abstract void onPlaying();

    public abstract void onCurrentSecondChanged(float second);
}
