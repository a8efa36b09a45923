package com.torneria.freecall.shortvideo.player.base;

import androidx.annotation.NonNull;

import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.PlayerEventListener;

/**
 * The YouTube player inside a VideoPlayerView: loads or cues a video at a second and reports its
 * events to the listeners added to it.
 */
public interface ChewaSymbolsDependency_2 {

    void loadVideo(@NonNull String videoId, float startSeconds);

    void cueVideo(@NonNull String videoId, float startSeconds);

    void play();

    void pause();

    void setSimpleYtbPlayerListener(@NonNull PlayerEventListener listener);
}
