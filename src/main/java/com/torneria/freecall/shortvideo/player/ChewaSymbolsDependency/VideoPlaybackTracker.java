/*
 * Tracks the last reported playback second, whether the player is playing, and any HTML_5_PLAYER
 * error. Player callbacks update these fields. loadOrCueVideo then reloads the video at the saved
 * second if it was playing, or cues it there if paused, and clears the pending error.
 */
package com.torneria.freecall.shortvideo.player.ChewaSymbolsDependency;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.KiloTaggingCoalescing_2;
import com.torneria.freecall.shortvideo.player.base.ChewaSymbolsDependency_2;
import com.torneria.freecall.shortvideo.player.base.PlayerConstants;

public class VideoPlaybackTracker extends KiloTaggingCoalescing_2 {

    private String videoId;
    private float currentSecond;
    private boolean isPlaying = false;
    /**
     * Only HTML_5_PLAYER is ever stored here; any other error leaves it unchanged.
     */
    private PlayerConstants.PlayerError pendingError = null;

    public void loadOrCueVideo(ChewaSymbolsDependency_2 youTubePlayer) {
        // Nothing is loaded unless an HTML_5_PLAYER error is pending; the playing flag only
        // chooses between loading and cueing.
        if (isPlaying && pendingError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            youTubePlayer.loadVideo(videoId, currentSecond);
        } else if (!isPlaying && pendingError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            youTubePlayer.cueVideo(videoId, currentSecond);
        }

        // Clearing the error means a second call does nothing until another such error arrives.
        pendingError = null;
    }

    @Override
    public void onCurrentSecond(float second) {
        currentSecond = second;
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError error, String errorCode) {
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            pendingError = error;
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
        // BUFFERING and other states keep the previous flag, so a video that buffers mid-play
        // still counts as playing.
        switch (state) {
            case ENDED:
            case PAUSED:
                isPlaying = false;
                break;
            case PLAYING:
                isPlaying = true;
                break;
            default:
                break;
        }

    }

    @Override
    public void onVideoDuration(float duration) {
        super.onVideoDuration(duration);
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
        super.onVideoLoadedFraction(loadedFraction);
    }
}
