/*
 * Gives typed access to the views of the fragment_result_inivte layout: a RelativeLayout root
 * holding two TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id and builds an instance only when all of them are present.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentResultInivteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultInviteActionBtn;

  @NonNull
  public final TextView tvResultInviteDesc;

  private FragmentResultInivteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultInviteActionBtn, @NonNull TextView tvResultInviteDesc) {
    this.rootView = rootView;
    this.resultInviteActionBtn = resultInviteActionBtn;
    this.tvResultInviteDesc = tvResultInviteDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved against any container
    // until the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply layout params, while
    // attaching is done separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_inivte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultInivteBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block is left early with id still holding that
    // lookup's id. The error then names exactly the first missing view.
    missingId: {
      id = R.id.result_invite_action_btn;
      TextView resultInviteActionBtn = rootView.findViewById(id);
      if (resultInviteActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_result_invite_desc;
      TextView tvResultInviteDesc = rootView.findViewById(id);
      if (tvResultInviteDesc == null) {
        break missingId;
      }

      return new FragmentResultInivteBinding((RelativeLayout) rootView, resultInviteActionBtn,
          tvResultInviteDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
