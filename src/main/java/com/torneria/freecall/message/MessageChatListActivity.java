/*
 * Shows one conversation from a ChatHistoryBean held in history and rebuilds the adapter from it
 * after every change. A sent message is added to history and to pending, keyed by a random uuid.
 * The send result finds the message by that uuid and marks it as sent or failed. When the server
 * history arrives, any message it already lists is dropped from pending, and the rest of pending
 * is appended, so unanswered messages survive the replacement. Each replacement and each send
 * result is also cached.
 */
package com.torneria.freecall.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.databinding.ActivityMessageChatListBinding;
import com.torneria.freecall.databinding.LayoutMessageChatBinding;
import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.SpendRecordBean;
import com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ChatHistoryBean;
import com.torneria.freecall.message.adapter.MessageChatAdapter;
import com.torneria.freecall.message.viewmodel.MessageRequestViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * One SMS conversation of a second number. Opened from the conversation list (is_new false,
 * chat_id, from_number, to_number) or, for a new conversation, from the sender chooser (is_new
 * true, region_code, the recipient's national number as a long under "number", from_number).
 * The cached last messages show at once, then the server's history replaces them. A sent message
 * shows at the end while it is on its way, then with its credits, or with a retry icon when the
 * server refused it; a refusal for credits (code 8) shows the insufficient-credit bar. A message
 * push while the screen is open (key_extra_action 2102) loads the history again.
 */
public class MessageChatListActivity extends ToolbarCommonActivity {

    /** Send states read by MessageChatAdapter: on its way, refused, sent. */
    private static final int SEND_STATUS_SENDING = 1;
    /**
     * Set on the bean after a refused send. The adapter then offers a retry through the listener
     * set in onCreate.
     */
    private static final int SEND_STATUS_FAILED = 2;
    private static final int SEND_STATUS_SENT = 3;

    private LayoutMessageChatBinding chatBinding;
    private MessageChatAdapter adapter;
    /** The conversation shown: its numbers, credits and messages. */
    private ChatHistoryBean history = new ChatHistoryBean();
    /** Messages on their way, kept across history replacement until their send result arrives. */
    private final List<com.torneria.freecall.message.PickSpecialBaselines.MessageBean> pending = new ArrayList<>();

    /**
     * This is only set for an existing conversation. For a new one it stays null, so
     * requestHistory asks for nothing and history grows only from this screen's own sends.
     */
    private String chatId;
    private String fromNumber;
    private String toNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMessageChatListBinding binding = ActivityMessageChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chatBinding = LayoutMessageChatBinding.inflate(getLayoutInflater(), binding.flMessageChatListContainer, true);

        Intent intent = getIntent();
        fromNumber = intent.getStringExtra(MessageConstants.KEY_FROM_NUMBER);
        if (intent.getBooleanExtra(MessageConstants.KEY_IS_NEW, false)) {
            // The region code and the long number are joined into one E.164 string. A missing
            // number extra reads as 0.
            toNumber = PhoneNumberFormatter.toE164(String.valueOf(intent.getStringExtra(MessageConstants.KEY_REGION_CODE)),
                    String.valueOf(intent.getLongExtra(MessageConstants.KEY_NUMBER, 0)));
        } else {
            chatId = intent.getStringExtra(MessageConstants.KEY_CHAT_ID);
            toNumber = intent.getStringExtra(MessageConstants.KEY_TO_NUMBER);
        }
        if (!TextUtils.isEmpty(toNumber)) {
            setToolbarTitle(PhoneNumberFormatter.formatWithContext(this, toNumber));
        }

        adapter = new MessageChatAdapter(this);
        chatBinding.recyclerChatList.setLayoutManager(new LinearLayoutManager(this));
        chatBinding.recyclerChatList.setAdapter(adapter);
        adapter.setOnClickRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry icon carries its MessageBean as the view tag. A retry therefore
                // resends the same bean with the same uuid, and its result is matched again.
                send((com.torneria.freecall.message.PickSpecialBaselines.MessageBean) v.getTag());
            }
        });
        chatBinding.tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a message of only spaces is not sent and the field keeps
                // its text.
                String body = chatBinding.etSendMessage.getText().toString().trim();
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                com.torneria.freecall.message.PickSpecialBaselines.MessageBean message
                        = new com.torneria.freecall.message.PickSpecialBaselines.MessageBean();
                message.setBody(body);
                message.setDirection(1);
                // The uuid is the only link between this local bean, the server's listing and the
                // send result.
                message.setUuid(UUID.randomUUID().toString());
                // Time in seconds since the epoch.
                message.setCreateTime(System.currentTimeMillis() / 1000);
                // The message goes into the list shown by the adapter before it is sent. send then
                // redraws the list with the message in its sending state.
                history.ChewaSymbolsDependency().add(message);
                chatBinding.etSendMessage.setText("");
                send(message);
            }
        });

        MessageRequestViewModel viewModel = ViewModelProviders.of(this).get(MessageRequestViewModel.class);
        viewModel.getChatListResponseLiveData().observe(this, new Observer<ChatHistoryBean>() {
            @Override
            public void onChanged(ChatHistoryBean response) {
                if (response == null) {
                    return;
                }
                // A message that the server already lists is no longer on its way.
                for (com.torneria.freecall.message.PickSpecialBaselines.MessageBean listed : response.ChewaSymbolsDependency()) {
                    // Example: pending holds u1 and u2, and the server lists u1. Pending becomes
                    // [u2], and u2 is appended to the end of the new list, still marked as
                    // sending.
                    Iterator<com.torneria.freecall.message.PickSpecialBaselines.MessageBean> it = pending.iterator();
                    while (it.hasNext()) {
                        if (it.next().getUuid().equals(listed.getUuid())) {
                            it.remove();
                        }
                    }
                }
                response.ChewaSymbolsDependency().addAll(pending);
                // The server bean replaces history entirely. Local changes survive only for
                // messages that are still in pending.
                history = response;
                MessageManager.getInstance().cacheChat(response);
                showHistory();
            }
        });
        viewModel.getChatSendResponseLiveData().observe(this, new Observer<Task<SpendRecordBean>>() {
            @Override
            public void onChanged(Task<SpendRecordBean> task) {
                onSent(task);
            }
        });

        // The fresh history holds the two numbers. It stays in use when there is no cache and no
        // server history, as in a new conversation.
        history.MonoDomainPostscript(fromNumber);
        history.SlabInsertsYesterday(toNumber);
        ChatHistoryBean cached = MessageManager.getInstance().getChatCache(fromNumber, toNumber);
        // The cached bean replaces history only when it holds messages. Otherwise the fresh bean
        // with the numbers stays.
        if (!cached.ChewaSymbolsDependency().isEmpty()) {
            history = cached;
            showHistory();
        }
        requestHistory();
    }

    private void requestHistory() {
        if (!TextUtils.isEmpty(chatId)) {
            MessageManager.getInstance().requestChatList(this, chatId, null, 0);
        }
    }

    private void showHistory() {
        adapter.setData(history);
        // Scrolls so that the newest message, the last item, is visible.
        if (adapter.getItemCount() > 0) {
            chatBinding.recyclerChatList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void send(com.torneria.freecall.message.PickSpecialBaselines.MessageBean message) {
        message.setSendStatus(SEND_STATUS_SENDING);
        // The check stops a retry from adding the same bean twice.
        if (!pending.contains(message)) {
            pending.add(message);
        }
        // Every send hides the insufficient-credit bar. Only a new refusal with code 8 shows it
        // again.
        chatBinding.rlInsufficientCredit.setVisibility(View.GONE);
        showHistory();
        MessageManager.getInstance().sendMessage(this, fromNumber, toNumber, message.KiloTaggingCoalescing(),
                message.ChewaSymbolsDependency(), message.getUuid());
    }

    /**
     * This is called for each send result. A result whose uuid matches no message in history
     * changes nothing.
     */
    private void onSent(Task<SpendRecordBean> task) {
        if (task == null || task.getResult() == null) {
            return;
        }
        for (com.torneria.freecall.message.PickSpecialBaselines.MessageBean message : history.ChewaSymbolsDependency()) {
            if (!task.getResult().getUuid().equals(message.getUuid())) {
                continue;
            }
            pending.remove(message);
            if (task.isSuccessful()) {
                message.setSendStatus(SEND_STATUS_SENT);
                // Only a successful result passes its spent credits to history. A refused one
                // leaves them unchanged.
                history.ParFieldsExpression(task.getResult().getSpentCredit());
            } else {
                message.setSendStatus(SEND_STATUS_FAILED);
                // Other refusal codes only mark the message as failed, which shows the retry icon.
                if (task.getErrorCode() == 8) {
                    chatBinding.rlInsufficientCredit.setVisibility(View.VISIBLE);
                }
            }
            showHistory();
            MessageManager.getInstance().cacheChat(history);
            // Each uuid is random, so the search stops at the first match.
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a new conversation without a chatId, requestHistory sends nothing, so a push does
        // not reload anything.
        if (intent.getIntExtra("key_extra_action", 0) == 2102) {
            requestHistory();
        }
    }
}
