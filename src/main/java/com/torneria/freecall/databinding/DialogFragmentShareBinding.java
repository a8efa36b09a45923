/*
 * Binds the dialog_fragment_share layout: a LinearLayout root with a LinearLayout child and a
 * project CustomGridView. inflate creates the tree and passes it to bind. bind checks the two ids
 * in order and hands the views to the private constructor, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.CustomGridView;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelInviteShareLinearLayout;

  @NonNull
  public final CustomGridView inviteChannelGrid;

  private DialogFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelInviteShareLinearLayout,
      @NonNull CustomGridView inviteChannelGrid) {
    this.rootView = rootView;
    this.cancelInviteShareLinearLayout = cancelInviteShareLinearLayout;
    this.inviteChannelGrid = inviteChannelGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the root's layout params; the optional
    // addView afterwards attaches it.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Checked before the grid, so if both are absent the error names
      // cancel_invite_share_linearLayout.
      id = R.id.cancel_invite_share_linearLayout;
      LinearLayout cancelInviteShareLinearLayout = rootView.findViewById(id);
      if (cancelInviteShareLinearLayout == null) {
        break missingId;
      }

      id = R.id.invite_channel_grid;
      CustomGridView inviteChannelGrid = rootView.findViewById(id);
      if (inviteChannelGrid == null) {
        break missingId;
      }

      return new DialogFragmentShareBinding((LinearLayout) rootView, cancelInviteShareLinearLayout,
          inviteChannelGrid);
    }
    // id still holds whichever lookup failed; the resulting message is the fixed prefix followed
    // by the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
