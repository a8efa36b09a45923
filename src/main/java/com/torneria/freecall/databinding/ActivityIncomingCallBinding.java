/*
 * Gives typed access to the incoming-call screen's views without repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by ID on the root it is given. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID; otherwise it
 * builds an instance that holds every reference. The accepted-state area is wrapped in the nested
 * mute/hangup/speaker binding, so that binding's own checks also run inside bind. Fields are final
 * once constructed, and getRoot returns the top RelativeLayout for setContentView or for attaching
 * elsewhere.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCallingMuteHangupSpeakerBinding acceptedStateContainer;

  @NonNull
  public final ImageButton incomingCallDeclineBtn;

  @NonNull
  public final ImageButton incomingCallReceiveCallBtn;

  @NonNull
  public final TextView incomingCallStateTv;

  @NonNull
  public final Chronometer incomingCallTimerTv;

  @NonNull
  public final TextView incomingNameTv;

  @NonNull
  public final LinearLayout ringingStateContainer;

  /**
   * Private, so instances only come from bind, after every lookup has returned a non-null view.
   */
  private ActivityIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCallingMuteHangupSpeakerBinding acceptedStateContainer,
      @NonNull ImageButton incomingCallDeclineBtn,
      @NonNull ImageButton incomingCallReceiveCallBtn, @NonNull TextView incomingCallStateTv,
      @NonNull Chronometer incomingCallTimerTv, @NonNull TextView incomingNameTv,
      @NonNull LinearLayout ringingStateContainer) {
    this.rootView = rootView;
    this.acceptedStateContainer = acceptedStateContainer;
    this.incomingCallDeclineBtn = incomingCallDeclineBtn;
    this.incomingCallReceiveCallBtn = incomingCallReceiveCallBtn;
    this.incomingCallStateTv = incomingCallStateTv;
    this.incomingCallTimerTv = incomingCallTimerTv;
    this.incomingNameTv = incomingNameTv;
    this.ringingStateContainer = ringingStateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, so the caller must place getRoot() into a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout params are resolved against it. Attaching
    // is always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the code after the
    // block can name that exact view. Lookups run in the written order and the first miss is the
    // one reported.
    missingId: {
      id = R.id.accepted_state_container;
      View acceptedStateContainer = rootView.findViewById(id);
      if (acceptedStateContainer == null) {
        break missingId;
      }
      // A missing child inside the accepted-state container raises the nested binding's own
      // exception here, before any of the lookups below run.
      LayoutCallingMuteHangupSpeakerBinding binding_acceptedStateContainer = LayoutCallingMuteHangupSpeakerBinding.bind(acceptedStateContainer);

      id = R.id.incoming_call_decline_btn;
      ImageButton incomingCallDeclineBtn = rootView.findViewById(id);
      if (incomingCallDeclineBtn == null) {
        break missingId;
      }

      id = R.id.incoming_call_receive_call_btn;
      ImageButton incomingCallReceiveCallBtn = rootView.findViewById(id);
      if (incomingCallReceiveCallBtn == null) {
        break missingId;
      }

      id = R.id.incoming_call_state_tv;
      TextView incomingCallStateTv = rootView.findViewById(id);
      if (incomingCallStateTv == null) {
        break missingId;
      }

      id = R.id.incoming_call_timer_tv;
      Chronometer incomingCallTimerTv = rootView.findViewById(id);
      if (incomingCallTimerTv == null) {
        break missingId;
      }

      id = R.id.incoming_name_tv;
      TextView incomingNameTv = rootView.findViewById(id);
      if (incomingNameTv == null) {
        break missingId;
      }

      id = R.id.ringing_state_container;
      LinearLayout ringingStateContainer = rootView.findViewById(id);
      if (ringingStateContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityIncomingCallBinding((RelativeLayout) rootView, binding_acceptedStateContainer,
          incomingCallDeclineBtn, incomingCallReceiveCallBtn, incomingCallStateTv,
          incomingCallTimerTv, incomingNameTv, ringingStateContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, such as the entry for incoming_name_tv when that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
