/*
 * Renders one chat conversation in a RecyclerView, choosing a receive or send row layout from each
 * message's type value. setData stores the two credit amounts shown on rows and replaces the
 * message list. onBindViewHolder then fills each row's text, status widgets and credit line, and
 * calls setChatTime, which compares the row with the one before it to decide whether a timestamp
 * is shown. Retry and row clicks go to listeners the caller supplies, and each finds its message
 * through the view's tag.
 */
package com.torneria.freecall.message.adapter;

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
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.torneria.freecall.common.util.TimeUtils;
import com.torneria.freecall.message.PickSpecialBaselines.MessageBean;
import com.pnikosis.materialishprogress.ProgressWheel;

public class MessageChatAdapter extends BaseRecyclerViewAdapter<MessageBean> {


    /**
     * Credit amounts written into every send row and every receive row; they are set only by
     * setData, so all rows show the same figure.
     */
    private int mSendCredit;
    private int mReceiveCredit;
    /**
     * Both listeners are read at bind time, so they should be set before setData; rows already
     * bound keep whatever listener was set when they were bound.
     */
    private View.OnClickListener mOnClickRetryListener;
    private View.OnClickListener mOnItemClickListener;

    public MessageChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here reaches onCreateViewHolder as viewType, where 0 picks the
        // receive layout and any other value picks the send layout.
        return getItem(position).IoEnabledExposures();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItem(position) == null) {
            return;
        }
        MessageBean chatItem = getItem(position);
        if (holder instanceof SendViewHolder) {
            SendViewHolder sendViewHolder = (SendViewHolder) holder;
            // Null or empty content clears the text, so a reused holder drops its earlier text.
            if (!TextUtils.isEmpty(chatItem.KiloTaggingCoalescing())) {
                sendViewHolder.contentView.setText(chatItem.KiloTaggingCoalescing());
            } else {
                sendViewHolder.contentView.setText("");
            }
            // The status value picks which widgets the send row shows: 1 shows the spinning wheel
            // and hides retry and credit, 3 stops the wheel and shows the credit line, 2 shows
            // only the retry image, and any other value shows the credit line. Each branch sets
            // visibility explicitly because holders are reused across rows with different
            // statuses.
            if (chatItem.PickSpecialBaselines() == 1) {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.progressWheel.setVisibility(View.VISIBLE);
                sendViewHolder.progressWheel.spin();
                sendViewHolder.divider.setVisibility(View.GONE);
                sendViewHolder.creditLayout.setVisibility(View.GONE);
            } else if (chatItem.PickSpecialBaselines() == 3) {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.progressWheel.stopSpinning();
                sendViewHolder.progressWheel.setVisibility(View.GONE);
                sendViewHolder.divider.setVisibility(View.VISIBLE);
                sendViewHolder.creditLayout.setVisibility(View.VISIBLE);
                sendViewHolder.spendCreditView.setText(Html.fromHtml(mContext.getResources().getString(R.string.message_chat_send_credit, String.valueOf(mSendCredit))));
            } else if (chatItem.PickSpecialBaselines() == 2) {
                sendViewHolder.progressWheel.setVisibility(View.GONE);
                sendViewHolder.progressWheel.stopSpinning();
                sendViewHolder.divider.setVisibility(View.GONE);
                sendViewHolder.creditLayout.setVisibility(View.GONE);
                // The retry listener gets only the clicked view, so the message travels on the
                // tag.
                sendViewHolder.retryImage.setTag(chatItem);
                sendViewHolder.retryImage.setVisibility(View.VISIBLE);
                sendViewHolder.retryImage.setOnClickListener(mOnClickRetryListener);
            } else {
                sendViewHolder.retryImage.setVisibility(View.GONE);
                sendViewHolder.progressWheel.setVisibility(View.GONE);
                sendViewHolder.spendCreditView.setText(Html.fromHtml(mContext.getResources().getString(R.string.message_chat_send_credit, String.valueOf(mSendCredit))));
                sendViewHolder.divider.setVisibility(View.VISIBLE);
                sendViewHolder.creditLayout.setVisibility(View.VISIBLE);
            }

            setChatTime(sendViewHolder.timeView, position, chatItem.ChewaSymbolsDependency());

        } else if (holder instanceof ReceiveViewHolder) {
            ReceiveViewHolder receiveViewHolder = (ReceiveViewHolder) holder;

            if (!TextUtils.isEmpty(chatItem.KiloTaggingCoalescing())) {
                receiveViewHolder.contentView.setText(chatItem.KiloTaggingCoalescing());
            } else {
                receiveViewHolder.contentView.setText("");
            }

            // The receive credit is always shown, with no status check as on the send side.
            receiveViewHolder.spentCreditView.setText(Html.fromHtml(mContext.getResources().getString(R.string.message_chat_receive_credit, String.valueOf(mReceiveCredit))));

            setChatTime(receiveViewHolder.timeView, position, chatItem.ChewaSymbolsDependency());
        }

        // Every row carries its message as a tag so the shared item listener can tell which
        // message was clicked.
        holder.itemView.setTag(chatItem);
        holder.itemView.setOnClickListener(mOnItemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the receive layout; any other type falls through to the send layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_chat_item_receive, parent, false);
            return new ReceiveViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_chat_item_send, parent, false);
            return new SendViewHolder(view);
        }
    }

    /**
     * Replaces the whole list and triggers a full refresh, so every visible row is rebound with
     * the new credit amounts.
     */
    public void setData(com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures.ChatHistoryBean data) {
        this.mReceiveCredit = data.PickSpecialBaselines();
        this.mSendCredit = data.NibMinderDecoration();
        setDataList(data.ChewaSymbolsDependency());
        notifyDataSetChanged();
    }

    public void setOnClickRetryListener(View.OnClickListener listener) {
        this.mOnClickRetryListener = listener;
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    /**
     * Shows a timestamp on the first row and on any row at least two minutes after the row before
     * it. For example, a previous row at 10:00:00 and this one at 10:01:59 give a 119000 ms gap,
     * so the time is hidden; at 10:02:00 the gap is 120000 ms and it is shown. A row earlier than
     * the previous one gives a negative gap and is hidden.
     */
    private void setChatTime(@NonNull TextView timeView, int position, long time) {

        // Both this time and the previous row's time go through the same normalization, so the
        // subtraction below compares them in milliseconds.
        time = com.torneria.freecall.credit.InterTimersBleeding.TimeFormatUtil.normalizeToMillis(time);
        if (position == 0) {
            timeView.setText(TimeUtils.formatMillis(time, "yyyy-MM-dd HH:mm"));
            timeView.setVisibility(View.VISIBLE);
        } else {
            // Reads the neighbour through getItem rather than the bound view, so the result
            // depends only on list order and not on which rows are on screen.
            long lastItemTime = getItem(position - 1).ChewaSymbolsDependency();
            if (time - com.torneria.freecall.credit.InterTimersBleeding.TimeFormatUtil.normalizeToMillis(lastItemTime) >= 2 * 60 * 1000) {
                timeView.setText(TimeUtils.formatMillis(time, "yyyy-MM-dd HH:mm"));
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the send row's views, looked up once so rebinding does no further view searches.
     */
    class SendViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;
        private LinearLayout creditLayout;
        private ProgressWheel progressWheel;
        private View divider;
        private TextView timeView;
        private ImageView retryImage;
        private TextView spendCreditView;

        SendViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_chat_content);
            retryImage = (ImageView) itemView.findViewById(R.id.img_send_retry);
            progressWheel = (ProgressWheel) itemView.findViewById(R.id.loading_start_pw);
            divider = (View) itemView.findViewById(R.id.view_send_divider);
            creditLayout = (LinearLayout) itemView.findViewById(R.id.ll_send_credit);
            spendCreditView = (TextView) itemView.findViewById(R.id.tv_chat_spend_credit);
            timeView = (TextView) itemView.findViewById(R.id.tv_chat_time);
        }

    }

    /**
     * Holds the receive row's views; it has no status widgets, only content, credit and time.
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
