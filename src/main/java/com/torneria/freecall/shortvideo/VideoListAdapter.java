/*
 * RecyclerView adapter for the main video list. It sizes itself from VideoListCache.videoItems and
 * hands creation and binding to VideoListAdapterViewPresenter. As the context it passes the object
 * from BaseApplication.Companion.KiloTaggingCoalescing() rather than the parent's.
 */
package com.torneria.freecall.shortvideo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.shortvideo.response.VideoItemDO;
import com.bribeza.base.app.BaseApplication;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapterViewPresenter.VideoVH> {

    @Override
    public int getItemCount() {
        return VideoListCache.videoItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapterViewPresenter.VideoVH holder, int position) {
        // Indexes the shared cache directly, so the cache must still hold at least getItemCount()
        // entries when binding runs.
        VideoItemDO videoItem = VideoListCache.videoItems.get(position);
        VideoListAdapterViewPresenter.bindVideoItem(BaseApplication.Companion.KiloTaggingCoalescing(), videoItem, holder, position);
    }

    @NonNull
    @Override
    public VideoListAdapterViewPresenter.VideoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VideoListAdapterViewPresenter.createViewHolder(parent);
    }
}
