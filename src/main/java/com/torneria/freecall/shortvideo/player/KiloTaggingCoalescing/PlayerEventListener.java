package com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.base.PlayerConstants;

/**
 * In the implementations shown, the second onError argument is named errorCode.
 */
public interface PlayerEventListener {

    /**
     * Send after the player is ready
     */
    void onReady();

    /**
     * Send each time the player changes its playback time
     */
    void onCurrentSecond(float second);

    /**
     * Send when video duration has been changed
     */
    void onVideoDuration(float duration);

    /**
     * Send when buffering fraction of the video has been changed
     */
    void onVideoLoadedFraction(float loadedFraction);

    /**
     * Send when the state of the player has changed
     */
    void onStateChange(@NonNull PlayerConstants.PlayerState state);

    /**
     * Send when the playback quality has been changed
     */
    void onPlaybackQualityChange(@NonNull PlayerConstants.PlaybackQuality playbackQuality);

    /**
     * Send when the playback rate has been changed
     */
    void onPlaybackRateChange(@NonNull PlayerConstants.PlaybackRate playbackRate);

    /**
     * Send when an error occurred in player
     */
    void onError(@NonNull PlayerConstants.PlayerError error, String uniqueId);

    /**
     * Send when API has changed
     */
    void onApiChange();

    /**
     * AbstractPlayerEventHandler calls this when the state changes to ENDED.
     */
    void onPlayEnd();
}
