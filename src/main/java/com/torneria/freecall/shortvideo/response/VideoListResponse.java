/*
 * Gson-mapped feed page: the videos come from "playlist", and "next_token" is the token for
 * requesting the following page.
 */
package com.torneria.freecall.shortvideo.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoListResponse {

    @SerializedName("next_token")
    public String nextToken;

    @SerializedName("playlist")
    public ArrayList<VideoItemDO> videos;

}
