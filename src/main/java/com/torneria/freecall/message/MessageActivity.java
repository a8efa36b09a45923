package com.torneria.freecall.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.databinding.ActivityMessageBinding;
import com.torneria.freecall.databinding.FragmentMessageListBinding;
import com.torneria.freecall.message.PickSpecialBaselines.ConversationBean;
import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ConversationListBean;
import com.torneria.freecall.message.adapter.MessageListAdapter;
import com.torneria.freecall.message.viewmodel.MessageListViewModel;

import java.util.List;

/**
 * The messages screen of a second number. It is opened from Home (a message push), the number
 * list and the message notification with the number in "extra_key_sec_number_do"; the list of
 * conversations goes in fl_message_list. The cached first page shows at once, then the server's
 * list replaces it; pulling down asks for the conversations newer than the newest one shown, and
 * a message push (key_extra_action 2102) or coming back from a chat does the same.
 */
public class MessageActivity extends ToolbarCommonActivity {

    private ActivityMessageBinding binding;
    private FragmentMessageListBinding listBinding;
    private MessageListAdapter adapter;

    /** The second number whose messages are shown; may be null. */
    private String secNumber;

    /** The orientation of the request in flight; null for the first, full list. */
    private String pendingOrientation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(R.string.message_list_title);
        if (getIntent() != null) {
            secNumber = getIntent().getStringExtra("extra_key_sec_number_do");
        }
        listBinding = FragmentMessageListBinding.inflate(getLayoutInflater(), binding.flMessageList, true);
        adapter = new MessageListAdapter(this);
        listBinding.recyclerMessageList.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerMessageList.setAdapter(adapter);
        listBinding.twinklingMessageListRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                requestNewer();
            }
        });

        MessageListViewModel viewModel = ViewModelProviders.of(this).get(MessageListViewModel.class);
        viewModel.getMessageListResponseMutableLiveData().observe(this, new Observer<ConversationListBean>() {
            @Override
            public void onChanged(ConversationListBean response) {
                showList(response == null ? null : response.getConversationList());
            }
        });

        List<ConversationBean> cached = MessageManager.getInstance().getMessageListCache(secNumber).getConversationList();
        if (cached != null && !cached.isEmpty()) {
            adapter.setData(cached);
        } else {
            listBinding.llMsgLoading.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(secNumber)) {
            pendingOrientation = null;
            MessageManager.getInstance().requestMessageList(this, secNumber);
        }
    }

    private void showList(List<ConversationBean> list) {
        listBinding.llMsgLoading.setVisibility(View.GONE);
        if (listBinding.twinklingMessageListRefresh.isRefreshing()) {
            listBinding.twinklingMessageListRefresh.finishRefreshing();
        }
        if (list != null && !list.isEmpty()) {
            if (MessageConstants.ORIENTATION_NEXT.equals(pendingOrientation) && adapter.getData() != null) {
                adapter.addData(list);
            } else {
                adapter.setData(list);
            }
            MessageManager.getInstance().cacheMessageList(adapter.getData());
        }
        boolean empty = adapter.getData() == null;
        listBinding.noRecordRecordLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Asks for the conversations updated after the newest one shown (all of them when none is). */
    private void requestNewer() {
        if (TextUtils.isEmpty(secNumber)) {
            listBinding.twinklingMessageListRefresh.finishRefreshing();
            return;
        }
        if (adapter.getData() == null || TextUtils.isEmpty(MessageListAdapter.mNewMessageList)) {
            pendingOrientation = null;
            MessageManager.getInstance().requestMessageList(this, secNumber);
            return;
        }
        pendingOrientation = MessageConstants.ORIENTATION_NEXT;
        MessageManager.getInstance().requestConversationList(this, secNumber, MessageConstants.ORIENTATION_NEXT,
                Integer.parseInt(MessageListAdapter.mNewMessageList));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("key_extra_action", 0) == 2102) {
            requestNewer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            requestNewer();
        }
    }
}
