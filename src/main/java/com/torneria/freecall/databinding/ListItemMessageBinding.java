/*
 * Inflates or wraps the list_item_message layout and keeps typed references to its LinearLayout
 * root and three required TextViews. Both inflate overloads delegate to bind, which looks up each
 * ID in declared order and either constructs the binding or throws a NullPointerException naming
 * the first ID that returned null. The private constructor means a binding exists only once all
 * three lookups have succeeded.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageLastMessageDate;

  @NonNull
  public final TextView tvMessagePreviewMessage;

  @NonNull
  public final TextView tvMessageUserName;

  private ListItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageLastMessageDate, @NonNull TextView tvMessagePreviewMessage,
      @NonNull TextView tvMessageUserName) {
    this.rootView = rootView;
    this.tvMessageLastMessageDate = tvMessageLastMessageDate;
    this.tvMessagePreviewMessage = tvMessagePreviewMessage;
    this.tvMessageUserName = tvMessageUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Breaking out of this block skips the return, leaving only the throw after it.
    missingId: {
      id = R.id.tv_message_last_message_date;
      TextView tvMessageLastMessageDate = rootView.findViewById(id);
      if (tvMessageLastMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_preview_message;
      TextView tvMessagePreviewMessage = rootView.findViewById(id);
      if (tvMessagePreviewMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_user_name;
      TextView tvMessageUserName = rootView.findViewById(id);
      if (tvMessageUserName == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the cast requires a LinearLayout root.
      return new ListItemMessageBinding((LinearLayout) rootView, tvMessageLastMessageDate,
          tvMessagePreviewMessage, tvMessageUserName);
    }
    // If tv_message_last_message_date is absent, the message names it and the other two IDs are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
