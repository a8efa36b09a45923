/*
 * Inflates or wraps the list_item_second_number layout and keeps typed references to its
 * RelativeLayout root and nine required descendants: two ImageViews, one LinearLayout and six
 * TextViews. The inflate overloads create the view and pass it to bind, which looks up each ID in
 * a fixed order and builds the binding only when all nine are found. On the first missing ID it
 * stops and throws a NullPointerException with that ID's resource name, so later IDs go unchecked.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ListItemSecondNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSecNumCountryFlag;

  /**
   * Typed as a LinearLayout, not an ImageView; the view under iv_msg_in must be a LinearLayout or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivMsgIn;

  @NonNull
  public final ImageView ivNumSetting;

  @NonNull
  public final TextView tvSecNumDetailNum;

  @NonNull
  public final TextView tvSecNumListCountryName;

  @NonNull
  public final TextView tvSecNumNumberAlias;

  @NonNull
  public final TextView tvSecNumValidDatePrefix;

  @NonNull
  public final TextView tvSecNumValidDateRemindTv;

  @NonNull
  public final TextView tvSecNumValidDateTv;

  /**
   * Private, so a binding is only built by bind after every one of the nine views has been found.
   */
  private ListItemSecondNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSecNumCountryFlag, @NonNull LinearLayout ivMsgIn,
      @NonNull ImageView ivNumSetting, @NonNull TextView tvSecNumDetailNum,
      @NonNull TextView tvSecNumListCountryName, @NonNull TextView tvSecNumNumberAlias,
      @NonNull TextView tvSecNumValidDatePrefix, @NonNull TextView tvSecNumValidDateRemindTv,
      @NonNull TextView tvSecNumValidDateTv) {
    this.rootView = rootView;
    this.imgSecNumCountryFlag = imgSecNumCountryFlag;
    this.ivMsgIn = ivMsgIn;
    this.ivNumSetting = ivNumSetting;
    this.tvSecNumDetailNum = tvSecNumDetailNum;
    this.tvSecNumListCountryName = tvSecNumListCountryName;
    this.tvSecNumNumberAlias = tvSecNumNumberAlias;
    this.tvSecNumValidDatePrefix = tvSecNumValidDatePrefix;
    this.tvSecNumValidDateRemindTv = tvSecNumValidDateRemindTv;
    this.tvSecNumValidDateTv = tvSecNumValidDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSecondNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSecondNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens in the explicit addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_second_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSecondNumberBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // The nine lookups run in declaration order; a null at any step breaks out, e.g. a missing
    // iv_num_setting ends the search before the six TextViews are tried.
    missingId: {
      id = R.id.img_sec_num_country_flag;
      ImageView imgSecNumCountryFlag = rootView.findViewById(id);
      if (imgSecNumCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_msg_in;
      LinearLayout ivMsgIn = rootView.findViewById(id);
      if (ivMsgIn == null) {
        break missingId;
      }

      id = R.id.iv_num_setting;
      ImageView ivNumSetting = rootView.findViewById(id);
      if (ivNumSetting == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_detail_num;
      TextView tvSecNumDetailNum = rootView.findViewById(id);
      if (tvSecNumDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_list_country_name;
      TextView tvSecNumListCountryName = rootView.findViewById(id);
      if (tvSecNumListCountryName == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_number_alias;
      TextView tvSecNumNumberAlias = rootView.findViewById(id);
      if (tvSecNumNumberAlias == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_valid_date_prefix;
      TextView tvSecNumValidDatePrefix = rootView.findViewById(id);
      if (tvSecNumValidDatePrefix == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_valid_date_remind_tv;
      TextView tvSecNumValidDateRemindTv = rootView.findViewById(id);
      if (tvSecNumValidDateRemindTv == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_valid_date_tv;
      TextView tvSecNumValidDateTv = rootView.findViewById(id);
      if (tvSecNumValidDateTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ListItemSecondNumberBinding((RelativeLayout) rootView, imgSecNumCountryFlag,
          ivMsgIn, ivNumSetting, tvSecNumDetailNum, tvSecNumListCountryName, tvSecNumNumberAlias,
          tvSecNumValidDatePrefix, tvSecNumValidDateRemindTv, tvSecNumValidDateTv);
    }
    // id holds the ID that failed, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
