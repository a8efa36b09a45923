/*
 * Request body for a like call, serialized by Gson with the video id under "vid".
 */
package com.torneria.freecall.shortvideo.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class VideoLikeRequest extends BaseRequest {

    @SerializedName("vid")
    public String videoId;

}
