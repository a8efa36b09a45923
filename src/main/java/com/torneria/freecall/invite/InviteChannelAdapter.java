package com.torneria.freecall.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneria.freecall.R;
import com.torneria.freecall.module.share.channel.ShareChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for share channels. It keeps the caller's list as given, and a null list counts as
 * empty.
 */
public class InviteChannelAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShareChannel> mDataList = new ArrayList<ShareChannel>();

    public InviteChannelAdapter(Context context, List<ShareChannel> channelList) {
        mContext = context;
        mDataList = channelList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list. Otherwise position must be in range.
        return mDataList == null || mDataList.size() == 0 ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_channel_grid_item, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.invite_app_iv);
        TextView textView = (TextView) convertView.findViewById(R.id.invite_app_tv);
        // A null item is logged, and the row is returned without new icon or text.
        try {
            ShareChannel shareChannel = (ShareChannel) getItem(position);
            imageView.setImageDrawable(shareChannel.getIcon());
            textView.setText(shareChannel.getName());
            // The tag carries the bound channel with the row view.
            convertView.setTag(shareChannel);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void setDataList(List<ShareChannel> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }
}
