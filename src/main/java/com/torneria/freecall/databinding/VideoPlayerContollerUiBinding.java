/*
 * Binds the eleven views of the video_player_contoller_ui layout, whose top-level view is a
 * RelativeLayout, into final typed fields. Both inflate overloads end in bind. The one-argument
 * form inflates with no parent; the three-argument form inflates against a parent, optionally adds
 * the result to it, and then binds the new root. bind finds each view by ID beneath the root in a
 * fixed order and throws on the first one missing, so a binding exists only when all eleven were
 * found.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class VideoPlayerContollerUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout controlsRoot;

  @NonNull
  public final View dropShadowBottom;

  @NonNull
  public final View dropShadowTop;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final View panel;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView videoDuration;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private VideoPlayerContollerUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlsRoot, @NonNull View dropShadowBottom,
      @NonNull View dropShadowTop, @NonNull FrameLayout flPlayerContainer,
      @NonNull ImageView imgVideoPreview, @NonNull View panel, @NonNull ImageView playPauseButton,
      @NonNull ProgressBar progress, @NonNull SeekBar seekBar, @NonNull TextView videoCurrentTime,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.controlsRoot = controlsRoot;
    this.dropShadowBottom = dropShadowBottom;
    this.dropShadowTop = dropShadowTop;
    this.flPlayerContainer = flPlayerContainer;
    this.imgVideoPreview = imgVideoPreview;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.progress = progress;
    this.seekBar = seekBar;
    this.videoCurrentTime = videoCurrentTime;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerContollerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerContollerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. The return value is then always the layout's own root
    // rather than parent, which is what bind and the RelativeLayout cast expect.
    View root = inflater.inflate(R.layout.video_player_contoller_ui, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerContollerUiBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.controls_root;
      RelativeLayout controlsRoot = rootView.findViewById(R.id.controls_root);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.drop_shadow_bottom;
      View dropShadowBottom = rootView.findViewById(R.id.drop_shadow_bottom);
      if (dropShadowBottom == null) {
        break missingId;
      }

      id = R.id.drop_shadow_top;
      View dropShadowTop = rootView.findViewById(R.id.drop_shadow_top);
      if (dropShadowTop == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = rootView.findViewById(R.id.fl_player_container);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.img_video_preview;
      ImageView imgVideoPreview = rootView.findViewById(R.id.img_video_preview);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = rootView.findViewById(R.id.panel);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = rootView.findViewById(R.id.play_pause_button);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = rootView.findViewById(R.id.video_current_time);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(R.id.video_duration);
      if (videoDuration == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-ID exception.
      return new VideoPlayerContollerUiBinding((RelativeLayout) rootView, controlsRoot,
          dropShadowBottom, dropShadowTop, flPlayerContainer, imgVideoPreview, panel, playPauseButton,
          progress, seekBar, videoCurrentTime, videoDuration);
    }
    // For example, if seek_bar is absent but the eight views looked up before it exist, id equals
    // R.id.seek_bar when the block exits, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
