/*
 * Process-wide store of the loaded video items, the selected position and the paging token, shared
 * by both list adapters.
 */
package com.torneria.freecall.shortvideo;

import com.torneria.freecall.shortvideo.response.VideoItemDO;

import java.util.ArrayList;
import java.util.List;

public class VideoListCache {
    public static List<VideoItemDO> videoItems = new ArrayList<>();
    public static int selectedPosition;
    public static String nextToken;

    /**
     * Swaps in the caller's list by reference; null or empty input keeps the current items.
     */
    public static void setVideoItems(List<VideoItemDO> videoItems) {
        if (videoItems != null && videoItems.size() > 0) {
            VideoListCache.videoItems = videoItems;
        }
    }

    public static void addVideoItems(List<VideoItemDO> videoItems) {
        if (videoItems != null && videoItems.size() > 0) {
            VideoListCache.videoItems.addAll(videoItems);
        }
    }
}
