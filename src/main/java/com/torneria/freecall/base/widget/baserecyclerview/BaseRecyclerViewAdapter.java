package com.torneria.freecall.base.widget.baserecyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the context, an inflater and the rows in {@code mData}; the
 * subclass creates and binds the view holders.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows with a copy of the given list (null clears them); the caller notifies.
     */
    public void setDataList(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Appends the given rows after the current ones (null adds nothing); the caller notifies.
     */
    public void addDataList(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * The row at the position, or null when the position is outside the list.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
