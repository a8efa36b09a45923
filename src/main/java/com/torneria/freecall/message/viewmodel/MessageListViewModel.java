/*
 * Passes conversation-list results from the MessageManager singleton into LiveData for the UI. The
 * constructor registers a listener with the manager. Each callback publishes its first value, or
 * null, to one MutableLiveData that observers read through the getter. onCleared unregisters that
 * same listener instance.
 */
package com.torneria.freecall.message.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ConversationListBean;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

public class MessageListViewModel extends AndroidViewModel {


    /**
     * 获取消息列表回调监听
     */
    private MultiResultListener<ConversationListBean> mMessageListResponseListener = new MultiResultListener<ConversationListBean>() {
        // A null array posts null so observers still get a callback; otherwise only values[0] is
        // published. setValue works only on the main thread, so the manager has to deliver this
        // callback there.
        @Override
        public void KiloTaggingCoalescing(ConversationListBean... values) {
            if (null == values) {
                getMessageListResponseMutableLiveData().setValue(null);
                return;
            }
            getMessageListResponseMutableLiveData().setValue(values[0]);
        }
    };
    private MutableLiveData<ConversationListBean> mMessageListResponseMutableLiveData;

    public MessageListViewModel(@NonNull Application application) {
        super(application);
        mMessageListResponseMutableLiveData = new MutableLiveData<>();
        com.torneria.freecall.message.MessageManager.getInstance().addListListener(mMessageListResponseListener);
    }

    public MutableLiveData<ConversationListBean> getMessageListResponseMutableLiveData() {
        return mMessageListResponseMutableLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the exact instance added in the constructor, so the singleton stops holding this
        // anonymous listener and, through it, the cleared ViewModel.
        com.torneria.freecall.message.MessageManager.getInstance().removeListListener(mMessageListResponseListener);
    }
}
