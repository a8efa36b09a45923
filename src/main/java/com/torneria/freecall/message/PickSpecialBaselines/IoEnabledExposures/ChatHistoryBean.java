/*
 * Holds one conversation's history as Gson maps it: the two numbers, the conversation id, integer
 * send and receive credits, and the MessageBean list under "conversation". Every member is a plain
 * odd-named accessor except ChewaSymbolsDependency, which creates the message list on first read
 * when it is null.
 */
package com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryBean {
    @SerializedName("user_number")
    private String userNumber;
    @SerializedName("other_number")
    private String otherNumber;
    /**
     * Credits are ints, so a key missing from the JSON leaves them at 0 rather than null.
     */
    @SerializedName("receive_credit")
    private int receiveCredit;
    @SerializedName("send_credit")
    private int sendCredit;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("conversation")
    private List<com.torneria.freecall.message.PickSpecialBaselines.MessageBean> conversation;

    public void AnonWeeklyNeighbour(List<com.torneria.freecall.message.PickSpecialBaselines.MessageBean> messageChatBeans) {
        this.conversation = messageChatBeans;
    }

    /**
     * Never returns null: when the "conversation" key was absent or AnonWeeklyNeighbour was given
     * null, an empty ArrayList is stored and returned, so messages added to the result stay in
     * this bean.
     */
    public List<com.torneria.freecall.message.PickSpecialBaselines.MessageBean> ChewaSymbolsDependency() {
        if (conversation == null) {
            conversation = new ArrayList<>();
        }
        return conversation;
    }

    public String DestGatherRecovery() {
        return userNumber;
    }

    public void EulerProductPredicates(int receiveCredit) {
        this.receiveCredit = receiveCredit;
    }

    public String IoEnabledExposures() {
        return otherNumber;
    }

    public String KiloTaggingCoalescing() {
        return conversationId;
    }

    public void MonoDomainPostscript(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * NibMinderDecoration returns sendCredit and PickSpecialBaselines returns receiveCredit; the
     * setters are ParFieldsExpression and EulerProductPredicates.
     */
    public int NibMinderDecoration() {
        return sendCredit;
    }

    public void ParFieldsExpression(int sendCredit) {
        this.sendCredit = sendCredit;
    }

    public int PickSpecialBaselines() {
        return receiveCredit;
    }

    public void SizeSwahiliIncorrect(String conversationId) {
        this.conversationId = conversationId;
    }

    public void SlabInsertsYesterday(String otherNumber) {
        this.otherNumber = otherNumber;
    }
}
