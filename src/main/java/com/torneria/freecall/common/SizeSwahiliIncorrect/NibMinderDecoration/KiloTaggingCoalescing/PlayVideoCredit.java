/*
 * Holds a video offer decoded from JSON: a flag for whether a video may be played, a credits
 * amount and a next_after value. Gson binds each field to its key, and any field missing from the
 * JSON keeps false or zero.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

/**
 * 观看视频送金币
 */
public class PlayVideoCredit {
    @SerializedName("play_video")
    private boolean playVideo;

    @SerializedName("credits")
    private long credits;

    /**
     * Stored exactly as received; nothing here converts it or checks it against the current time.
     */
    @SerializedName("next_after")
    private long nextAfter;

    public PlayVideoCredit() {

    }

    public long getNextAfter() {
        return nextAfter;
    }

    public void setPlayVideo(boolean playVideoAble) {
        this.playVideo = playVideoAble;
    }

    public boolean isPlayVideo() {
        return playVideo;
    }

    public long getCredits() {
        return credits;
    }

    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }
}
