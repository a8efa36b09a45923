package com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures;

import com.torneria.freecall.message.PickSpecialBaselines.MessageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped history of one conversation: the two numbers, the credit counters and the messages.
 * Missing credit keys leave 0.
 */
public class ChatHistoryBean {
    @SerializedName("user_number")
    private String userNumber;
    @SerializedName("other_number")
    private String otherNumber;
    @SerializedName("receive_credit")
    private int receiveCredit;
    @SerializedName("send_credit")
    private int sendCredit;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("conversation")
    private List<MessageBean> conversation;

    public void setConversation(List<MessageBean> messageChatBeans) {
        this.conversation = messageChatBeans;
    }

    /**
     * This never returns null. A missing or null list is replaced by a stored empty ArrayList, so
     * items added through the returned list stay in the bean.
     */
    public List<MessageBean> getConversation() {
        if (conversation == null) {
            conversation = new ArrayList<>();
        }
        return conversation;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setReceiveCredit(int receiveCredit) {
        this.receiveCredit = receiveCredit;
    }

    public String getOtherNumber() {
        return otherNumber;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public int getSendCredit() {
        return sendCredit;
    }

    public void setSendCredit(int sendCredit) {
        this.sendCredit = sendCredit;
    }

    public int getReceiveCredit() {
        return receiveCredit;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }
}
