/*
 * Holds one video card's title, channel title and thumbnail in final fields, all non-null by
 * annotation. Only code in this package can create it, since the constructor has no access
 * modifier. Two cards are equal only when all three fields are equal.
 */
package com.torneria.freecall.shortvideo.player.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class VideoCardInfo
{
    @NonNull
    private final Bitmap thumbnail;
    @NonNull
    private final String videoTitle;
    @NonNull
    private final String channelTitle;

    VideoCardInfo(@NonNull final String videoTitle,
                  @NonNull final String channelTitle,
                  @NonNull final Bitmap thumbnail) {
        this.videoTitle = videoTitle;
        this.channelTitle = channelTitle;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    @NonNull
    public String getVideoTitle() {
        return videoTitle;
    }

    @NonNull
    public String getChannelTitle() {
        return channelTitle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final VideoCardInfo that = (VideoCardInfo) o;

        if (!videoTitle.equals(that.videoTitle)) {
            return false;
        }
        if (!channelTitle.equals(that.channelTitle)) {
            return false;
        }

        // Android's Bitmap does not override equals, so this compares thumbnail references: two
        // cards with separate Bitmap objects holding the same pixels are unequal.
        return thumbnail.equals(that.thumbnail);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal cards always get equal hash
        // codes.
        int result = videoTitle.hashCode();
        result = 31 * result + channelTitle.hashCode();
        result = 31 * result + thumbnail.hashCode();
        return result;
    }
}
