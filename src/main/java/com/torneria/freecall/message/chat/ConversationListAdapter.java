/*
 * Lists conversations with one row each: the display name for the other number, a preview and a
 * formatted time. Tapping a row opens MessageChatListActivity. The list is kept newest first:
 * setData loads a whole page, appendMessages adds older ones at the end, and insertNewMessages
 * puts fresh conversations at the top. Each of these updates the static time bounds from the ends
 * of the incoming list.
 */
package com.torneria.freecall.message.chat;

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

import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerAdapter;
import com.torneria.freecall.message.MessageChatListActivity;
import com.torneria.freecall.message.model.ConversationItem;
import com.torneria.freecall.util.DisplayNameUtils;
import com.torneria.freecall.util.TimeFormatter;

import java.util.List;

public class ConversationListAdapter extends BaseRecyclerAdapter<ConversationItem> {
    // Times of the oldest and the newest loaded conversation
    public static String oldestTime;
    /**
     * Static, so the values are shared by every adapter instance; they hold the items' raw time
     * strings, not formatted text.
     */
    public static String newestTime;

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ConversationItem item = getItem(position);
        if (item == null) {
            return;
        }

        if (holder instanceof ConversationViewHolder) {
            ConversationViewHolder conversationViewHolder = (ConversationViewHolder)holder;
            conversationViewHolder.setName(DisplayNameUtils.getDisplayName(context, item.getToNumber()));
            conversationViewHolder.setPreview(item.getPreview());
            // Item times are strings of seconds, parsed and multiplied by 1000 for the formatter,
            // so "60" becomes 60000 ms; a non-numeric string throws NumberFormatException during
            // binding.
            conversationViewHolder.setTime(TimeFormatter.formatTime(Long.valueOf(item.getTime()) * 1000L));

            conversationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens an existing chat: is_new is false, and the chat id plus both numbers
                    // travel as extras.
                    Intent intent = new Intent(context, MessageChatListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_new", false);
                    bundle.putString("chat_id", item.getChatId());
                    bundle.putString("from_number", item.getFromNumber());
                    bundle.putString("to_number", item.getToNumber());
                    intent.putExtras(bundle);

                    // When the context is a BaseActivity the launch goes through
                    // KiloTaggingCoalescing with request code 1001; otherwise it goes through
                    // IoEnabledExposures with the plain context.
                    if (context instanceof BaseActivity) {
                        ActivityLauncher.KiloTaggingCoalescing((Activity)context, intent, 1001);
                    } else {
                        ActivityLauncher.IoEnabledExposures(context, intent);
                    }
                }
            });
        }
    }

    /**
     * Expects a non-empty list ordered newest first: index 0 sets newestTime and the last index
     * sets oldestTime. An empty list throws IndexOutOfBoundsException after the items have already
     * been replaced.
     */
    public void setData(List<ConversationItem> data) {
        setItems(data);
        oldestTime = data.get(data.size() - 1).getTime();
        newestTime = data.get(0).getTime();
        notifyDataSetChanged();
    }

    /**
     * Rows sharing a chat id with an incoming conversation are removed, then all incoming items
     * are inserted at the top, so an updated conversation moves up. newestTime follows the first
     * incoming item; oldestTime is left as it is.
     */
    public void insertNewMessages(List<ConversationItem> newMessages) {
        for (int i = 0; i < newMessages.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getChatId()
                        .equals(newMessages.get(i).getChatId())) {
                    items.remove(j);
                    notifyItemRemoved(j);
                    notifyItemRangeChanged(j, items.size());
                }
            }
        }

        items.addAll(0, newMessages);
        notifyItemRangeInserted(0, newMessages.size());
        newestTime = newMessages.get(0).getTime();
    }

    /**
     * Returns the adapter's own backing list, not a copy, or null when it is empty.
     */
    public List<ConversationItem> getMessages() {
        if ((items.size() > 0) && (items != null)) {
            return items;
        }
        return null;
    }

    /**
     * Adds an older page at the end; its last item becomes oldestTime, so the list must not be
     * empty.
     */
    public void appendMessages(List<ConversationItem> newMessages) {
        addItems(newMessages);
        oldestTime = newMessages.get(newMessages.size() - 1).getTime();
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new ConversationViewHolder(itemView);
    }

    /**
     * Binding goes through these setters; setName receives the display name already resolved from
     * the other number.
     */
    class ConversationViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView previewView;
        private TextView timeView;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_message_user_name);
            previewView = (TextView) itemView.findViewById(R.id.tv_message_preview_message);
            timeView = (TextView) itemView.findViewById(R.id.tv_message_last_message_date);
        }

        void setTime(String time) {
            timeView.setText(time);
        }

        void setPreview(String preview) {
            previewView.setText(preview);
        }

        void setName(String fromNumber) {
            nameView.setText(fromNumber);
        }
    }
}
