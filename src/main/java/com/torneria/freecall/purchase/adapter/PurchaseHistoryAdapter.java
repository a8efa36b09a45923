/*
 * Binds purchase history records into RecyclerView rows, each showing granted credits, purchase
 * time and price. onCreateViewHolder inflates a row and caches its three text views in a holder;
 * onBindViewHolder fills them from the record at that position. setData replaces the whole list
 * and redraws every row. Until setData is called the list is null and the adapter reports zero
 * items.
 */
package com.torneria.freecall.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {

    private Context context;
    private List<PurchaseHistoryBean> purchaseHistoryList;
    private View.OnClickListener clickListener;

    public PurchaseHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryViewHolder viewHolder, int position) {

        // A null list or a null record returns early, leaving the row as it is.
        if (purchaseHistoryList == null) {
            return;
        }

        PurchaseHistoryBean currentBean = purchaseHistoryList.get(position);
        if (currentBean == null) {
            return;
        }

        // Credits of zero or less leave the credit text untouched.
        if(currentBean.getCredit() > 0){
            viewHolder.creditText.setText(
                    context.getResources().getString(R.string.credit_reward_info2, String.valueOf(currentBean.getCredit())));
        }

        // 设置日期和时间

        viewHolder.dateText.setText(DateUtil.formatDate(new java.util.Date(currentBean.getCreateTime()), "yyyy-MM-dd HH:mm"));

        // The date line above treats the creation time as epoch milliseconds; the price string is
        // shown exactly as stored.
        viewHolder.priceText.setText(currentBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return purchaseHistoryList == null ? 0 : purchaseHistoryList.size();
    }

    @NonNull
    @Override
    public PurchaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the row's layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_recyclerview, viewGroup, false);
        return new PurchaseHistoryViewHolder(view);
    }

    public void setData(List<PurchaseHistoryBean> data) {
        this.purchaseHistoryList = data;
        notifyDataSetChanged();
    }

    class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView creditText;
        private TextView dateText;
        private TextView priceText;

        PurchaseHistoryViewHolder(View itemView) {
            super(itemView);
            creditText = itemView.findViewById(R.id.tv_purchase_history_credit);
            dateText = itemView.findViewById(R.id.tv_purchase_history_date);
            priceText = itemView.findViewById(R.id.tv_purchase_history_price);
        }
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, so rows have no stable ids.
        return super.getItemId(position);
    }
}
