/*
 * RecyclerView adapter for region search results that shows every entry as a country row with its
 * name, a plus-prefixed calling code and a flag. setData replaces the backing list and refreshes
 * the whole view. A click on a row hands the Country stored in the row's tag to the registered
 * listener. It has a single view type and no title rows or highlight.
 */
package com.torneria.freecall.common.regionpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.country.Country;
import com.torneria.freecall.common.R;

import java.util.ArrayList;
import java.util.List;

public class RegionSearchAdapter extends RecyclerView.Adapter {
  private Context mAPPContext;
  private List<Country> mRegionList = new ArrayList();
  /**
   * While null, clicks on rows are ignored.
   */
  private OnItemClickListener mOnItemClickListener = null;

  RegionSearchAdapter(@NonNull Context context) {
    mAPPContext = context;
  }

  /**
   * Returns the adapter's own backing list, so changes made through it skip the notify in setData.
   */
  public List<Country> getData() {
    return mRegionList;
  }

  /**
   * Copies the entries into the adapter's own list and redraws every row.
   */
  public void setData(List<Country> regionItems) {
    mRegionList.clear();
    mRegionList.addAll(regionItems);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    return mRegionList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
    // The cast holds because onCreateViewHolder only creates RegionListItemViewHolder.
    RegionListItemViewHolder itemHolder = (RegionListItemViewHolder) viewHolder;
    itemHolder.mRegionName.setText(mRegionList.get(position).getName());
    itemHolder.mRegionISDCode.setText("+" + mRegionList.get(position).getCallingCode());
    com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader.loadFlag(mAPPContext,
        mRegionList.get(position).getCode(), itemHolder.mFlag);
    // The click listener reads this tag rather than the bind position, so it reports the country
    // currently shown in the row.
    viewHolder.itemView.setTag(mRegionList.get(position));

    // Each bind installs a new listener that replaces the one left on a recycled view.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick((Country) view.getTag());
        }
      }
    });
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View itemView =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_list_item, viewGroup, false);
    RegionListItemViewHolder viewHolder = new RegionListItemViewHolder(itemView);
    return viewHolder;
  }

  public class RegionListItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView mFlag;
    private TextView mRegionName;
    private TextView mRegionISDCode;

    public RegionListItemViewHolder(View itemView) {
      super(itemView);
      mFlag = itemView.findViewById(R.id.flag);
      mRegionName = itemView.findViewById(R.id.region_name);
      mRegionISDCode = itemView.findViewById(R.id.isd_code);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(Country region);
  }
}
