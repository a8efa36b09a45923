/*
 * Inflates or wraps the layout_video_detail_list_item_content tree and exposes its RelativeLayout
 * root plus seven required descendants, among them a VideoPlayerView and a MaterialProgressBar.
 * The inflate overloads create the view and hand it to bind, which resolves each ID in a fixed
 * order and either returns a fully populated binding or throws, naming the first ID not found.
 * Every field is final and set once in the private constructor, so a binding always refers to a
 * single view tree.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.shortvideo.player.VideoPlayerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LayoutVideoDetailListItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVideoVideoTitle;

  @NonNull
  public final TextView tvVideoViewCount;

  @NonNull
  public final RelativeLayout videoContentContainer;

  @NonNull
  public final RelativeLayout videoFlNativeContainer;

  @NonNull
  public final MaterialProgressBar videoProgressBar;

  @NonNull
  public final LinearLayout videoViewCountContainer;

  /**
   * Typed as VideoPlayerView, so the view under video_youtube_player_view must be that class or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final VideoPlayerView videoYoutubePlayerView;

  private LayoutVideoDetailListItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVideoVideoTitle, @NonNull TextView tvVideoViewCount,
      @NonNull RelativeLayout videoContentContainer, @NonNull RelativeLayout videoFlNativeContainer,
      @NonNull MaterialProgressBar videoProgressBar, @NonNull LinearLayout videoViewCountContainer,
      @NonNull VideoPlayerView videoYoutubePlayerView) {
    this.rootView = rootView;
    this.tvVideoVideoTitle = tvVideoVideoTitle;
    this.tvVideoViewCount = tvVideoViewCount;
    this.videoContentContainer = videoContentContainer;
    this.videoFlNativeContainer = videoFlNativeContainer;
    this.videoProgressBar = videoProgressBar;
    this.videoViewCountContainer = videoViewCountContainer;
    this.videoYoutubePlayerView = videoYoutubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout
    // parameters and attaching happens below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_detail_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path.
    missingId: {
      id = R.id.tv_video_video_title;
      TextView tvVideoVideoTitle = rootView.findViewById(id);
      if (tvVideoVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_view_count;
      TextView tvVideoViewCount = rootView.findViewById(id);
      if (tvVideoViewCount == null) {
        break missingId;
      }

      id = R.id.video_content_container;
      RelativeLayout videoContentContainer = rootView.findViewById(id);
      if (videoContentContainer == null) {
        break missingId;
      }

      id = R.id.video_fl_native_container;
      RelativeLayout videoFlNativeContainer = rootView.findViewById(id);
      if (videoFlNativeContainer == null) {
        break missingId;
      }

      id = R.id.video_progressBar;
      MaterialProgressBar videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_view_count_container;
      LinearLayout videoViewCountContainer = rootView.findViewById(id);
      if (videoViewCountContainer == null) {
        break missingId;
      }

      id = R.id.video_youtube_player_view;
      VideoPlayerView videoYoutubePlayerView = rootView.findViewById(id);
      if (videoYoutubePlayerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new LayoutVideoDetailListItemContentBinding((RelativeLayout) rootView,
          tvVideoVideoTitle, tvVideoViewCount, videoContentContainer, videoFlNativeContainer,
          videoProgressBar, videoViewCountContainer, videoYoutubePlayerView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing
    // video_progressBar is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
