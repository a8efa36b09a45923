/*
 * Inflates or wraps the layout_video_list_item_content tree, whose root is a CardView, and keeps
 * typed references to six required descendants. Both inflate overloads end in bind, which checks
 * the IDs in a fixed order and returns a binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing ID. The fields are final, so a binding is
 * tied to the one view tree it was built from.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutVideoListItemContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivVideoPreviewThumbnail;

  @NonNull
  public final TextView tvVideoPreviewDuration;

  @NonNull
  public final TextView tvVideoPreviewLikeCount;

  /**
   * Typed as a LinearLayout rather than a TextView; a view of another class under
   * tv_video_preview_like_count_container fails the implicit cast in bind.
   */
  @NonNull
  public final LinearLayout tvVideoPreviewLikeCountContainer;

  @NonNull
  public final TextView tvVideoPreviewVideoTitle;

  @NonNull
  public final TextView tvVideoPreviewViewCount;

  private LayoutVideoListItemContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivVideoPreviewThumbnail, @NonNull TextView tvVideoPreviewDuration,
      @NonNull TextView tvVideoPreviewLikeCount,
      @NonNull LinearLayout tvVideoPreviewLikeCountContainer,
      @NonNull TextView tvVideoPreviewVideoTitle, @NonNull TextView tvVideoPreviewViewCount) {
    this.rootView = rootView;
    this.ivVideoPreviewThumbnail = ivVideoPreviewThumbnail;
    this.tvVideoPreviewDuration = tvVideoPreviewDuration;
    this.tvVideoPreviewLikeCount = tvVideoPreviewLikeCount;
    this.tvVideoPreviewLikeCountContainer = tvVideoPreviewLikeCountContainer;
    this.tvVideoPreviewVideoTitle = tvVideoPreviewVideoTitle;
    this.tvVideoPreviewViewCount = tvVideoPreviewViewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is the same view passed to bind, cast to CardView.
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added explicitly, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_video_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemContentBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Lookups run in the order the fields are declared, and the first null ends the block, so
    // later IDs are not checked.
    missingId: {
      id = R.id.iv_video_preview_thumbnail;
      ImageView ivVideoPreviewThumbnail = rootView.findViewById(id);
      if (ivVideoPreviewThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_duration;
      TextView tvVideoPreviewDuration = rootView.findViewById(id);
      if (tvVideoPreviewDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_like_count;
      TextView tvVideoPreviewLikeCount = rootView.findViewById(id);
      if (tvVideoPreviewLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_like_count_container;
      LinearLayout tvVideoPreviewLikeCountContainer = rootView.findViewById(id);
      if (tvVideoPreviewLikeCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_video_title;
      TextView tvVideoPreviewVideoTitle = rootView.findViewById(id);
      if (tvVideoPreviewVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_view_count;
      TextView tvVideoPreviewViewCount = rootView.findViewById(id);
      if (tvVideoPreviewViewCount == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, otherwise ClassCastException.
      return new LayoutVideoListItemContentBinding((CardView) rootView, ivVideoPreviewThumbnail,
          tvVideoPreviewDuration, tvVideoPreviewLikeCount, tvVideoPreviewLikeCountContainer,
          tvVideoPreviewVideoTitle, tvVideoPreviewViewCount);
    }
    // Uses whatever ID was last assigned, e.g. a missing tv_video_preview_duration is reported
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
