/*
 * Shows the caller numbers for the confirm dialog and reports which row was tapped. Each inflated
 * row uses this adapter as its click listener. Binding stores the row's position in the view tag,
 * and `onClick` reads that tag back and passes it to the registered listener. The anonymous label
 * is shown as written, while real numbers go through `PhoneNumberFormatter.formatWithContext`.
 */
package com.torneria.freecall.call.confirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;

public class CallConfirmSelectCallerNumListAdapter extends BaseRecyclerViewAdapter<OwnNumberBean> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the tapped row view and the position stored in its tag at its latest bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(CallConfirmSelectCallerNumListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public CallConfirmSelectCallerNumListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only `DisplayNumberVH` holders with a non-null item are filled in; any other case leaves
        // the row as it is.
        if (holder != null && DisplayNumberVH.class.isInstance(holder)) {
            if (getItem(position) != null) {

                OwnNumberBean ownNumberBean = getItem(position);
                DisplayNumberVH vh = (DisplayNumberVH) holder;
                // The tag is rewritten on every bind, so a recycled row always reports the
                // position it currently shows.
                vh.itemView.setTag(position);

                // The anonymous entry is found by exact text match with the resource string and is
                // skipped by the formatter.
                if( mContext.getString(R.string.second_number_anonymous_call).equals(ownNumberBean.phoneNumber )){
                    vh.displayCallerNumberTv.setText(ownNumberBean.phoneNumber);
                }else {
                    final String displayNumber =
                            PhoneNumberFormatter.formatWithContext(mContext,
                                    ownNumberBean.phoneNumber );

                    vh.displayCallerNumberTv.setText(displayNumber);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // If no listener is set, taps do nothing; the tag must be an `Integer`, which
            // `onBindViewHolder` guarantees for bound rows.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_display_caller_number, parent, false);
        DisplayNumberVH viewHolder = new DisplayNumberVH(view);
        // One adapter instance listens to every row, so the tag is the only way to tell rows
        // apart.
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Caches the number `TextView` so binding does not look it up again.
     */
    public static class DisplayNumberVH extends RecyclerView.ViewHolder {

        public TextView displayCallerNumberTv;

        public DisplayNumberVH(View itemView) {
            super(itemView);
            displayCallerNumberTv = (TextView) (itemView.findViewById(R.id.display_caller_number));
        }
    }

}
