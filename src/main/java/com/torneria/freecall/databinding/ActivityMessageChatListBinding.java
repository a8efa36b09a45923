/*
 * Binds the chat-list screen's layout: a RelativeLayout root containing the required FrameLayout
 * fl_message_chat_list_container. bind returns the binding, or throws a NullPointerException
 * naming that ID when the lookup fails.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityMessageChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding resolves, a FrameLayout container; other views in the layout get
   * no field here.
   */
  @NonNull
  public final FrameLayout flMessageChatListContainer;

  private ActivityMessageChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMessageChatListContainer) {
    this.rootView = rootView;
    this.flMessageChatListContainer = flMessageChatListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must place getRoot() into a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The attach is left to the addView below, which
    // dereferences parent.
    View root = inflater.inflate(R.layout.activity_message_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_message_chat_list_container;
      FrameLayout flMessageChatListContainer = rootView.findViewById(id);
      if (flMessageChatListContainer == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException.
      return new ActivityMessageChatListBinding((RelativeLayout) rootView,
          flMessageChatListContainer);
    }
    // Only reachable through the break, so the name is always the container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
