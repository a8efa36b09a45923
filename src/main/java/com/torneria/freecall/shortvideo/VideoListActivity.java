/*
 * Shows short videos in a two-column grid backed by the static VideoListCache, so the list stays
 * in place between visits to the screen. loadFirstPage replaces the cached items and loadMore
 * appends the page named by nextToken; one loading flag keeps the two from overlapping. Every
 * result goes through onPage on the UI thread, which updates the cache, stores the new token and
 * redraws the adapter. A VideoVM live data scrolls the grid to the position of the video that is
 * playing.
 */
package com.torneria.freecall.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.databinding.ActivityVideoListBinding;
import com.torneria.freecall.shortvideo.mvvm.VideoVM;
import com.torneria.freecall.shortvideo.request.VideoApi;
import com.torneria.freecall.shortvideo.response.VideoListResponse;

/**
 * Short-video grid (activity_video_list): the first page continues from the last stored
 * next_token, scrolling to the end loads the next page, pulling refreshes. A tap opens
 * VideoDetailActivity at that item; the grid follows the video playing there.
 */
public class VideoListActivity extends CommonActivity {

    private ActivityVideoListBinding binding;
    private VideoListAdapter adapter;
    /**
     * Set just before each request and cleared in onPage on success and failure alike, so only one
     * page request is out at a time.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new VideoListAdapter();
        binding.videoEntranceListView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.videoEntranceListView.setAdapter(adapter);
        binding.videoEntranceListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy limits this to downward scrolls, and canScrollVertically(1) being
                // false means the bottom has been reached. It can fire many times in a row, which
                // the loading flag absorbs.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        binding.videoEntranceListRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // If a page is already loading this returns at once; onPage still ends the refresh
                // animation when that load finishes.
                loadFirstPage();
            }
        });

        VideoVM videoVM = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(VideoVM.class);
        videoVM.getPlayingVideoPositionLiveData().observe(this, position -> {
            // Positions beyond the items the grid holds are ignored; with 20 items, a position of
            // 25 does nothing.
            if (position != null && position < adapter.getItemCount()) {
                binding.videoEntranceListView.scrollToPosition(position);
            }
        });

        // A cache filled on an earlier visit is shown without any request; only the loading view
        // is hidden.
        if (VideoListCache.videoItems.isEmpty()) {
            loadFirstPage();
        } else {
            binding.videoEntranceLoadingView.setVisibility(View.GONE);
        }
    }

    private void loadFirstPage() {
        if (loading) {
            return;
        }
        loading = true;
        VideoApi.loadVideoList(getApplicationContext(), task -> onPage(task, true));
    }

    private void loadMore() {
        // Returns while a page is loading, when the token is null or empty, or once the cache
        // holds MAX_VIDEO_COUNT items or more.
        if (loading || TextUtils.isEmpty(VideoListCache.nextToken)
                || VideoListCache.videoItems.size() >= ShortVideoConstants.MAX_VIDEO_COUNT) {
            return;
        }
        loading = true;
        binding.videoEntranceLoadingView.setVisibility(View.VISIBLE);
        VideoApi.loadVideoList(getApplicationContext(), VideoListCache.nextToken, task -> onPage(task, false));
    }

    private void onPage(Task<VideoListResponse> task, boolean first) {
        // The work is moved to the UI thread. loading is cleared before the isFinishing check, so
        // the flag is reset even when the screen is closing.
        runOnUiThread(() -> {
            loading = false;
            if (isFinishing()) {
                return;
            }
            binding.videoEntranceLoadingView.setVisibility(View.GONE);
            binding.videoEntranceListRefreshLayout.finishRefreshing();
            // A failed task or a null result keeps the cache and the token as they were, so the
            // next scroll to the bottom asks with the same token.
            if (!task.isSuccessful() || task.getResult() == null) {
                return;
            }
            VideoListResponse response = task.getResult();
            if (first) {
                // The first page replaces the cache; later pages are appended to it.
                VideoListCache.setVideoItems(response.videos);
            } else {
                VideoListCache.addVideoItems(response.videos);
            }
            VideoListCache.nextToken = response.nextToken;
            // A null token is stored as an empty string. In memory it stays null, which loadMore's
            // isEmpty check treats the same way.
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(
                    ShortVideoPrefKeys.SP_KEY_LAST_NEXT_TOKEN, response.nextToken == null ? "" : response.nextToken);
            // The whole grid is redrawn, since a first page may have replaced every item.
            adapter.notifyDataSetChanged();
        });
    }
}
