/*
 * Connects a detail-list row to its video player and formats view counts. bindVideoPlayer shows
 * the row's spinner, then setupPlayer registers the player view with the host lifecycle.
 * setupPlayer also installs an event handler whose callbacks log, call the limiter, track
 * per-video play counts in a static map and drive a circular progress bar. Once the player is
 * ready, the video is loaded or only cued depending on whether the lifecycle is resumed.
 */
package com.torneria.freecall.shortvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.base.widget.CircleProgressBar;
import com.torneria.freecall.shortvideo.player.base.ChewaSymbolsDependency_2;
import com.torneria.freecall.shortvideo.player.base.PlayerConstants;
import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.AbstractPlayerEventHandler;
import com.torneria.freecall.shortvideo.player.KiloTaggingCoalescing.OnNewVideoStartListener;
import com.torneria.freecall.shortvideo.response.VideoItemDO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayerBinder {

    public static final String TAG = "AnonWeeklyNeighbour";

    /**
     * Static for the process: counts how many times each video id started playing from under one
     * second.
     */
    public static HashMap<String, Integer> videoPlayCounts = new HashMap<>();

    public static List<String> playedVideoIds = new ArrayList<>();

    private static void updateProgress(CircleProgressBar pB, float second) {
        // Float division by the long duration, then truncation: 15 seconds over 30 gives 50, and
        // 7.9 seconds gives 26.
        int progress = (int) (second / ShortVideoConstants.progressDurationSeconds * 100);
        pB.setProgress(progress);
    }

    private static void loadOrCueVideo(final Lifecycle lifecycle, final ChewaSymbolsDependency_2 youTubePlayer, final String videoId) {
        // Loads and starts at 0 seconds only when resumed; otherwise the video is only cued at 0.
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, 0);
        } else {
            youTubePlayer.cueVideo(videoId, 0);
        }
    }

    /**
     * This method formats your views count from real numbers to something pretty.
     * Eg. from 10.000 to 10K. You can update it to your needs
     */
    static String formatCount(BigDecimal count) {
        count.setScale(1);

        BigDecimal kiloFigure = new BigDecimal("1000");
        BigDecimal megaFigure = new BigDecimal("1000000");
        BigDecimal gigaFigure = new BigDecimal("1000000000");

        // Examples: 999 returns "999", 1000 gives "1K" since #.# drops a zero fraction, 12345
        // gives "12.3K" and 1500000 gives "1.5M".
        if (count.compareTo(kiloFigure) < 0) {
            return count.toString();
        } else if (count.compareTo(megaFigure) < 0) {
            // Dividing by a power of ten always has a finite result, so divide without a
            // MathContext cannot throw here.
            final BigDecimal kilos = count.divide(kiloFigure);
            return new DecimalFormat("#.#").format(kilos) + "K";
        } else if (count.compareTo(gigaFigure) < 0) {
            final BigDecimal megas = count.divide(megaFigure);
            return new DecimalFormat("#.#").format(megas) + "M";
        } else {
            final BigDecimal gigas = count.divide(gigaFigure);
            return new DecimalFormat("#.#").format(gigas) + "B";
        }
    }

    private static void setupPlayer(final Lifecycle lifecycle, final CircleProgressBar pB, VideoDetailItemHelper.VideoDetailViewHolder holder, final String videoId, final IoEnabledExposures_2 limiter, @Nullable final OnNewVideoStartListener listener) {
        if (lifecycle == null || holder == null || TextUtils.isEmpty(videoId)) {
            return;
        }

        // Registering the view lets it follow the host's lifecycle events.
        lifecycle.addObserver(holder.playerView);

        holder.playerView.initialize(youTubePlayer -> youTubePlayer.setSimpleYtbPlayerListener(new AbstractPlayerEventHandler() {
            @Override
            public void onReady() {
                Logger.ChewaSymbolsDependency(TAG, "PlayerView onReady", "onReady");
                loadOrCueVideo(lifecycle, youTubePlayer, videoId);
            }

            @Override
            public void onBuffering() {
                Logger.KiloTaggingCoalescing("PlayerView onBuffering", "onBuffering");
                // Buffering, pausing, errors, the end of playback and the start of playing all
                // make this same limiter call.
                limiter.PickSpecialBaselines();
            }

            @Override
            public void onPlaying() {
                Logger.KiloTaggingCoalescing("PlayerView onStartPlay", "onStartPlay");
                limiter.PickSpecialBaselines();
                holder.progressBar.setVisibility(View.GONE);
                holder.titleText.setSelected(true);

                int count = 0;
                // Both checks guard the unboxing below against a missing key or a null value.
                if (videoPlayCounts.containsKey(videoId) && videoPlayCounts.get(videoId) != null) {
                    count = videoPlayCounts.get(videoId);
                }
                // Only a start near the beginning counts as a new play; resuming mid-video does
                // not increment.
                if (holder.playerView.getCurrentPlaySecond() < 1.0f) {
                    videoPlayCounts.put(videoId, ++count);
                }
                // Trace: a first start at 0.3 s makes the count 1, so the listener fires.
                // Restarting from 0 makes it 2 and returns early. Resuming at 12 s leaves it at 1,
                // so the listener fires again.
                if (count > 1) {
                    return;
                }
                if (listener != null) {
                    listener.onStartPlayNewVideo(videoId);
                }
                limiter.AnonWeeklyNeighbour();
            }

            @Override
            public void onErrorReceived(@NonNull PlayerConstants.PlayerError error, String errorCode) {
                Logger.KiloTaggingCoalescing("PlayerView onErrorPlay", "error ==" + error);
                limiter.PickSpecialBaselines();
            }

            @Override
            public void onPaused() {
                Logger.KiloTaggingCoalescing("PlayerView onPausePlay", "onPausePlay");
                limiter.PickSpecialBaselines();
            }

            @Override
            public void onPlayEnd() {
                Logger.KiloTaggingCoalescing("PlayerView onEndPlay", "onEndPlay");
                limiter.PickSpecialBaselines();
            }

            @Override
            public void onCurrentSecondChanged(float second) {
                if (second < 1.0f) {
                    Logger.KiloTaggingCoalescing("PlayerView Progress", "second ==" + second);
                }
                // The ring follows the limiter's KiloTaggingCoalescing value; second is only
                // logged, and only below one second.
                updateProgress(pB, limiter.KiloTaggingCoalescing);
            }

        }), true);
        // Paints the ring once right after initialize, before any player callback.
        updateProgress(pB, limiter.KiloTaggingCoalescing);
    }

    public static void bindVideoPlayer(final Context context, final Lifecycle lifecycle, VideoItemDO item, CircleProgressBar pB, VideoDetailItemHelper.VideoDetailViewHolder holder, final IoEnabledExposures_2 limiter, @Nullable final OnNewVideoStartListener listener) {
        // Any null argument leaves the holder unchanged.
        if (lifecycle == null || holder == null || item == null) {
            return;
        }
        // Stays visible until the onPlaying callback hides it.
        holder.progressBar.setVisibility(View.VISIBLE);
        setupPlayer(lifecycle, pB, holder, item.TightPersistAdvertise, limiter, listener);
        // preview
        if (!TextUtils.isEmpty(item.SemiLevelsGibibits)) {
            holder.playerView.showVideoPreView(context, item.SemiLevelsGibibits);
        }
    }

}
