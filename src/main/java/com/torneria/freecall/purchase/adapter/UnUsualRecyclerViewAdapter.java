/*
 * Lists orders of type OrderUnCheckedBean in a RecyclerView, each with a credit label, a date, a
 * retry button and three status layouts. setData swaps in the list and redraws, onBindViewHolder
 * picks the text and the visible status layout from each bean, and a retry tap is passed with its
 * row position to the listener set through setOnRetryItemClickListener.
 */
package com.torneria.freecall.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;
import com.torneria.freecall.call.confirm.CallConfirmSelectCallerNumListAdapter;
import com.torneria.freecall.common.util.TimeUtils;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;

import java.util.List;

public class UnUsualRecyclerViewAdapter extends RecyclerView.Adapter<UnUsualRecyclerViewAdapter.UnusualViewHolder> {
    private Context mContext;
    private List<OrderUnCheckedBean> mPurchaseList;
    private View.OnClickListener mRetryClickListener;
    /**
     * Receives the tapped view and the row position; it must be set before any retry tap, because
     * the click handler calls it directly.
     */
    private CallConfirmSelectCallerNumListAdapter.KiloTaggingCoalescing_2 mRetryItemClickListener;

    public UnUsualRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound until setData provides a list.
        return (mPurchaseList == null ? 0 : mPurchaseList.size());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The list is stored by reference and every row is redrawn, so a status change in one bean
     * needs another setData or notify call to show.
     */
    public void setData(List<OrderUnCheckedBean> purchaseList) {
        mPurchaseList = purchaseList;
        notifyDataSetChanged();
    }

    public void setOnRetryItemClickListener(CallConfirmSelectCallerNumListAdapter.KiloTaggingCoalescing_2 itemClickListener) {
        mRetryItemClickListener = itemClickListener;
    }

    public void setOnRetryOnclickListener(View.OnClickListener retryClickListener) {
        mRetryClickListener = retryClickListener;
    }

    @Override
    public void onBindViewHolder(final UnusualViewHolder holder, final int position) {
        if (mPurchaseList == null) {
            return;
        }

        // Null entries are skipped and leave the recycled row's previous content in place.
        OrderUnCheckedBean unusually = mPurchaseList.get(position);
        if (unusually == null) {
            return;
        }
        // A positive credit count shows through the reward string (credits 50 gives the string
        // with "50"), and otherwise a generic unusual-order title appears.
        if (unusually.getCredits() > 0) {
            holder.creditText.setText(mContext.getResources().getString(R.string.credit_reward_info2,
                    String.valueOf(unusually.getCredits())));
        } else {
            holder.creditText.setText(mContext.getResources().getString(R.string.purchase_unusual_orders_title));
        }

        holder.dateText.setText(TimeUtils.formatMillis(unusually.getProductTime(),
                "yyyy-MM-dd HH:mm"));

        // A new handler is made on each bind, and it keeps the position passed to this bind, so
        // the reported index is the one current when the row was last bound.
        holder.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRetryItemClickListener.KiloTaggingCoalescing(v, position);
            }
        });

        // Status 1 shows only the retry layout, 2 only the loading layout and 3 only the done
        // layout. Any other value leaves all three layouts as they were.
        switch (unusually.getStatusType()) {
            case 1:
                holder.retryStatusLayout.setVisibility(View.VISIBLE);
                holder.doneStatusLayout.setVisibility(View.GONE);
                holder.loadingStatusLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder.retryStatusLayout.setVisibility(View.GONE);
                holder.doneStatusLayout.setVisibility(View.GONE);
                holder.loadingStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.retryStatusLayout.setVisibility(View.GONE);
                holder.doneStatusLayout.setVisibility(View.VISIBLE);
                holder.loadingStatusLayout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public UnusualViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unusual_recyclerview, parent, false);
        return (new UnusualViewHolder(view));
    }

    /**
     * Caches the row's text views, retry button and three status layouts once per inflated row, so
     * binding only changes text, visibility and the click handler.
     */
    class UnusualViewHolder extends RecyclerView.ViewHolder {
        private TextView creditText;
        private TextView dateText;
        private ShadowView retryButton;
        private LinearLayout retryStatusLayout;
        private LinearLayout doneStatusLayout;
        private LinearLayout loadingStatusLayout;

        UnusualViewHolder(View unusuallyView) {
            super(unusuallyView);
            creditText = unusuallyView.findViewById(R.id.tv_unusual_credit);
            dateText = unusuallyView.findViewById(R.id.tv_unusual_date);
            retryButton = unusuallyView.findViewById(R.id.shadow_unusual_retry_btn);
            retryStatusLayout = unusuallyView.findViewById(R.id.ll_unusual_retry_status);
            doneStatusLayout = unusuallyView.findViewById(R.id.ll_unusual_done_status);
            loadingStatusLayout = unusuallyView.findViewById(R.id.ll_unusual_loading_status);
        }
    }
}
