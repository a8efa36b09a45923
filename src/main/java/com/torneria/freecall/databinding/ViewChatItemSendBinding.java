/*
 * Binds the view_chat_item_send layout: a ConstraintLayout root with a retry image, two linear
 * layouts, a progress wheel, three text views and a divider. inflate builds the tree and passes
 * its root to bind. bind resolves the eight ids in field order and either returns a binding with
 * every field set or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ViewChatItemSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSendRetry;

  @NonNull
  public final LinearLayout llSendBody;

  @NonNull
  public final LinearLayout llSendCredit;

  @NonNull
  public final ProgressWheel loadingStartPw;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatSpendCredit;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final View viewSendDivider;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ViewChatItemSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSendRetry, @NonNull LinearLayout llSendBody,
      @NonNull LinearLayout llSendCredit, @NonNull ProgressWheel loadingStartPw,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatSpendCredit,
      @NonNull TextView tvChatTime, @NonNull View viewSendDivider) {
    this.rootView = rootView;
    this.imgSendRetry = imgSendRetry;
    this.llSendBody = llSendBody;
    this.llSendCredit = llSendCredit;
    this.loadingStartPw = loadingStartPw;
    this.tvChatContent = tvChatContent;
    this.tvChatSpendCredit = tvChatSpendCredit;
    this.tvChatTime = tvChatTime;
    this.viewSendDivider = viewSendDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams; the
    // caller must attach the root and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_item_send, parent, false);
    // Requires parent to be non-null when attachToParent is true; the root is added after
    // inflation, so the binding still wraps the item's own root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup; if img_send_retry is missing, id still equals
      // R.id.img_send_retry at the break and the message names it.
      id = R.id.img_send_retry;
      ImageView imgSendRetry = rootView.findViewById(id);
      if (imgSendRetry == null) {
        break missingId;
      }

      id = R.id.ll_send_body;
      LinearLayout llSendBody = rootView.findViewById(id);
      if (llSendBody == null) {
        break missingId;
      }

      id = R.id.ll_send_credit;
      LinearLayout llSendCredit = rootView.findViewById(id);
      if (llSendCredit == null) {
        break missingId;
      }

      id = R.id.loading_start_pw;
      ProgressWheel loadingStartPw = rootView.findViewById(id);
      if (loadingStartPw == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_spend_credit;
      TextView tvChatSpendCredit = rootView.findViewById(id);
      if (tvChatSpendCredit == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class under this id passes the check.
      id = R.id.view_send_divider;
      View viewSendDivider = rootView.findViewById(id);
      if (viewSendDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException after all child lookups have succeeded.
      return new ViewChatItemSendBinding((ConstraintLayout) rootView, imgSendRetry, llSendBody,
          llSendCredit, loadingStartPw, tvChatContent, tvChatSpendCredit, tvChatTime,
          viewSendDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
