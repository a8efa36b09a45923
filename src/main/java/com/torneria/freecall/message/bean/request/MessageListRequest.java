/*
 * Request body for fetching the message list of one number, serialized by Gson under the keys
 * number, ut and orientation.
 */
package com.torneria.freecall.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageListRequest extends BaseRequest {

    @SerializedName("number")
    private String mUserNum;

    //请求的时间戳，秒级
    @SerializedName("ut")
    private int mLastMsgTime;

    @SerializedName("orientation")
    private String mOrientation;

    public String getUserNum() {
        return mUserNum;
    }

    public void setUserNum(String mUserNum) {
        this.mUserNum = mUserNum;
    }

    public int getmLastMsgTime() {
        return mLastMsgTime;
    }

    /**
     * Takes seconds, not milliseconds. The int field is sent as is under ut, so a
     * System.currentTimeMillis() value must be divided by 1000 first.
     */
    public void setmLastMsgTime(int mLastMsgTime) {
        this.mLastMsgTime = mLastMsgTime;
    }

    public String getmOrientation() {
        return mOrientation;
    }

    public void setmOrientation(String mOrientation) {
        this.mOrientation = mOrientation;
    }
}
