/*
 * Request body for one feed page: the paging token goes out as "next_token" and the page size as
 * "size".
 */
package com.torneria.freecall.shortvideo.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class VideoListRequest extends BaseRequest {
    @SerializedName("next_token")
    public String nextToken;

    @SerializedName("size")
    public int pageSize;

}
