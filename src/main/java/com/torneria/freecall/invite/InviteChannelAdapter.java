/*
 * Fills a grid or list with one cell per AppEntry, showing the entry's icon and label and storing
 * the entry as the cell's tag. setDataList swaps the list and notifies the view to redraw. A null
 * list shows as empty.
 */
package com.torneria.freecall.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class InviteChannelAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The initial empty list is replaced by whatever the constructor receives, and that may be
     * null.
     */
    private List<AppEntry> mDataList = new ArrayList<AppEntry>();

    public InviteChannelAdapter(Context context, List<AppEntry> channelList) {
        mContext = context;
        mDataList = channelList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; a non-empty list is indexed directly.
        return mDataList == null || mDataList.size() == 0 ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as it is; a new cell is inflated only when convertView is
            // null.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_channel_grid_item, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.invite_app_iv);
        TextView textView = (TextView) convertView.findViewById(R.id.invite_app_tv);
        // A null item from getItem raises a NullPointerException here, which is printed and
        // skipped, so the cell is returned unfilled.
        try {
            AppEntry shareChannel = (AppEntry) getItem(position);
            imageView.setImageDrawable(shareChannel.getIcon());
            textView.setText(shareChannel.getLabel());
            // The AppEntry is kept on the view so it can be read back from the cell later.
            convertView.setTag(shareChannel);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void setDataList(List<AppEntry> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }
}
