/*
 * Binds a LinearLayout-rooted layout holding three image buttons, giving each one a typed field.
 * inflate builds the layout and passes its root to bind. bind finds each button by id and calls
 * the private constructor only after all three are found; otherwise it throws naming the missing
 * id. The binding keeps only these references, fixed at construction.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutCallingMuteHangupSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton, so the view under this id must be an ImageButton or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final ImageButton hangupCallBtnImageView;

  @NonNull
  public final ImageButton muteCallBtnImageButton;

  @NonNull
  public final ImageButton speakerCallBtnImageButton;

  private LayoutCallingMuteHangupSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton hangupCallBtnImageView,
      @NonNull ImageButton muteCallBtnImageButton,
      @NonNull ImageButton speakerCallBtnImageButton) {
    this.rootView = rootView;
    this.hangupCallBtnImageView = hangupCallBtnImageView;
    this.muteCallBtnImageButton = muteCallBtnImageButton;
    this.speakerCallBtnImageButton = speakerCallBtnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, happens separately on the
    // lines below.
    View root = inflater.inflate(R.layout.layout_calling_mute_hangup_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // If mute_call_btn_imageButton is absent, the block exits at the second check with id set to
    // it, and the hangup button already found is discarded.
    missingId: {
      id = R.id.hangup_call_btn_imageView;
      ImageButton hangupCallBtnImageView = rootView.findViewById(id);
      if (hangupCallBtnImageView == null) {
        break missingId;
      }

      id = R.id.mute_call_btn_imageButton;
      ImageButton muteCallBtnImageButton = rootView.findViewById(id);
      if (muteCallBtnImageButton == null) {
        break missingId;
      }

      id = R.id.speaker_call_btn_imageButton;
      ImageButton speakerCallBtnImageButton = rootView.findViewById(id);
      if (speakerCallBtnImageButton == null) {
        break missingId;
      }

      return new LayoutCallingMuteHangupSpeakerBinding((LinearLayout) rootView,
          hangupCallBtnImageView, muteCallBtnImageButton, speakerCallBtnImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
