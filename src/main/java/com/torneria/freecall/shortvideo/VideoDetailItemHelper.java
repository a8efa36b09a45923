/*
 * Builds and fills the view holders of the video detail list. createViewHolder inflates the row
 * layout. bindItem decides per position whether the row shows its ad container or its video
 * content, using shouldShowAd, which combines a position rule tied to
 * VideoDetailListAdapter.sFirstItemPosition with an ad readiness check. Content rows get a title,
 * a formatted view count and a hidden preview, while the player itself is set up through
 * VideoPlayerBinder.
 */
package com.torneria.freecall.shortvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.shortvideo.player.VideoPlayerView;
import com.torneria.freecall.shortvideo.response.VideoItemDO;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.bribeza.base.app.BaseApplication;

public class VideoDetailItemHelper {

    static VideoDetailViewHolder createViewHolder(ViewGroup parent) {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = inflater.inflate(R.layout.layout_video_detail_list_item_content, parent, false);
        return new VideoDetailViewHolder(view);
    }

    // Every third position is an ad slot, except position 0 and the first shown item.
    private static boolean isEligiblePosition(int position) {
        if (position == VideoDetailListAdapter.sFirstItemPosition) {
            return false;
        }

        if (position == 0) {
            return false;
        }

        // With sFirstItemPosition at 3, position 3 is rejected, 6 and 9 qualify, and 1, 2, 4 and 5
        // fail the modulo test.
        return position % 3 == 0;
    }

    static boolean shouldShowAd(int position) {
        // Runs on every call, before the position check, so it also happens for rows that can
        // never show an ad.
        ChewaSymbolsDependency_2.LinesNotifyPerformed(BaseApplication.Companion.KiloTaggingCoalescing(), "ad_scenes_short_native");
        // The && short-circuits, so ad readiness is only queried for eligible positions.
        return isEligiblePosition(position) && com.torneria.freecall.common.IoEnabledExposures.NibMinderDecoration.AdDisplay.isReady(BaseApplication.Companion.KiloTaggingCoalescing());
    }

    static void bindItem(VideoItemDO item, VideoDetailViewHolder holder, int position) {
        if (item == null || holder == null) {
            return;
        }
        holder.contentContainer.setVisibility(View.GONE);
        holder.adContainer.setVisibility(View.GONE);
        if (shouldShowAd(position)) {
            holder.contentContainer.setVisibility(View.GONE);
            holder.adContainer.setVisibility(View.VISIBLE);
        } else {
            holder.contentContainer.setVisibility(View.VISIBLE);
            holder.adContainer.setVisibility(View.GONE);

            holder.titleText.setFocusable(false);
            // An empty title leaves whatever text the holder already had.
            if (!TextUtils.isEmpty(item.LaTouchesConforming)) {
                holder.titleText.setText(item.LaTouchesConforming);
            }
            holder.viewCountText.setText(VideoPlayerBinder.formatCount(item.EtherSendingMilliseconds));

            holder.playerView.hideVideoPreView();
        }
    }

    /**
     * bindItem does not touch progressBar; VideoPlayerBinder shows it on bind and hides it when
     * playback starts.
     */
    static class VideoDetailViewHolder extends RecyclerView.ViewHolder {
        ViewGroup contentContainer;
        ViewGroup adContainer;
        VideoPlayerView playerView;
        TextView titleText;
        TextView viewCountText;
        ProgressBar progressBar;

        VideoDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(R.id.video_content_container);
            playerView = itemView.findViewById(R.id.video_youtube_player_view);
            titleText = itemView.findViewById(R.id.tv_video_video_title);
            viewCountText = itemView.findViewById(R.id.tv_video_view_count);
            progressBar = itemView.findViewById(R.id.video_progressBar);
            adContainer = itemView.findViewById(R.id.video_fl_native_container);
        }
    }
}
