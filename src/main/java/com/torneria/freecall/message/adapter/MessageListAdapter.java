/*
 * Lists conversations, each row showing the formatted other-party number, a preview and the
 * last-message date, and opening the chat screen on tap. setData replaces the list, addData puts
 * incoming conversations on top after removing older entries with the same id, and loadData
 * appends more at the end. Each also records the NibMinderDecoration value of the first or last
 * item in two static fields, shared by every instance of the adapter.
 */
package com.torneria.freecall.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.NibMinderDecoration.CallTimeFormatter;
import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.torneria.freecall.message.MessageChatListActivity;
import com.torneria.freecall.message.PickSpecialBaselines.ConversationBean;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter<ConversationBean> {

    /**
     * Hold the NibMinderDecoration value of the last and the first listed conversation; being
     * static, they keep the value from whichever instance set them most recently.
     */
    public static String mLastMessageList;
    public static String mNewMessageList;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ConversationBean item = getItem(position);
        if (item == null) {
            return;
        }
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.setUserName(PhoneNumberFormatter.formatWithContext(mContext, item.DestGatherRecovery()));
            messageViewHolder.setPreviewMessage(item.PickSpecialBaselines());
            // The value is parsed as seconds and turned into milliseconds; "60" becomes 60000.
            // Text that is not a number throws NumberFormatException.
            messageViewHolder.setLastMessageDate(CallTimeFormatter.formatCallDate(Long.valueOf(item.NibMinderDecoration()) * 1000));
            messageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MessageChatListActivity.class);
                    Bundle bundle = new Bundle();
                    // The chat screen gets the conversation id and both numbers, with is_new false
                    // to mark an existing conversation.
                    bundle.putBoolean("is_new", false);
                    bundle.putString("chat_id", item.KiloTaggingCoalescing());
                    bundle.putString("from_number", item.SizeSwahiliIncorrect());
                    bundle.putString("to_number", item.DestGatherRecovery());
                    intent.putExtras(bundle);
                    // An activity context launches with request code 1001; any other context is
                    // handed to the launcher without a code.
                    if (mContext instanceof BaseActivity)
                        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.KiloTaggingCoalescing(((Activity) mContext), intent, 1001);
                    else
                        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(mContext, intent);
                }
            });

        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * The list must be non-empty, since both ends are read to set the static markers.
     */
    public void setData(List<ConversationBean> data) {
        setDataList(data);
        mLastMessageList = data.get(data.size() - 1).NibMinderDecoration();
        mNewMessageList = data.get(0).NibMinderDecoration();
        notifyDataSetChanged();
    }

    /**
     * Incoming conversations replace existing entries with the same id and are then inserted at
     * the top in the given order. For example, [A, B, C] plus [B'] becomes [A, C] and then [B', A,
     * C]. Only the first-item marker is updated, and an empty input throws at data.get(0).
     */
    public void addData(List<ConversationBean> data) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < mData.size(); j++) {
                if (mData.get(j).KiloTaggingCoalescing().equals(data.get(i).KiloTaggingCoalescing())) {
                    mData.remove(j);
                    notifyItemRemoved(j);
                    notifyItemRangeChanged(j, mData.size());
                }
            }
        }
        mData.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
        mNewMessageList = data.get(0).NibMinderDecoration();
    }

    /**
     * Appends to the end and updates only the last-item marker; the input must be non-empty.
     */
    public void loadData(List<ConversationBean> data) {
        addDataList(data);
        mLastMessageList = data.get(data.size() - 1).NibMinderDecoration();
        notifyDataSetChanged();
    }

    /**
     * Returns null rather than an empty list when there are no conversations.
     */
    public List<ConversationBean> getData() {
        if (mData.size() > 0 && mData != null)
            return mData;
        else
            return null;
    }

    /**
     * Holds one row's three text views and sets each one's text.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView userNameView;
        private TextView previewMessageView;
        private TextView lastMessageDateView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            userNameView = (TextView) itemView.findViewById(R.id.tv_message_user_name);
            previewMessageView = (TextView) itemView.findViewById(R.id.tv_message_preview_message);
            lastMessageDateView = (TextView) itemView.findViewById(R.id.tv_message_last_message_date);
        }

        void setPreviewMessage(String preview_message) {
            previewMessageView.setText(preview_message);
        }

        void setUserName(String user_name)
        {
            userNameView.setText(user_name);
        }

        void setLastMessageDate(String date) {
            lastMessageDateView.setText(date);
        }

    }
}
