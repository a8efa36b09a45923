/*
 * Renders a chat thread as a RecyclerView list of sent and received message bubbles. Each
 * ChatMessage picks its layout through getViewType, where 0 inflates the received layout and any
 * other value the sent one. setCreditData swaps in a whole thread together with two credit
 * amounts, one shown on every bubble of the matching direction, and forces a full redraw. Sent
 * bubbles switch their progress, retry and credit views by message status. Each row carries its
 * message as a view tag, so the externally set click listeners can tell which one was tapped.
 */
package com.torneria.freecall.message.chat;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerAdapter;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.credit.InterTimersBleeding.TimeFormatUtil;
import com.torneria.freecall.message.model.ChatMessage;
import com.torneria.freecall.message.model.response.CreditInfo;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ChatAdapter extends BaseRecyclerAdapter<ChatMessage> {
    /**
     * Credit amounts from the last setCreditData call; one value serves every received bubble and
     * one every sent bubble, not per message.
     */
    private int receiveCredit;
    private int sendCredit;

    /**
     * Both listeners are read during binding, so a listener set later only reaches rows bound
     * after that; each listener gets a view whose tag is the ChatMessage.
     */
    private View.OnClickListener retryClickListener;
    private View.OnClickListener itemClickListener;

    public ChatAdapter(Context context) {
        super(context);
    }

    /**
     * Times are first normalized to milliseconds so mixed units compare correctly. With a previous
     * message at 1,000,000 ms, a message at 1,119,999 ms (gap 119,999) hides its time and one at
     * 1,120,000 ms (gap 120,000) shows it; a negative gap also hides it.
     */
    private void bindTime(@NonNull TextView timeView, int position, long time) {
        long timeInMs = TimeFormatUtil.normalizeToMillis(time);
        if (position == 0) {
            timeView.setText(DateUtil.format(timeInMs, "yyyy-MM-dd HH:mm"));
            timeView.setVisibility(View.VISIBLE);
        } else {
            // Compares with the previous row whatever its direction, so sent and received messages
            // share one timeline.
            long previousTimeInMs = TimeFormatUtil.normalizeToMillis(getItem(position - 1).getTime());
            long duration = (timeInMs - previousTimeInMs) ;
            if (duration >= 2 * 60 * 1000) {
                //show time
                timeView.setText(DateUtil.format(timeInMs, "yyyy-MM-dd HH:mm"));
                timeView.setVisibility(View.VISIBLE);
            } else {
                //hide time
                timeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows with a null item are left untouched, so a recycled holder keeps whatever it last
        // showed.
        if (getItem(position) == null) {
            return;
        }

        ChatMessage message = getItem(position);
        if (holder instanceof SendViewHolder) {
            SendViewHolder sendViewHolder = (SendViewHolder) holder;
            // Empty or null content is written as "" so a recycled holder drops the previous
            // message's text.
            if (!TextUtils.isEmpty(message.getContent())) {
                sendViewHolder.contentView.setText(message.getContent());
            } else {
                sendViewHolder.contentView.setText("");
            }
            // Each status branch sets the retry icon, spinner, divider and credit row visibility
            // because holders are reused across statuses. Status 1 shows only the spinner. Status
            // 2 shows only the retry icon. Status 3 and any unlisted status show the divider and
            // the spend line with sendCredit.
            if (message.getStatus() == 1) {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.sendProgress.setVisibility(View.VISIBLE);
                sendViewHolder.sendProgress.i();
                sendViewHolder.divider.setVisibility(View.GONE);
                sendViewHolder.sendCreditLayout.setVisibility(View.GONE);
            } else if (message.getStatus() == 3) {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.sendProgress.j();
                sendViewHolder.sendProgress.setVisibility(View.GONE);
                sendViewHolder.divider.setVisibility(View.VISIBLE);
                sendViewHolder.sendCreditLayout.setVisibility(View.VISIBLE);
                sendViewHolder.spendCreditView.setText(Html.fromHtml(
                        context.getResources().getString(R.string.message_chat_send_credit, String.valueOf(sendCredit)))
                );
            } else if (message.getStatus() == 2) {
                sendViewHolder.sendProgress.setVisibility(View.GONE);
                sendViewHolder.sendProgress.j();
                sendViewHolder.divider.setVisibility(View.GONE);
                sendViewHolder.sendCreditLayout.setVisibility(View.GONE);
                // The message is attached as the tag so the shared retry listener can tell which
                // message's icon was tapped.
                sendViewHolder.retryImage.setTag(message);
                sendViewHolder.retryImage.setVisibility(View.VISIBLE);
                sendViewHolder.retryImage.setOnClickListener(retryClickListener);
            } else {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.sendProgress.setVisibility(View.GONE);
                sendViewHolder.spendCreditView.setText(Html.fromHtml(
                        context.getResources().getString(R.string.message_chat_send_credit, String.valueOf(sendCredit)))
                );
                sendViewHolder.divider.setVisibility(View.VISIBLE);
                sendViewHolder.sendCreditLayout.setVisibility(View.VISIBLE);
            }

            bindTime(sendViewHolder.timeView, position, message.getTime());
        } else if (holder instanceof ReceiveViewHolder) {
            ReceiveViewHolder receiveViewHolder = (ReceiveViewHolder) holder;
            if (!TextUtils.isEmpty(message.getContent())) {
                receiveViewHolder.contentView.setText(message.getContent());
            } else {
                receiveViewHolder.contentView.setText("");
            }
            // Every received bubble shows the same receiveCredit value from the last setCreditData
            // call.
            receiveViewHolder.spentCreditView.setText(Html.fromHtml(
                    context.getResources().getString(R.string.message_chat_receive_credit, String.valueOf(receiveCredit)))
            );

            bindTime(receiveViewHolder.timeView, position, message.getTime());
        }

        // Tag and listener are set after the direction-specific binding, so item clicks work for
        // both bubble kinds.
        holder.itemView.setTag(message);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a received message, everything else is a sent one
        if (viewType == 0) {
            View receiveView = LayoutInflater.from(context).inflate(R.layout.view_chat_item_receive, parent, false);
            return new ReceiveViewHolder(receiveView);
        }

        View sendView = LayoutInflater.from(context).inflate(R.layout.view_chat_item_send, parent, false);
        return new SendViewHolder(sendView);
    }

    /**
     * Replaces the credits and the whole item list together, then redraws every row, since credit
     * text appears on all bubbles.
     */
    public void setCreditData(CreditInfo info) {
        receiveCredit = info.getReceiveCredit();
        sendCredit = info.getSendCredit();
        setItems(info.getMessages());
        notifyDataSetChanged();
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The status logic in onBindViewHolder toggles the retry icon, progress wheel, divider and
     * credit row found here.
     */
    class SendViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView spendCreditView;
        private TextView timeView;

        private ImageView retryImage;
        private ProgressWheel sendProgress;
        private LinearLayout sendCreditLayout;
        private View divider;

        SendViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_chat_content);
            retryImage = (ImageView) itemView.findViewById(R.id.img_send_retry);
            sendProgress = (ProgressWheel) itemView.findViewById(R.id.loading_start_pw);
            divider = itemView.findViewById(R.id.view_send_divider);
            sendCreditLayout = (LinearLayout) itemView.findViewById(R.id.ll_send_credit);
            spendCreditView = (TextView) itemView.findViewById(R.id.tv_chat_spend_credit);
            timeView = (TextView) itemView.findViewById(R.id.tv_chat_time);
        }
    }

    /**
     * Received bubbles have no status views, only content, credit text and time.
     */
    class ReceiveViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView spentCreditView;
        private TextView timeView;

        ReceiveViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_chat_content);
            spentCreditView = (TextView) itemView.findViewById(R.id.tv_chat_spent_credit);
            timeView = (TextView) itemView.findViewById(R.id.tv_chat_time);
        }
    }
}
