/*
 * Shared numeric limits and string keys for the short-video feature, including the time span that
 * VideoPlayerBinder uses to turn seconds into a progress percentage.
 */
package com.torneria.freecall.shortvideo;

public class ShortVideoConstants {
    public static final int MAX_VIDEO_COUNT = 500;
    /**
     * Number of seconds that a full progress bar stands for.
     */
    public static long progressDurationSeconds = 30;

    public static final String SP_KEY_INVITE_WATCH_30_VIDEOS = "sp_key_invite_watch_30_videos";
    public static final int INVITE_WATCH_THRESHOLD = 30;
    public static final String WATCH_30_VIDEOS = "watch_30_videos";

    public static final float PLAY_START_THRESHOLD = 0.1f;

    public static final int MAX_AUTO_PLAYS = 2;

}
