/*
 * Request body with how long a video was played, under the JSON key duration. The unit is whatever
 * the caller passes, and the value is zero if never set.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class ShortVideoServerRequest extends BaseRequest {

    // 播放视频时长
    @SerializedName("duration")
    private long mPlayVideoDuration;

    public long getPlayVideoDuration() {
        return mPlayVideoDuration;
    }

    public void setPlayVideoDuration(final long playVideoDuration) {
        mPlayVideoDuration = playVideoDuration;
    }

}
