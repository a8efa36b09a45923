package com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures;

import com.torneria.freecall.message.PickSpecialBaselines.ChewaSymbolsDependency_2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the "conversation_list" array. The getter returns null when the key is absent,
 * unlike ChatHistoryBean.getConversation.
 */
public class IoEnabledExposures_2 {
    @SerializedName("conversation_list")
    private List<ChewaSymbolsDependency_2> conversationList;

    public void ChewaSymbolsDependency(List<ChewaSymbolsDependency_2> mConversationList) {
        this.conversationList = mConversationList;
    }

    public List<ChewaSymbolsDependency_2> getConversationList() {
        return conversationList;
    }
}
