/*
 * Binds the nine child views of the layout_message_chat layout, under a RelativeLayout root, to
 * typed fields. inflate creates the layout and delegates to bind, which looks each view up by ID
 * in declaration order and exits to one shared throw at the first one absent. A returned instance
 * therefore holds all nine views non-null; a layout missing any one of them fails before the
 * constructor runs.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerView;

public final class LayoutMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSendMessage;

  @NonNull
  public final FrameLayout flInsufficientCredit;

  @NonNull
  public final FrameLayout flVsView;

  /**
   * The list is the project's BaseRecyclerView type, so the view under recycler_chat_list must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recyclerChatList;

  @NonNull
  public final RelativeLayout rlChatEdit;

  @NonNull
  public final RelativeLayout rlInsufficientCredit;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final View viewEditDivider;

  /**
   * Holds the ViewStub itself; once a stub is inflated it removes itself from the view tree, so
   * this reference does not point to the inflated content.
   */
  @NonNull
  public final ViewStub vsNewContact;

  private LayoutMessageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSendMessage, @NonNull FrameLayout flInsufficientCredit,
      @NonNull FrameLayout flVsView, @NonNull BaseRecyclerView recyclerChatList,
      @NonNull RelativeLayout rlChatEdit, @NonNull RelativeLayout rlInsufficientCredit,
      @NonNull TextView tvSendMessage, @NonNull View viewEditDivider, @NonNull ViewStub vsNewContact) {
    this.rootView = rootView;
    this.etSendMessage = etSendMessage;
    this.flInsufficientCredit = flInsufficientCredit;
    this.flVsView = flVsView;
    this.recyclerChatList = recyclerChatList;
    this.rlChatEdit = rlChatEdit;
    this.rlInsufficientCredit = rlInsufficientCredit;
    this.tvSendMessage = tvSendMessage;
    this.viewEditDivider = viewEditDivider;
    this.vsNewContact = vsNewContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order; the first null among these nine
      // decides which ID the error names, and views after it are not searched.
      id = R.id.et_send_message;
      EditText etSendMessage = rootView.findViewById(id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.fl_insufficient_credit;
      FrameLayout flInsufficientCredit = rootView.findViewById(id);
      if (flInsufficientCredit == null) {
        break missingId;
      }

      id = R.id.fl_vs_view;
      FrameLayout flVsView = rootView.findViewById(id);
      if (flVsView == null) {
        break missingId;
      }

      id = R.id.recycler_chat_list;
      BaseRecyclerView recyclerChatList = rootView.findViewById(id);
      if (recyclerChatList == null) {
        break missingId;
      }

      id = R.id.rl_chat_edit;
      RelativeLayout rlChatEdit = rootView.findViewById(id);
      if (rlChatEdit == null) {
        break missingId;
      }

      id = R.id.rl_insufficient_credit;
      RelativeLayout rlInsufficientCredit = rootView.findViewById(id);
      if (rlInsufficientCredit == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.view_edit_divider;
      View viewEditDivider = rootView.findViewById(id);
      if (viewEditDivider == null) {
        break missingId;
      }

      id = R.id.vs_new_contact;
      // If vs_new_contact was already inflated when bind runs, the stub is gone from the tree and
      // this lookup returns null, so binding fails.
      ViewStub vsNewContact = rootView.findViewById(id);
      if (vsNewContact == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, after every child lookup succeeded.
      return new LayoutMessageChatBinding((RelativeLayout) rootView, etSendMessage,
          flInsufficientCredit, flVsView, recyclerChatList, rlChatEdit, rlInsufficientCredit,
          tvSendMessage, viewEditDivider, vsNewContact);
    }
    // id still holds the ID of the failed lookup; e.g. a missing tv_send_message yields its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
