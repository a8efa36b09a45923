/*
 * Binds the dialog_invite_remind layout, whose RelativeLayout root holds one ImageView and three
 * TextViews. inflate creates the view tree and hands it to bind. bind finds each child by id in a
 * fixed order and builds the binding through the private constructor. The first child it cannot
 * find stops the lookups and is named in a NullPointerException.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogInviteRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInviteRemindClose;

  @NonNull
  public final TextView tvInviteInfo;

  @NonNull
  public final TextView tvInviteRemindBtn;

  @NonNull
  public final TextView tvInviteRemindDesc;

  private DialogInviteRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInviteRemindClose, @NonNull TextView tvInviteInfo,
      @NonNull TextView tvInviteRemindBtn, @NonNull TextView tvInviteRemindDesc) {
    this.rootView = rootView;
    this.imgInviteRemindClose = imgInviteRemindClose;
    this.tvInviteInfo = tvInviteInfo;
    this.tvInviteRemindBtn = tvInviteRemindBtn;
    this.tvInviteRemindDesc = tvInviteRemindDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the addView below attaches the root by hand; passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_invite_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Checked first, then tv_invite_info, tv_invite_remind_btn and tv_invite_remind_desc; with
      // several absent, only the first in that order appears in the error.
      id = R.id.img_invite_remind_close;
      ImageView imgInviteRemindClose = rootView.findViewById(id);
      if (imgInviteRemindClose == null) {
        break missingId;
      }

      id = R.id.tv_invite_info;
      TextView tvInviteInfo = rootView.findViewById(id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_remind_btn;
      TextView tvInviteRemindBtn = rootView.findViewById(id);
      if (tvInviteRemindBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_remind_desc;
      TextView tvInviteRemindDesc = rootView.findViewById(id);
      if (tvInviteRemindDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // is of another type.
      return new DialogInviteRemindBinding((RelativeLayout) rootView, imgInviteRemindClose,
          tvInviteInfo, tvInviteRemindBtn, tvInviteRemindDesc);
    }
    // Runs only after a break, turning the stored id into a package:type/entry name for the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
