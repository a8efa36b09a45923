/*
 * Lists region codes to pick from, and each row shows a flag, a region name and a divider. The
 * flag is loaded through FlagImageLoader. The name arrives later from an asynchronous
 * RegionManager lookup, so the name view is tagged with its region code and the callback writes
 * only if the tag still matches. The item view also carries the region code as its tag, which lets
 * the single shared click listener tell which region was chosen.
 */
package com.torneria.freecall.secondnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

import java.util.List;

public class BuyRegionAdapter extends RecyclerView.Adapter<BuyRegionAdapter.RegionViewHolder> {

    private Context mContext;
    private List<String> mBuyRegionBeans;
    private View.OnClickListener mOnItemClickListener;

    public BuyRegionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {

        if (mBuyRegionBeans == null) {
            return 0;
        }

        return mBuyRegionBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Stores the given list directly and rebinds every row, which also refreshes which row hides
     * its divider.
     */
    public void setData(List<String> regions) {
        mBuyRegionBeans = regions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder holder, final int position) {
        if (mBuyRegionBeans == null) {
            return;
        }

        String regionCode = mBuyRegionBeans.get(position);

        FlagImageLoader.loadFlag(mContext.getApplicationContext(), regionCode, holder.flagView);

        // Tag and clear the name view before the lookup. If the holder is recycled for another
        // region before the callback fires, the tag no longer equals this code, so the late name
        // is dropped instead of overwriting the newer row.
        holder.nameView.setTag(regionCode);
        holder.nameView.setText("");
        RegionManager.NibMinderDecoration(mContext.getApplicationContext()).DestGatherRecovery(regionCode, new TaskCallback<Country>() {
            @Override
            public void onTask(@NonNull Task<Country> task) {
                Country regionInfo = task.getResult();
                if (regionInfo != null && regionCode.equals(holder.nameView.getTag())) {
                    holder.nameView.setText(regionInfo.getName());
                }
            }
        });


        // Only the last row hides its divider. With three regions, position 2 equals
        // getItemCount() - 1 and gets GONE, while positions 0 and 1 stay VISIBLE.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(mOnItemClickListener);
        holder.itemView.setTag(regionCode);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_buy_select_region, parent, false);
        return new RegionViewHolder(contentView);
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        private ImageView flagView;
        private TextView nameView;
        private View dividerView;

        RegionViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.img_region_flag);
            nameView = itemView.findViewById(R.id.tv_region_name);
            dividerView = itemView.findViewById(R.id.view_line_divider);
        }

    }
}
