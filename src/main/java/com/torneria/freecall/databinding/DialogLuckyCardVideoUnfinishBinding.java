/*
 * Binds the layout resource dialog_lucky_card_video_unfinish. bind finds a nested LinearLayout and
 * two TextViews by id and keeps them, with the LinearLayout root, in final fields. inflate builds
 * the tree and delegates to bind. A missing view throws before any instance exists.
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

public final class DialogLuckyCardVideoUnfinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the root share the LinearLayout type. It is a separate field, holding whatever
   * view under the root carries this id.
   */
  @NonNull
  public final LinearLayout llLuckCardWatchAdBtnBgLoading;

  @NonNull
  public final TextView tvLuckyCardDialogDeny;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardVideoUnfinishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLuckCardWatchAdBtnBgLoading,
      @NonNull TextView tvLuckyCardDialogDeny, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.llLuckCardWatchAdBtnBgLoading = llLuckCardWatchAdBtnBgLoading;
    this.tvLuckyCardDialogDeny = tvLuckyCardDialogDeny;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for that parent's type. An add
    // happens only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lucky_card_video_unfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The order is the loading layout, deny, then get. If the loading layout is missing, the later
    // views are never looked up, and its id is reported.
    missingId: {
      id = R.id.ll_luck_card_watch_ad_btn_bg_loading;
      LinearLayout llLuckCardWatchAdBtnBgLoading = rootView.findViewById(id);
      if (llLuckCardWatchAdBtnBgLoading == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_deny;
      TextView tvLuckyCardDialogDeny = rootView.findViewById(id);
      if (tvLuckyCardDialogDeny == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = rootView.findViewById(id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLuckyCardVideoUnfinishBinding((LinearLayout) rootView,
          llLuckCardWatchAdBtnBgLoading, tvLuckyCardDialogDeny, tvLuckyCardDialogGet);
    }
    // Turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
