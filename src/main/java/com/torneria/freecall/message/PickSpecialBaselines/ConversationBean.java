/*
 * Holds one conversation entry as Gson maps it from JSON, keeping every value, including the "ut"
 * and "ct" times and the direction, as a raw String. Each setter writes a single field, and
 * several reads go through odd-named accessors rather than get-prefixed ones.
 */
package com.torneria.freecall.message.PickSpecialBaselines;

import com.google.gson.annotations.SerializedName;

public class ConversationBean {
    /**
     * Gson fills these fields by their SerializedName keys, so renaming a Java field is harmless
     * but changing a key breaks parsing.
     */
    @SerializedName("ut")
    private String updateTime;
    @SerializedName("user_number")
    private String userNumber;
    @SerializedName("other_number")
    private String otherNumber;
    @SerializedName("last_msg")
    private String lastMessage;
    @SerializedName("ct")
    private String createTime;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("direction")
    private String direction;

    public void setDirection(String mDirection) {
        this.direction = mDirection;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Returns the field read from "conversation_id"; NibMinderDecoration, PickSpecialBaselines,
     * SizeSwahiliIncorrect and DestGatherRecovery below return updateTime, lastMessage, userNumber
     * and otherNumber respectively.
     */
    public String KiloTaggingCoalescing() {
        return conversationId;
    }

    public void setUserNumber(String userNum) {
        this.userNumber = userNum;
    }

    public void setUpdateTime(String mLastMsgTime) {
        this.updateTime = mLastMsgTime;
    }

    public String NibMinderDecoration() {
        return updateTime;
    }

    public void setLastMessage(String mLastMessage) {
        this.lastMessage = mLastMessage;
    }

    public String PickSpecialBaselines() {
        return lastMessage;
    }

    public String SizeSwahiliIncorrect() {
        return userNumber;
    }

    public void setOtherNumber(String mOtherNum) {
        this.otherNumber = mOtherNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setConversationId(String mConversationId) {
        this.conversationId = mConversationId;
    }

    public void setCreateTime(String mCreateTime) {
        this.createTime = mCreateTime;
    }

    public String DestGatherRecovery() {
        return otherNumber;
    }

}
