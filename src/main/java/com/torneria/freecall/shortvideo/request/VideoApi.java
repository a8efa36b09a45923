/*
 * Sends short-video requests through the shared request manager: fetching one page of the video
 * feed from the "video/list" endpoint, and reporting a like to "video/like". Both calls build a
 * request object whose JSON field names are set on its class. The two-argument list overload reads
 * the paging token from a key-value store and delegates to the three-argument form.
 */
package com.torneria.freecall.shortvideo.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.shortvideo.response.VideoListResponse;

public class VideoApi {
    /**
     * Sent as "size" on every list request, so each feed page asks for at most 20 videos.
     */
    public static final int PAGE_SIZE = 20;

    /**
     *  视频流
     */
    public static void loadVideoList(Context context,
            String lastNextToken,
            TaskCallback<VideoListResponse> onCompleteListener) {
        // With a null context the method returns without sending anything, so the callback is
        // never invoked.
        if (context == null) {
            return;
        }
        VideoListRequest request = new VideoListRequest();
        request.nextToken = lastNextToken;
        request.pageSize = PAGE_SIZE;
        com.bribeza.base.network.RequestManager.PickSpecialBaselines()
                .ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "video/list"), request,
                        VideoListResponse.class, onCompleteListener);
    }

    /**
     * 视频点赞
     */
    public static void likeVideo(Context context, String vid) {
        if (context == null) {
            return;
        }
        // A null or empty video id ends the call before any request object is built.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        VideoLikeRequest request = new VideoLikeRequest();
        request.videoId = vid;
        // The listener body is empty, so the like response and any failure are ignored; callers
        // get no result.
        TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> onCompleteListener =
                new TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
            @Override
            public void onTask(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> task) {
            }
        };
        com.bribeza.base.network.RequestManager.PickSpecialBaselines()
                .ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "video/like"), request,
                        com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2.class, onCompleteListener);
    }

    public static void loadVideoList(Context context, TaskCallback<VideoListResponse> onCompleteListener) {
        // The token is read under a fixed key; when nothing is stored, an empty string is passed
        // on as the token.
        String lastVideoNextToken =
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString("sp_key_short_video_videos_last_next_token", "");
        loadVideoList(context, lastVideoNextToken, onCompleteListener);
    }

}
