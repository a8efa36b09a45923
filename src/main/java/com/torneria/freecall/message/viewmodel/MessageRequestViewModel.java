/*
 * Relays two kinds of results from the MessageManager singleton to the UI: chat history pages, and
 * send results wrapped in Task. Each kind has its own listener and MutableLiveData. A listener
 * pushes the first callback value into its LiveData with setValue, and onCleared removes both
 * listeners registered in the constructor.
 */
package com.torneria.freecall.message.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.message.MessageManager;
import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ChatHistoryBean;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class MessageRequestViewModel extends AndroidViewModel {

    /**
     * Publishes values[0] as the latest chat history. setValue must run on the main thread, so the
     * callback has to arrive there.
     */
    private MultiResultListener<ChatHistoryBean> mOnMessageChatListListener = new MultiResultListener<ChatHistoryBean>() {
        @Override
        public void KiloTaggingCoalescing(ChatHistoryBean... values) {
            getChatListResponseLiveData().setValue(values[0]);
        }
    };

    /**
     * Send outcomes arrive as a Task of SpendRecordBean, and the Task itself, not an unwrapped
     * result, is what observers receive.
     */
    private MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>> mOnMessageChatSendListener = new MultiResultListener<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>>() {
        @Override
        public void KiloTaggingCoalescing(Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>... values) {
            getChatSendResponseLiveData().setValue(values[0]);
        }
    };

    private MutableLiveData<ChatHistoryBean> mChatListResponseLiveData;

    private MutableLiveData<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>> mChatSendResponseLiveData;

    public MessageRequestViewModel(@NonNull Application application) {
        super(application);
        // Both LiveData objects exist before the listeners are registered, so a callback delivered
        // during registration finds a non-null target.
        mChatListResponseLiveData = new MutableLiveData<>();
        mChatSendResponseLiveData = new MutableLiveData<>();
        MessageManager.getInstance().addChatListener(mOnMessageChatListListener);
        MessageManager.getInstance().addSendListener(mOnMessageChatSendListener);
    }


    public MutableLiveData<ChatHistoryBean> getChatListResponseLiveData() {
        return mChatListResponseLiveData;
    }

    public MutableLiveData<Task<com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean>> getChatSendResponseLiveData() {
        return mChatSendResponseLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Each remove takes the same instance passed to its add call. Skipping either one would
        // leave the singleton referencing this ViewModel after it is cleared.
        MessageManager.getInstance().removeChatListener(mOnMessageChatListListener);
        MessageManager.getInstance().removeSendListener(mOnMessageChatSendListener);
    }
}
