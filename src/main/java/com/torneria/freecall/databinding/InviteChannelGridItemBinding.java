/*
 * Wraps the invite-channel grid item layout, exposing its icon ImageView and label TextView beside
 * the LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class InviteChannelGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inviteAppIv;

  @NonNull
  public final TextView inviteAppTv;

  private InviteChannelGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviteAppIv, @NonNull TextView inviteAppTv) {
    this.rootView = rootView;
    this.inviteAppIv = inviteAppIv;
    this.inviteAppTv = inviteAppTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true it must be
    // non-null, since it is added by hand after inflating without attaching.
    View root = inflater.inflate(R.layout.invite_channel_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteChannelGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the icon is found but the label is not, the second break leaves id set to
    // R.id.invite_app_tv, so the message below names that entry.
    missingId: {
      id = R.id.invite_app_iv;
      ImageView inviteAppIv = rootView.findViewById(id);
      if (inviteAppIv == null) {
        break missingId;
      }

      id = R.id.invite_app_tv;
      TextView inviteAppTv = rootView.findViewById(id);
      if (inviteAppTv == null) {
        break missingId;
      }

      return new InviteChannelGridItemBinding((LinearLayout) rootView, inviteAppIv, inviteAppTv);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
