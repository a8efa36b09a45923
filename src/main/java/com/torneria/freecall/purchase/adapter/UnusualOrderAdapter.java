/*
 * Lists purchases whose verification has not completed; each row shows credits, purchase time and
 * one of three status panels. onBindViewHolder maps an OrderUnCheckedBean's status to one visible
 * panel and attaches the shared retry listener to the row's button. Binding reads that listener
 * each time, so setRetryClickListener must come before rows are bound. setData swaps the list and
 * rebinds all rows.
 */
package com.torneria.freecall.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;

import java.util.List;

public class UnusualOrderAdapter extends RecyclerView.Adapter<UnusualOrderAdapter.UnusualOrderViewHolder> {

    private Context context;
    private List<OrderUnCheckedBean> orderList;
    private View.OnClickListener clickListener;

    public UnusualOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * The same listener goes on every row's retry button and reaches only rows bound after this
     * call.
     */
    public void setRetryClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull UnusualOrderViewHolder viewHolder, int position) {

        // A null list or a null record returns early, so the row keeps its previous content.
        if (orderList == null) {
            return;
        }

        OrderUnCheckedBean currentBean = orderList.get(position);
        if (currentBean == null) {
            return;
        }

        // A positive credit amount is shown in the reward string; zero or less shows the generic
        // unusual-orders title instead.
        if (currentBean.getCredits() > 0) {
            viewHolder.creditText.setText(
                    context.getResources().getString(R.string.credit_reward_info2, String.valueOf(currentBean.getCredits())));

        } else {
            viewHolder.creditText.setText(
                    context.getResources().getString(R.string.purchase_unusual_orders_title));
        }

        // Product time is read as epoch milliseconds.
        viewHolder.dateText.setText(DateUtil.formatDate(new java.util.Date(currentBean.getProductTime()), "yyyy-MM-dd HH:mm"));
        viewHolder.retryButton.setOnClickListener(clickListener);

        // Each case shows one panel and hides the other two; a status outside the three constants
        // changes none of them. A new bean starts at ORDER_UN_CHECKED and so shows the retry
        // panel.
        switch (currentBean.getStatusType()){
            case OrderUnCheckedBean.ORDER_UN_CHECKED:
                viewHolder.retryStatusLayout.setVisibility(View.VISIBLE);
                viewHolder.doneStatusLayout.setVisibility(View.GONE);
                viewHolder.loadingStatusLayout.setVisibility(View.GONE);
                break;
            case OrderUnCheckedBean.ORDER_LOADING:
                viewHolder.retryStatusLayout.setVisibility(View.GONE);
                viewHolder.doneStatusLayout.setVisibility(View.GONE);
                viewHolder.loadingStatusLayout.setVisibility(View.VISIBLE);
                break;
            case OrderUnCheckedBean.ORDER_FINISHED:
                viewHolder.retryStatusLayout.setVisibility(View.GONE);
                viewHolder.doneStatusLayout.setVisibility(View.VISIBLE);
                viewHolder.loadingStatusLayout.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    @NonNull
    @Override
    public UnusualOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets its layout params without
        // being attached twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_unusual_recyclerview, viewGroup, false);
        return new UnusualOrderViewHolder(view);
    }

    public void setData(List<OrderUnCheckedBean> data) {
        this.orderList = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's text views, retry button and three status panels so binding avoids repeated
     * view lookups.
     */
    class UnusualOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView creditText;
        private TextView dateText;
        private ShadowView retryButton;

        private LinearLayout retryStatusLayout;
        private LinearLayout doneStatusLayout;
        private LinearLayout loadingStatusLayout;

        UnusualOrderViewHolder(View itemView) {
            super(itemView);
            creditText = itemView.findViewById(R.id.tv_unusual_credit);
            dateText = itemView.findViewById(R.id.tv_unusual_date);
            retryButton = itemView.findViewById(R.id.shadow_unusual_retry_btn);
            retryStatusLayout = itemView.findViewById(R.id.ll_unusual_retry_status);
            doneStatusLayout = itemView.findViewById(R.id.ll_unusual_done_status);
            loadingStatusLayout = itemView.findViewById(R.id.ll_unusual_loading_status);
        }
    }

    @Override
    public long getItemId(int position) {
        // Base behavior, so rows have no stable ids.
        return super.getItemId(position);
    }
}
