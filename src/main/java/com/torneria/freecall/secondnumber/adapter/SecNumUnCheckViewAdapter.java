/*
 * Lists purchase records, one row per PurchaseBean, each with a status label, its creation time
 * and one of three state panels. The label comes from StatusLookup using the purchase detail's
 * code, and falls back to a title string when the lookup returns null. The bean's status number
 * decides whether the retry, loading or done panel shows. Every row's retry button shares the one
 * listener given to setOnRetryOnclickListener.
 */
package com.torneria.freecall.secondnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;
import com.torneria.freecall.common.billing.StatusLookup;
import com.torneria.freecall.common.util.DateUtils;
import com.torneria.freecall.secondnumber.bean.PurchaseBean;

import java.util.List;

public class SecNumUnCheckViewAdapter extends RecyclerView.Adapter<SecNumUnCheckViewAdapter.UnusualViewHolder> {

    private Context mContext;
    private List<PurchaseBean> mPurchaseList;
    /**
     * Shared by all retry buttons and reassigned on every bind. If it is installed after rows are
     * bound, those rows keep the old value until they are bound again.
     */
    private View.OnClickListener mRetryClickListener;

    public SecNumUnCheckViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mPurchaseList == null) {
            return 0;
        }

        return mPurchaseList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Keeps the caller's list rather than a copy and rebinds every row. A change to a bean's
     * status in that list shows only after another notify call.
     */
    public void setData(List<PurchaseBean> purchaseBeans) {
        mPurchaseList = purchaseBeans;
        notifyDataSetChanged();
    }

    public void setOnRetryOnclickListener(View.OnClickListener listener) {
        mRetryClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final UnusualViewHolder holder, final int position) {
        if (mPurchaseList == null) {
            return;
        }

        PurchaseBean bean = mPurchaseList.get(position);
        // A null entry is skipped without touching the row's views.
        if (bean == null) {
            return;
        }

        StatusLookup.StatusInfo statusInfo = StatusLookup.lookup(bean.getDetail().getCode());
        if (statusInfo != null) {
            holder.creditView.setText(statusInfo.label);
        } else {
            holder.creditView.setText(mContext.getResources().getString(R.string.purchase_unusual_orders_title));
        }
        // The pattern gives a 24-hour time with minutes, so an afternoon creation time at half
        // past two shows its time part as 14:30.
        holder.dateView.setText(DateUtils.formatDate(bean.getDetail().getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.retryButton.setOnClickListener(mRetryClickListener);

        // 1: retry, 2: loading, 3: done
        switch (bean.getStatus()) {
            case 1:
                holder.retryStatusLayout.setVisibility(View.VISIBLE);
                holder.doneStatusLayout.setVisibility(View.GONE);
                holder.loadingStatusLayout.setVisibility(View.GONE);
                return;
            case 2:
                holder.retryStatusLayout.setVisibility(View.GONE);
                holder.doneStatusLayout.setVisibility(View.GONE);
                holder.loadingStatusLayout.setVisibility(View.VISIBLE);
                return;

            case 3:
                holder.retryStatusLayout.setVisibility(View.GONE);
                holder.doneStatusLayout.setVisibility(View.VISIBLE);
                holder.loadingStatusLayout.setVisibility(View.GONE);
                return;
            default:
                break;
        }

    }

    @Override
    public UnusualViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_unusual_recyclerview, parent, false);
        return new UnusualViewHolder(contentView);
    }

    class UnusualViewHolder extends RecyclerView.ViewHolder {

        private TextView creditView;
        private TextView dateView;
        private ShadowView retryButton;
        private LinearLayout retryStatusLayout;
        private LinearLayout doneStatusLayout;
        private LinearLayout loadingStatusLayout;

        UnusualViewHolder(View itemView) {
            super(itemView);
            creditView = itemView.findViewById(R.id.tv_unusual_credit);
            dateView = itemView.findViewById(R.id.tv_unusual_date);
            retryButton = itemView.findViewById(R.id.shadow_unusual_retry_btn);
            retryStatusLayout = itemView.findViewById(R.id.ll_unusual_retry_status);
            doneStatusLayout = itemView.findViewById(R.id.ll_unusual_done_status);
            loadingStatusLayout = itemView.findViewById(R.id.ll_unusual_loading_status);
        }

    }
}
