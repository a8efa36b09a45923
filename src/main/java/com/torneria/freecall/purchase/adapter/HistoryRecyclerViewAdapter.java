/*
 * Shows purchase history rows in a RecyclerView. setData swaps in a new list and redraws every
 * row, and onBindViewHolder fills each row's label, formatted creation time and price from one
 * PurchaseHistoryBean.
 */
package com.torneria.freecall.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.util.TimeUtils;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;

import java.util.List;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<HistoryRecyclerViewAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<PurchaseHistoryBean> mPurchaseList;
    private View.OnClickListener mRetryClickListener;

    public HistoryRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setData(null), counts as zero rows.
        return (mPurchaseList == null ? 0 : mPurchaseList.size());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The list is kept by reference, so changes made to it later appear only after another setData
     * or a notify call.
     */
    public void setData(List<PurchaseHistoryBean> purchaseList) {
        mPurchaseList = purchaseList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        if (mPurchaseList == null) {
            return;
        }

        // Null entries are skipped and leave the recycled row's old text in place.
        PurchaseHistoryBean history = mPurchaseList.get(position);
        if (history == null) {
            return;
        }

        // Rows of type "subscription" show the item's title through the VIP history string, and
        // every other type shows its credit amount.
        if (history.getType().equals("subscription")) {
            holder.creditText.setText(mContext.getResources().getString(R.string.purchase_purchase_vip_history, history.getTitle()));
        } else {
            // With zero or negative credit, the label is not set during this bind.
            if (history.getCredit() > 0) {
                holder.creditText.setText(
                        mContext.getResources().getString(R.string.credit_reward_info2, String.valueOf(history.getCredit())));
            }
        }

        // The creation time in milliseconds is formatted to minute precision with a date-then-time
        // pattern.
        holder.dateText.setText(TimeUtils.formatMillis(history.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.priceText.setText(history.getPrice());
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_recyclerview, parent, false);
        return (new HistoryViewHolder(view));
    }

    /**
     * Looks up the three TextViews once per inflated row so that each bind only sets their text.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView creditText;
        private TextView dateText;
        private TextView priceText;

        HistoryViewHolder(View historyView) {
            super(historyView);
            creditText = historyView.findViewById(R.id.tv_purchase_history_credit);
            dateText = historyView.findViewById(R.id.tv_purchase_history_date);
            priceText = historyView.findViewById(R.id.tv_purchase_history_price);
        }
    }
}
