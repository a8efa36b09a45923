/*
 * Shows a list of numbers, one formatted phone number per row. setData swaps the list and redraws
 * everything, onCreateViewHolder inflates a row, and onBindViewHolder fills its text. Every row
 * shares the one click listener given to setOnItemClickListener. Each row also carries its
 * BuyNumberDetailBean as the item view's tag, so that listener can read the chosen number from the
 * clicked view.
 */
package com.torneria.freecall.secondnumber.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;

import java.util.List;

//立即购买-选择次号
public class BuyNumberAdapter extends RecyclerView.Adapter<BuyNumberAdapter.NumberViewHolder> {

    private Context mContext;
    private List<BuyNumberDetailBean> mNumberDetailBeans;
    /**
     * One listener is shared by every row. Until setOnItemClickListener is called it is null, and
     * bound rows get a null listener.
     */
    private View.OnClickListener mOnItemClickListener;

    public BuyNumberAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mNumberDetailBeans == null) {
            return 0;
        }

        return mNumberDetailBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row. Passing null
     * makes getItemCount return 0.
     */
    public void setData(List<BuyNumberDetailBean> numbers) {
        mNumberDetailBeans = numbers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, final int position) {
        if (mNumberDetailBeans == null) {
            return;
        }

        BuyNumberDetailBean numberBean = mNumberDetailBeans.get(position);

        // Formats only when both the region code and the number are non-empty. Otherwise the text
        // is cleared, so a recycled row never keeps the number of the bean it showed before.
        if (!TextUtils.isEmpty(numberBean.getRegionCode()) && !TextUtils.isEmpty(numberBean.getNumber())) {
            String number = PhoneNumberFormatter.formatWithRegion(numberBean.getRegionCode(), numberBean.getNumber());
            holder.numberText.setText(number);
        } else {
            holder.numberText.setText("");
        }

        holder.itemView.setTag(numberBean);
        holder.itemView.setOnClickListener(mOnItemClickListener);
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_buy_select_number, parent, false);
        return new NumberViewHolder(contentView);
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {

        private TextView numberText;

        NumberViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_format_number);
        }

    }
}
