/*
 * RecyclerView adapter for a region picker that mixes title rows and country rows in one list.
 * getItemViewType uses the recommended-region count to choose which positions are titles,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a country row
 * with its name, calling code and flag or sets the title text. setData replaces the list,
 * setRecommendRegionSize places the second title, and setHighliht moves the highlighted row. A
 * click hands the Country stored in the row's tag to the registered listener.
 */
package com.torneria.freecall.common.regionpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class RegionPickAdapter extends RecyclerView.Adapter {
  private static final int VIEW_TYPE_TITLE = 0;
  private static final int VIEW_TYPE_ITEM = 1;
  /**
   * Used for resources such as colors and strings and for flag loading in onBindViewHolder.
   */
  private Context mAPPContext;
  private List<Country> mRegionList = new ArrayList();
  private OnItemClickListener mOnItemClickListener = null;
  /**
   * Stays 0 until setRecommendRegionSize is called. With 0, the comparison in getItemViewType
   * never matches, so only position 0 is a title.
   */
  private int mRecommendRegionSize;
  private boolean mScroll = false;
  /**
   * Starts at 0, which is a title position, so the first setHighliht call refreshes the top title
   * along with the new row.
   */
  private int mSelectedPosition;

  RegionPickAdapter(@NonNull Context context) {
    mAPPContext = context;
  }

  /**
   * The position argument is not used; the clicked Country comes from the view's tag, so the
   * listener always sees the country most recently bound to that row.
   */
  private void setListener(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    // add listener
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick((Country) v.getTag());
        }
      }
    });
  }

  /**
   * Returns the adapter's own backing list, so changes made through it skip the notify calls in
   * setData.
   */
  public List<Country> getData() {
    return mRegionList;
  }

  @Override
  public int getItemCount() {
    // Title rows are counted as list entries, so the list must hold an entry at each title
    // position.
    return mRegionList.size();
  }

  @Override
  public int getItemViewType(int pos) {
    // Title rows sit at the top and right after the recommended regions
    if (0 == pos || (mRecommendRegionSize - 1) == pos) {
      return VIEW_TYPE_TITLE;
    } else {
      return VIEW_TYPE_ITEM;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    // A null entry at an item position binds nothing, and the recycled view keeps whatever it last
    // showed.
    if (holder instanceof RegionListItemViewHolder) {
      Country regionItem = mRegionList.get(position);
      if (null != regionItem) {
        RegionListItemViewHolder itemHolder = (RegionListItemViewHolder) holder;
        itemHolder.mRegionName.setText(regionItem.getName());
        itemHolder.mRegionISDCode.setText("+" + regionItem.getCallingCode());
        String twoCode = regionItem.getCode();
        // Position 1, the first recommended row, is always highlighted. Past the second title,
        // only the row at mSelectedPosition is highlighted. With size 6 and selection 9, rows 1
        // and 9 get the color, and a selection of 3 highlights only row 1.
        if ((1 == position) || ((position > mRecommendRegionSize - 1) && (mSelectedPosition == position))) {
          holder.itemView.setBackgroundColor(mAPPContext.getResources().getColor(R.color.color_DFD5ED));
        } else {
          // Restoring the captured background is needed because rows are recycled and could
          // otherwise keep a previous row's highlight.
          holder.itemView.setBackground(itemHolder.mDefaultBackground);
        }
        // Loads the flag for the region's code into the row's image view.
        com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader.loadFlag(mAPPContext, twoCode, itemHolder.mFlag);
        // The click listener reads this tag, so it must be set on every bind.
        holder.itemView.setTag(regionItem);
        setListener(holder, position);
      }
    } else if (0 == position) {
      TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
      titleViewHolder.mLine.setVisibility(View.GONE);
      titleViewHolder.mTitle.setText(mAPPContext.getString(R.string.region_picker_hot_region));
    } else {
      TitleViewHolder titleHolder = (TitleViewHolder) holder;
      titleHolder.mLine.setVisibility(View.VISIBLE);
      titleHolder.mTitle.setText(mAPPContext.getString(R.string.region_picker_all_region));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    if (VIEW_TYPE_ITEM == viewType) {
      View itemView =
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_list_item, viewGroup, false);
      RegionListItemViewHolder viewHolder = new RegionListItemViewHolder(itemView);
      return viewHolder;
    } else {
      View itemView =
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_title, viewGroup, false);
      TitleViewHolder viewHolder = new TitleViewHolder(itemView);
      return viewHolder;
    }
  }

  /**
   * Copies the entries into the adapter's own list, so later changes to the caller's list are not
   * seen.
   */
  public void setData(List<Country> regionItems) {
    mRegionList.clear();
    mRegionList.addAll(regionItems);
    notifyDataSetChanged();
  }

  /**
   * The previous and the new positions are rebound here. The view type and highlight rules above
   * decide how those rows look.
   */
  public void setHighliht(int position) {
    // Both the old and the new position are notified so that the old row drops its highlight; if
    // they are equal, that row is rebound twice.
    int previousPosition = mSelectedPosition;
    mSelectedPosition = position;
    notifyItemChanged(previousPosition);
    notifyItemChanged(mSelectedPosition);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  /**
   * No notify call is made here, so the value takes effect only on later binds; set it before
   * setData.
   */
  public void setRecommendRegionSize(int size) {
    mRecommendRegionSize = size;
  }

  public class TitleViewHolder extends RecyclerView.ViewHolder {
    private TextView mTitle;
    private View mLine;

    TitleViewHolder(View itemView) {
      super(itemView);
      mTitle = itemView.findViewById(R.id.region_title);
      mLine = itemView.findViewById(R.id.line);
    }
  }

  public class RegionListItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView mFlag;
    private TextView mRegionName;
    private TextView mRegionISDCode;
    /**
     * Captured before any highlight color is applied, so it holds the layout's own background for
     * restoring.
     */
    private Drawable mDefaultBackground;

    RegionListItemViewHolder(View itemView) {
      super(itemView);
      mDefaultBackground = itemView.getBackground();
      mFlag = itemView.findViewById(R.id.flag);
      mRegionName = itemView.findViewById(R.id.region_name);
      mRegionISDCode = itemView.findViewById(R.id.isd_code);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(Country region);
  }
}
