/*
 * Single shared manager that builds requests for conversation lists, chat history and message
 * sending, and posts them through the common request manager. Each request's callback passes its
 * Task to a dispatch method, which forwards it to every listener in the matching list. There are
 * three listener lists: list, chat and send. Each list is created lazily on first add, and
 * dispatch returns early while a list is still null. Separately, the cache methods store trimmed
 * copies of responses in StorageFacade, keeping the first 10 conversations or the last 10 chat
 * messages. The getters read them back with an empty bean as the default.
 */
package com.torneria.freecall.message;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ConversationListBean;
import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ChatHistoryBean;
import com.torneria.freecall.message.bean.request.MessageChatListRequest;
import com.torneria.freecall.message.bean.request.MessageChatSendRequest;
import com.torneria.freecall.message.bean.request.MessageListRequest;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
    /**
     * Null until the first addListListener or removeListListener call; dispatchListTask treats
     * null as having no listeners.
     */
    private List<MultiResultListener<ConversationListBean>>
        listenerList;
    //发短信监听
    private List<MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>>>
        sendListeners;
    //聊天监听
    private List<MultiResultListener<ChatHistoryBean>>
        chatListeners;

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds INSTANCE, once, on the
     * first getInstance call.
     */
    private static class MessageManagerHolder {
        private final static MessageManager INSTANCE = new MessageManager();
    }

    public static MessageManager getInstance() {
        return MessageManagerHolder.INSTANCE;
    }

    /**
     * If nothing is stored, the fresh empty bean passed as default is returned. A hit needs
     * to_number to equal the value cacheMessageList took from its first item's
     * SizeSwahiliIncorrect().
     */
    public ConversationListBean getMessageListCache(String to_number) {
        return StorageFacade.getValue("sp_key_msg_list_" +
            to_number, new ConversationListBean(), ConversationListBean.class);
    }


    public void cacheMessageList(List<com.torneria.freecall.message.PickSpecialBaselines.ConversationBean>
        list) {
        // Null or empty input returns before writing, so an existing cached list is left
        // untouched.
        if(list == null || list.size() == 0) return;

        List<com.torneria.freecall.message.PickSpecialBaselines.ConversationBean>
            tempList = new ArrayList<>();

        //只缓存前10条
        if(list.size() > 10) {
            // For example, 25 conversations keep indices 0 to 9. The subList view is copied into
            // tempList, so the stored bean holds its own list.
            tempList.addAll(list.subList(0, 10));
        } else {
            tempList.addAll(list);
        }

        ConversationListBean response =
            new ConversationListBean();
        response.ChewaSymbolsDependency(tempList);
        // The key suffix comes from the first conversation's SizeSwahiliIncorrect() value, not
        // from any parameter.
        StorageFacade.putValue("sp_key_msg_list_" +
            list.get(0).SizeSwahiliIncorrect(), response, true);
    }

    /**
     * The context argument is not used. An empty toNumber returns without a request, so no
     * listener is called.
     */
    public void requestMessageList(@NonNull
    Context context, @NonNull String toNumber) {
        if (TextUtils.isEmpty(toNumber)) {
            return;
        }
        MessageListRequest request = new MessageListRequest();
        request.setUserNum(toNumber);
        // Posts to number/conversation_list on the API host and parses the reply as a
        // ConversationListBean. The callback routes the Task through dispatchListTask.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().
            ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.
            buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.
            HOST, "number/conversation_list"), request,
            ConversationListBean.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<ConversationListBean>() {
                @Override
                public void onTask(@NonNull Task<ConversationListBean>
                    task) {
                    dispatchListTask(task);
                }
            });
    }

    /**
     * Uses the same endpoint and listener list as requestMessageList, adding orientation and the
     * last message time for paging. Listeners therefore receive both kinds of reply the same way.
     */
    public void requestConversationList(@NonNull
    Context context, @NonNull String phoneNumber, @NonNull String orientation, int lastMsgTime) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(orientation)) {
            return;
        }

        MessageListRequest request = new MessageListRequest();
        request.setUserNum(phoneNumber);
        request.setmOrientation(orientation);
        request.setmLastMsgTime(lastMsgTime);


        com.bribeza.base.network.RequestManager.PickSpecialBaselines().
            ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.
            buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.
            HOST, "number/conversation_list"), request,
            ConversationListBean.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<ConversationListBean>() {
                @Override
                public void onTask(@NonNull Task<ConversationListBean>
                    task) {
                    dispatchListTask(task);
                }
            });
    }

    /**
     * Public, so a Task can also be pushed to the list listeners without a network call.
     */
    public void dispatchListTask(@NonNull Task<ConversationListBean>
        task) {
        if (listenerList == null) {
            return;
        }
        //返回码为-17时通知监听者结果为空
        if (task.getErrorCode() == -17) {
            for (MultiResultListener<ConversationListBean> listener :
                listenerList) {
                // Each listener gets a one-element array whose only entry is null.
                listener.KiloTaggingCoalescing(new ConversationListBean[] {
                    null
                });
            }
            return;
        }
        for (MultiResultListener<ConversationListBean> listener :
            listenerList) {
            listener.KiloTaggingCoalescing(new ConversationListBean[] {
                task.getResult()
            });
        }
    }

    public void addListListener(MultiResultListener<ConversationListBean>
        listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
    }

    /**
     * When the list is null, it creates an empty one. After that, dispatch iterates nothing
     * instead of returning early. Removing a listener that was never added changes nothing.
     */
    public void removeListListener(MultiResultListener<ConversationListBean>
        listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.remove(listener);
    }

    /**
     * Only conversationId is checked; orientation and nextCt are sent unvalidated.
     */
    public void requestChatList(@Nullable
    Context context, @NonNull String conversationId, String orientation, long nextCt) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        MessageChatListRequest request = new MessageChatListRequest();
        request.setConversationId(conversationId);
        request.setOrientation(orientation);
        request.setNextCt(nextCt);
        // Posts to number/conversation and parses the reply as a ChatHistoryBean, then hands it to
        // dispatchChatTask.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().
            ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.
            buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.
            HOST, "number/conversation"), request,
            ChatHistoryBean.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<ChatHistoryBean>() {
                @Override
                public void onTask(@NonNull Task<ChatHistoryBean>
                    task) {
                    dispatchChatTask(task);
                }
            });
    }

    /**
     * Unlike dispatchListTask, there is no -17 case: the result is always forwarded as the Task
     * holds it.
     */
    private void dispatchChatTask(@NonNull Task<ChatHistoryBean>
        task) {
        if (chatListeners == null) {
            return;
        }
        for (MultiResultListener<ChatHistoryBean>
            listener : chatListeners) {
            listener.KiloTaggingCoalescing(new ChatHistoryBean[] {
                task.getResult()
            });
        }
    }

    public void addChatListener(MultiResultListener<ChatHistoryBean>
        listener) {
        if (chatListeners == null) {
            chatListeners = new ArrayList<>();
        }
        chatListeners.add(listener);
    }

    public void removeChatListener(MultiResultListener<ChatHistoryBean>
        listener) {
        if (chatListeners == null) {
            return;
        }
        chatListeners.remove(listener);
    }

    /**
     * The key joins cacheKey and otherNum with no separator. It must match the key cacheChat
     * builds from DestGatherRecovery() plus IoEnabledExposures().
     */
    public ChatHistoryBean getChatCache(String cacheKey, String otherNum) {
        return StorageFacade.getValue("sp_key_msg_chat_" + cacheKey + otherNum,
            new ChatHistoryBean(), ChatHistoryBean.class);
    }

    public void cacheChat(ChatHistoryBean
        response) {
        // A null or empty message list returns without writing.
        if(response.ChewaSymbolsDependency() == null
            || response.ChewaSymbolsDependency().size() == 0) return;

        List<com.torneria.freecall.message.PickSpecialBaselines.MessageBean>
            tempList = new ArrayList<>();
        //只缓存最后10条
        if(response.ChewaSymbolsDependency().size() > 10) {
            // Keeps the tail. For example, with 25 messages, subList(15, 25) copies indices 15 to
            // 24.
            tempList.addAll(response.ChewaSymbolsDependency()
                .subList(response.ChewaSymbolsDependency().size() - 10,
                    response.ChewaSymbolsDependency().size()));
        } else {
            tempList.addAll(response.ChewaSymbolsDependency());
        }

        // A new bean receives the five other fields of the response plus the trimmed list, so only
        // the last 10 messages are persisted.
        ChatHistoryBean resp =
            new ChatHistoryBean();
        resp.ParFieldsExpression(response.NibMinderDecoration());
        resp.SizeSwahiliIncorrect(response.KiloTaggingCoalescing());
        resp.MonoDomainPostscript(response.DestGatherRecovery());
        resp.SlabInsertsYesterday(response.IoEnabledExposures());
        resp.EulerProductPredicates(response.PickSpecialBaselines());
        resp.AnonWeeklyNeighbour(tempList);
        // The key is built from the copy's fields, which were just copied from response.
        StorageFacade.putValue("sp_key_msg_chat_" + resp.DestGatherRecovery()
            + resp.IoEnabledExposures(), resp, true);
    }

    /**
     * All four strings must be non-empty, or the method returns silently and no send listener is
     * called. sendTs is not checked.
     */
    public void sendMessage(@Nullable
    Context context, @NonNull String mFromNumber, @NonNull String mToNumber, @NonNull String mBody, long sendTs, String uuid) {
        if (TextUtils.isEmpty(mFromNumber) || TextUtils.isEmpty(mToNumber) || TextUtils.isEmpty(mBody) || TextUtils.isEmpty(uuid)) {
            return;
        }
        MessageChatSendRequest messageRequest = new MessageChatSendRequest();
        messageRequest.setSendFromNumber(mFromNumber);
        messageRequest.setSendToNumber(mToNumber);
        messageRequest.setSendBody(mBody);
        messageRequest.setSendTs(sendTs);
        messageRequest.setUUID(uuid);
        // Posts to number/send_sms and parses the reply as a SpendRecordBean.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().
            ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.
            buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.
            HOST, "number/send_sms"), messageRequest,
            com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>() {
                @Override
                public void onTask(@NonNull Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>
                    task) {
                    // With no parsed result, a bean holding this call's sendTs and uuid is set on
                    // the Task. Send listeners thus always see those two values, whatever the
                    // error code.
                    if (task.getResult() == null) {
                        com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean messageResponse
                            = new com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean();
                        messageResponse.PickSpecialBaselines(sendTs);
                        messageResponse.DestGatherRecovery(uuid);
                        task.setResult(messageResponse);
                    }
                    dispatchSendTask(task);
                }
            });
    }

    /**
     * Listeners receive the whole Task, not just its result, so they can read the error code
     * alongside it.
     */
    private void dispatchSendTask(@NonNull Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>
        task) {
        if (sendListeners == null) {
            return;
        }
        for (MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>>
            listener : sendListeners) {
            // Java cannot create an array of a parameterised type, so a raw Task array is passed
            // unchecked.
            listener.KiloTaggingCoalescing(new Task[] {
                task
            });
        }
    }

    public void addSendListener(MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>> listener) {
        if (sendListeners == null) {
            sendListeners = new ArrayList<>();
        }
        sendListeners.add(listener);
    }

    /**
     * Returns early when no listener was ever added. Removing an absent listener changes nothing.
     */
    public void removeSendListener(MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>>
        listener) {
        if (sendListeners == null) {
            return;
        }
        sendListeners.remove(listener);
    }


}
