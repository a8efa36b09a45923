/*
 * Wraps the "conversation_list" JSON array as ConversationBean objects for Gson, with one setter
 * and one getter over that list.
 */
package com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures;

import com.torneria.freecall.message.PickSpecialBaselines.ConversationBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationListBean {
    @SerializedName("conversation_list")
    private List<ConversationBean> conversationList;

    public void ChewaSymbolsDependency(List<ConversationBean> mConversationList) {
        this.conversationList = mConversationList;
    }

    /**
     * Unlike ChatHistoryBean's list, this returns null when the key was absent and no list was
     * set.
     */
    public List<ConversationBean> getConversationList() {
        return conversationList;
    }
}
