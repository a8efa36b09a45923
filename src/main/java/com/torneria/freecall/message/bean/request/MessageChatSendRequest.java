/*
 * Request body for sending one chat message. Gson maps the fields to the JSON keys body, from, to,
 * send_ts and uuid. The setters are the only way these fields get values, so any field a sender
 * leaves unset stays null, or 0 for send_ts.
 */
package com.torneria.freecall.message.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class MessageChatSendRequest extends BaseRequest {

    @SerializedName("body")
    private String mSendBody;

    @SerializedName("from")
    private String mSendFromNumber;

    @SerializedName("to")
    private String mSendToNumber;

    @SerializedName("send_ts")
    private long mSendTs;

    /**
     * Carried as given: nothing in this class generates or checks the value, so the caller must
     * supply it.
     */
    @SerializedName("uuid")
    private String mUUID;

    public String getSendBody() {
        return mSendBody;
    }

    public String getSendFromNumber() {
        return mSendFromNumber;
    }

    public String getSendToNumber() {
        return mSendToNumber;
    }

    public long getSendTs() {
        return mSendTs;
    }

    public String getUUID() {
        return mUUID;
    }

    public void setSendBody(String mSendBody) {
        this.mSendBody = mSendBody;
    }

    public void setSendFromNumber(String mSendFromNumber) {
        this.mSendFromNumber = mSendFromNumber;
    }

    public void setSendToNumber(String mSendToNumber) {
        this.mSendToNumber = mSendToNumber;
    }

    public void setSendTs(long mSendTs) {
        this.mSendTs = mSendTs;
    }

    public void setUUID(String mUUID) {
        this.mUUID = mUUID;
    }
}
