/*
 * Binds the view_chat_item_receive layout, a ConstraintLayout holding three text views, through an
 * inflate-then-bind path: inflate builds the tree, and bind looks up each id and returns a binding
 * whose fields are all non-null, or throws.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ViewChatItemReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatSpentCredit;

  @NonNull
  public final TextView tvChatTime;

  private ViewChatItemReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatSpentCredit,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.tvChatContent = tvChatContent;
    this.tvChatSpentCredit = tvChatSpentCredit;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done by addView below, so the root
    // returned is the item view itself.
    View root = inflater.inflate(R.layout.view_chat_item_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewChatItemSendBinding also looks up tv_chat_content and tv_chat_time, but each bind
      // searches only its own root, so the shared ids do not collide.
      id = R.id.tv_chat_content;
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_spent_credit;
      TextView tvChatSpentCredit = rootView.findViewById(id);
      if (tvChatSpentCredit == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      return new ViewChatItemReceiveBinding((ConstraintLayout) rootView, tvChatContent,
          tvChatSpentCredit, tvChatTime);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
