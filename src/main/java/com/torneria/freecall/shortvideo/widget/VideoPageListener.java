/*
 * Callbacks for page visibility on scroll, playback state with its position, and retry.
 */
package com.torneria.freecall.shortvideo.widget;

public interface VideoPageListener
{
    void onScrollChanged(int page, boolean isVisible);

    void onPlayStateChanged(boolean isPlaying, int position);

    void onRetry();
}
