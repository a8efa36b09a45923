/*
 * RecyclerView adapter for the video detail list; it reads items from VideoListCache and delegates
 * holder creation and binding to VideoDetailItemHelper.
 */
package com.torneria.freecall.shortvideo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoDetailListAdapter extends RecyclerView.Adapter<VideoDetailItemHelper.VideoDetailViewHolder> {
    /**
     * Static, so the most recently constructed adapter sets the value for every instance;
     * isEligiblePosition reads it to keep that position free of ads.
     */
    public static int sFirstItemPosition;

    public VideoDetailListAdapter(int position) {
        VideoDetailListAdapter.sFirstItemPosition = position;
    }

    @Override
    public int getItemCount() {
        return VideoListCache.videoItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoDetailItemHelper.VideoDetailViewHolder holder, int position) {
        VideoDetailItemHelper.bindItem(VideoListCache.videoItems.get(position), holder, position);
    }

    @NonNull
    @Override
    public VideoDetailItemHelper.VideoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VideoDetailItemHelper.createViewHolder(parent);
    }
}
