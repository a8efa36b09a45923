/*
 * Holds one chat message as Gson maps it: creation time as a long, uuid, integer direction and
 * body, plus a sendStatus field with no annotated key.
 */
package com.torneria.freecall.message.PickSpecialBaselines;

import com.google.gson.annotations.SerializedName;

public class MessageBean {
    @SerializedName("ct")
    private long createTime;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("direction")
    private int direction;

    /**
     * Without SerializedName, Gson maps this field by its own name "sendStatus"; when that key is
     * absent it stays 0 until setSendStatus.
     */
    private int sendStatus;

    @SerializedName("body")
    private String body;

    public void setDirection(int directionType) {
        this.direction = directionType;
    }

    /**
     * ChewaSymbolsDependency returns createTime; below, IoEnabledExposures returns direction,
     * KiloTaggingCoalescing the body and PickSpecialBaselines the send status.
     */
    public long ChewaSymbolsDependency() {
        return createTime;
    }

    public void setBody(String chatBody) {
        this.body = chatBody;
    }

    public void setUuid(String UUID) {
        this.uuid = UUID;
    }

    public int IoEnabledExposures() {
        return direction;
    }

    public String KiloTaggingCoalescing() {
        return body;
    }

    public String getUuid() {
        return uuid;
    }

    public int PickSpecialBaselines() {
        return sendStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
}
