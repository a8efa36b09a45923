/*
 * Plays short videos one per full-height page in a vertical RecyclerView that snaps to pages,
 * starting at VideoListCache.selectedPosition. Each time scrolling stops, playVisibleItem binds
 * the player to the fully visible page, writes its position back to the cache and announces it
 * through PlayingVideoPositionHub. The one limiter instance is passed to every bind, told of each
 * pause, and read once in onDestroy as a number of seconds that, when positive, is handed on with
 * the application context. A credit view model's live data updates the credit text.
 */
package com.torneria.freecall.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.base.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.base.widget.CircleProgressBar;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.databinding.ActivityVideoDetailBinding;
import com.torneria.freecall.shortvideo.mvvm.CreditShortVideoViewModel;
import com.torneria.freecall.shortvideo.mvvm.PlayingVideoPositionHub;
import com.torneria.freecall.shortvideo.response.VideoItemDO;

/**
 * Full-screen short videos: one page per video of VideoListCache, opened at the item picked in the
 * grid (VideoListCache.selectedPosition). The page that settles plays; its play time is sent to
 * video/reward when the screen closes, and the credit it earned is shown.
 */
public class VideoDetailActivity extends CommonActivity {

    private ActivityVideoDetailBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * A single instance for the whole activity, shared by every player bind and read once at
     * destroy.
     */
    private final IoEnabledExposures_2 limiter = new IoEnabledExposures_2();
    private CircleProgressBar progressBar;
    /**
     * The position currently bound to the player. It starts at NO_POSITION, so the first settled
     * page always gets bound.
     */
    private int playingPosition = RecyclerView.NO_POSITION;

    /**
     * Passes no extras; the start page comes from VideoListCache.selectedPosition, so callers set
     * that before opening the screen.
     */
    public static void openShortVideoActivity(Context context) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created once and handed to the binder on every page change.
        progressBar = new CircleProgressBar(this);

        binding.shortVideoCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CreditShortVideoViewModel creditViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CreditShortVideoViewModel.class);
        // Only a successful task with a result changes the text. A result with 5 credits, for
        // example, is shown as "+5".
        creditViewModel.getCreditShowVideoLiveData().observe(this, task -> {
            if (task != null && task.isSuccessful() && task.getResult() != null) {
                binding.tvCurrentVideoCredit.setText("+" + task.getResult().getCredits());
            }
        });

        // Read once here; it seeds both the adapter and the first scroll.
        final int start = VideoListCache.selectedPosition;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.shortVideoRecycler.setLayoutManager(layoutManager);
        binding.shortVideoRecycler.setAdapter(new VideoDetailListAdapter(start));
        // Makes a fling settle on one page, so when scrolling goes idle a single page fills the
        // view.
        new PagerSnapHelper().attachToRecyclerView(binding.shortVideoRecycler);
        binding.shortVideoRecycler.scrollToPosition(start);
        binding.shortVideoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleItem();
                }
            }
        });
        // Posted so it runs after the first layout, once the holder for the start position exists;
        // it would find no visible item if called directly here.
        binding.shortVideoRecycler.post(this::playVisibleItem);
    }

    private void playVisibleItem() {
        // Skips when no page is fully visible, when that page is already bound (so idle events on
        // the same page do not rebind), or when the position lies past the cache's list.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position == playingPosition
                || position >= VideoListCache.videoItems.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = binding.shortVideoRecycler.findViewHolderForAdapterPosition(position);
        // A holder that is not laid out yet, or of another type, leaves playingPosition unchanged,
        // so the next idle event tries again.
        if (!(holder instanceof VideoDetailItemHelper.VideoDetailViewHolder)) {
            return;
        }
        // Recorded before binding so that repeated idle events for this page return early.
        playingPosition = position;
        // Stored in the cache and announced through the hub, so code reading either one sees the
        // page that now plays.
        VideoListCache.selectedPosition = position;
        PlayingVideoPositionHub.getInstance().notifyPlayingVideoPosition(position);
        final VideoItemDO item = VideoListCache.videoItems.get(position);
        VideoPlayerBinder.bindVideoPlayer(this, getLifecycle(), item, progressBar,
                (VideoDetailItemHelper.VideoDetailViewHolder) holder, limiter, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always comes before onDestroy, so the limiter has been told of the pause by the
        // time its value is read below.
        limiter.PickSpecialBaselines();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast to long truncates: 12.9 becomes 12, and a value below 1 becomes 0, in which
        // case nothing is sent.
        long seconds = (long) limiter.KiloTaggingCoalescing;
        if (seconds > 0) {
            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                    .JouleFootersImmutable(getApplicationContext(), seconds);
        }
    }
}
