/*
 * Request body for loading a conversation's chat messages. Gson serializes the three fields under
 * the JSON keys conversation_id, ct and orientation, and callers fill them through the setters
 * before the request is sent.
 */
package com.torneria.freecall.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageChatListRequest extends BaseRequest {

    @SerializedName("conversation_id")
    private String mConversationId;

    /**
     * Held as a long and stays 0 unless setNextCt is called.
     */
    @SerializedName("ct")
    private long mNextCt;

    @SerializedName("orientation")
    private String mOrientation;

    public String getConversationId() {
        return mConversationId;
    }

    public long getNextCt() {
        return mNextCt;
    }

    public String getOrientation() {
        return mOrientation;
    }

    public void setConversationId(String mConversationId) {
        this.mConversationId = mConversationId;
    }

    public void setNextCt(long mNextCt) {
        this.mNextCt = mNextCt;
    }

    public void setOrientation(String mOrientation) {
        this.mOrientation = mOrientation;
    }
}
