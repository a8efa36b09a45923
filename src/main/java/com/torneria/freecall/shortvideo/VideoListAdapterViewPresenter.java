/*
 * Creates and fills the view holders of a video list. createViewHolder inflates the item layout
 * once, and bindVideoItem copies a VideoItemDO's title, thumbnail, two counts and duration into
 * the holder's views. A click on an item writes its bound position into the shared
 * VideoListCache.selectedPosition field before opening VideoDetailActivity. Each bind also resizes
 * the item from the screen width, so the row height depends only on the device.
 */
package com.torneria.freecall.shortvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.NibMinderDecoration.KiloTaggingCoalescing_2;
import com.torneria.freecall.shortvideo.response.VideoItemDO;

public class VideoListAdapterViewPresenter {
    public static VideoVH createViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout's own params apply while
        // RecyclerView stays in charge of attaching the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_list_item_content,parent,false);

        return new VideoVH(itemView);
    }

    public static void bindVideoItem(Context context, VideoItemDO videoItemDO, VideoVH videoVH, int position) {
        // Any missing argument leaves the holder exactly as it was.
        if (context == null || videoItemDO == null || videoVH == null) {
            return;
        }
        // The title and thumbnail are only set when non-empty; otherwise those views keep their
        // current content.
        if (!TextUtils.isEmpty(videoItemDO.LaTouchesConforming)) {
            videoVH.videoTitleTv.setText(videoItemDO.LaTouchesConforming);
        }

        if (!TextUtils.isEmpty(videoItemDO.SemiLevelsGibibits)) {
            // The thumbnail is requested at a fixed 300 by 400 size regardless of the view's
            // measured size.
            KiloTaggingCoalescing_2.loadUrlResized(context, videoVH.videoThumbnailIv, videoItemDO.SemiLevelsGibibits,
                300,
                400);
        }

        videoVH.videoLikeCountTv.setText(VideoPlayerBinder.formatCount(videoItemDO.ClockTorqueCompensation));
        videoVH.videoViewCountTv.setText(VideoPlayerBinder.formatCount(videoItemDO.EtherSendingMilliseconds));
        videoVH.videoDuration.setText(formatDuration(videoItemDO.MsgHeaderUnselected));

        videoVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured is the one from this bind, and each bind replaces the
                // listener, so the most recent bind wins.
                VideoListCache.selectedPosition = position;
                VideoDetailActivity.openShortVideoActivity(context);
            }
        });

        // Height is (screen width - 30dp) * 2 / 3, multiplied before dividing to keep integer
        // precision; a 1080px screen at density 3 gives (1080 - 90) * 2 / 3 = 660px.
        videoVH.itemView.getLayoutParams().height = (com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils.getScreenWidth(context) - com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils.dpToPx(context, 30)) * 2 /3;
    }

    /**
     * Gives mm:ss under an hour and hh:mm:ss otherwise: 125 gives "02:05", 3725 gives "01:02:05".
     * Zero or negative gives "00:00", and more than 99 hours is capped at "99:59:59".
     */
    private static String formatDuration(long seconds) {
        if (seconds <= 0L) {
            return "00:00";
        }

        String hours;
        long minutes = seconds / 60;
        if (minutes < 60L) {
            seconds %= 60;
            hours = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            long hour = minutes / 60;
            if (hour > 99L) {
                return "99:59:59";
            }
            minutes = minutes % 60;
            // Recomputes the leftover seconds from the total, e.g. 3725 - 1*3600 - 2*60 = 5.
            seconds = seconds - hour * 3600 - minutes * 60;
            hours = padTwoDigits(hour) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }

        return hours;
    }
    private static String padTwoDigits(long value) {
        // Only 0 to 9 get a leading zero; larger values print as they are.
        return value >= 0 && value < 10 ? "0" + Long.toString(value) : value + "";
    }

    /**
     * Looks each child view up once at construction so binding avoids repeated findViewById calls.
     */
    public static class VideoVH extends RecyclerView.ViewHolder {
        public TextView videoTitleTv;
        public TextView videoLikeCountTv;
        public TextView videoViewCountTv;
        public ImageView videoThumbnailIv;
        public TextView videoDuration;

        public VideoVH(View itemView) {
            super(itemView);
            videoTitleTv = itemView.findViewById(R.id.tv_video_preview_video_title);
            videoLikeCountTv = itemView.findViewById(R.id.tv_video_preview_like_count);
            videoViewCountTv = itemView.findViewById(R.id.tv_video_preview_view_count);
            videoThumbnailIv = itemView.findViewById(R.id.iv_video_preview_thumbnail);
            videoDuration = itemView.findViewById(R.id.tv_video_preview_duration);
        }
    }
}
