/*
 * Single-method callback passing a uniqueId string when playback starts.
 */
package com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing;

public interface OnNewVideoStartListener {
    /**
     * 视频开始播放的回调
     */
    void onStartPlayNewVideo(String uniqueId);
}
