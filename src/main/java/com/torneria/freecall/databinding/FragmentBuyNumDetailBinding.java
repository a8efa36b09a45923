/*
 * Binds the fragment_buy_num_detail layout by turning sixteen child views under a
 * CoordinatorLayout root into final non-null fields. These are an image, layouts, a ShadowView,
 * text views and a plain View. Both inflate methods lead to bind, which resolves each child by id
 * in a fixed order. bind constructs the binding only if every child is present, and otherwise
 * throws with the resource name of the first missing id. Callers read the fields directly, and
 * getRoot returns the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;

public final class FragmentBuyNumDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgSecNumCountryFlag;

  @NonNull
  public final LinearLayout llBuySecContainer;

  @NonNull
  public final LinearLayout llPayRemainTime;

  @NonNull
  public final RelativeLayout rlPurchaseErrorNotify;

  /**
   * Declared and looked up as a LinearLayout, so the view with id rl_status must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlStatus;

  /**
   * Typed as the project's ShadowView, so the layout's view with this id must be of that class.
   */
  @NonNull
  public final ShadowView secondNumberManageRenewBtn;

  @NonNull
  public final TextView tvBuySecNum;

  @NonNull
  public final TextView tvPayRemainTime;

  @NonNull
  public final TextView tvSecNumCountryName;

  @NonNull
  public final TextView tvSecNumDetailFlagTitle;

  @NonNull
  public final TextView tvSecNumDetailNum;

  @NonNull
  public final TextView tvSecNumDetailNumTitle;

  @NonNull
  public final TextView tvSecNumValidDatePrefix;

  @NonNull
  public final TextView tvSecNumValidDateTv;

  @NonNull
  public final TextView tvSelectRegionTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast, and its lookup can
   * fail only on a missing id.
   */
  @NonNull
  public final View viewBuyIndicator;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentBuyNumDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgSecNumCountryFlag, @NonNull LinearLayout llBuySecContainer,
      @NonNull LinearLayout llPayRemainTime, @NonNull RelativeLayout rlPurchaseErrorNotify,
      @NonNull LinearLayout rlStatus, @NonNull ShadowView secondNumberManageRenewBtn,
      @NonNull TextView tvBuySecNum, @NonNull TextView tvPayRemainTime,
      @NonNull TextView tvSecNumCountryName, @NonNull TextView tvSecNumDetailFlagTitle,
      @NonNull TextView tvSecNumDetailNum, @NonNull TextView tvSecNumDetailNumTitle,
      @NonNull TextView tvSecNumValidDatePrefix, @NonNull TextView tvSecNumValidDateTv,
      @NonNull TextView tvSelectRegionTitle, @NonNull View viewBuyIndicator) {
    this.rootView = rootView;
    this.imgSecNumCountryFlag = imgSecNumCountryFlag;
    this.llBuySecContainer = llBuySecContainer;
    this.llPayRemainTime = llPayRemainTime;
    this.rlPurchaseErrorNotify = rlPurchaseErrorNotify;
    this.rlStatus = rlStatus;
    this.secondNumberManageRenewBtn = secondNumberManageRenewBtn;
    this.tvBuySecNum = tvBuySecNum;
    this.tvPayRemainTime = tvPayRemainTime;
    this.tvSecNumCountryName = tvSecNumCountryName;
    this.tvSecNumDetailFlagTitle = tvSecNumDetailFlagTitle;
    this.tvSecNumDetailNum = tvSecNumDetailNum;
    this.tvSecNumDetailNumTitle = tvSecNumDetailNumTitle;
    this.tvSecNumValidDatePrefix = tvSecNumValidDatePrefix;
    this.tvSecNumValidDateTv = tvSecNumValidDateTv;
    this.tvSelectRegionTitle = tvSelectRegionTitle;
    this.viewBuyIndicator = viewBuyIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyNumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyNumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; when attachToParent is true the view is added afterwards
    // with addView, so parent must then be non-null. Passing the parent still lets the inflater
    // derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_buy_num_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyNumDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the view that failed. For
    // example, if tv_pay_remain_time and later views are absent, the first seven lookups pass and
    // the message names only tv_pay_remain_time.
    missingId: {
      id = R.id.img_sec_num_country_flag;
      ImageView imgSecNumCountryFlag = rootView.findViewById(id);
      if (imgSecNumCountryFlag == null) {
        break missingId;
      }

      id = R.id.ll_buy_sec_container;
      LinearLayout llBuySecContainer = rootView.findViewById(id);
      if (llBuySecContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_remain_time;
      LinearLayout llPayRemainTime = rootView.findViewById(id);
      if (llPayRemainTime == null) {
        break missingId;
      }

      id = R.id.rl_purchase_error_notify;
      RelativeLayout rlPurchaseErrorNotify = rootView.findViewById(id);
      if (rlPurchaseErrorNotify == null) {
        break missingId;
      }

      id = R.id.rl_status;
      LinearLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.second_number_manage_renew_btn;
      ShadowView secondNumberManageRenewBtn = rootView.findViewById(id);
      if (secondNumberManageRenewBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy_sec_num;
      TextView tvBuySecNum = rootView.findViewById(id);
      if (tvBuySecNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_remain_time;
      TextView tvPayRemainTime = rootView.findViewById(id);
      if (tvPayRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_country_name;
      TextView tvSecNumCountryName = rootView.findViewById(id);
      if (tvSecNumCountryName == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_detail_flag_title;
      TextView tvSecNumDetailFlagTitle = rootView.findViewById(id);
      if (tvSecNumDetailFlagTitle == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_detail_num;
      TextView tvSecNumDetailNum = rootView.findViewById(id);
      if (tvSecNumDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_detail_num_title;
      TextView tvSecNumDetailNumTitle = rootView.findViewById(id);
      if (tvSecNumDetailNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_valid_date_prefix;
      TextView tvSecNumValidDatePrefix = rootView.findViewById(id);
      if (tvSecNumValidDatePrefix == null) {
        break missingId;
      }

      id = R.id.tv_sec_num_valid_date_tv;
      TextView tvSecNumValidDateTv = rootView.findViewById(id);
      if (tvSecNumValidDateTv == null) {
        break missingId;
      }

      id = R.id.tv_select_region_title;
      TextView tvSelectRegionTitle = rootView.findViewById(id);
      if (tvSelectRegionTitle == null) {
        break missingId;
      }

      id = R.id.view_buy_indicator;
      // Typed as View, so this lookup cannot fail on type; it breaks out only when the id is
      // absent.
      View viewBuyIndicator = rootView.findViewById(id);
      if (viewBuyIndicator == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all sixteen lookups, so a root of the wrong
      // type surfaces here as ClassCastException rather than as a missing-id message.
      return new FragmentBuyNumDetailBinding((CoordinatorLayout) rootView, imgSecNumCountryFlag,
          llBuySecContainer, llPayRemainTime, rlPurchaseErrorNotify, rlStatus,
          secondNumberManageRenewBtn, tvBuySecNum, tvPayRemainTime, tvSecNumCountryName,
          tvSecNumDetailFlagTitle, tvSecNumDetailNum, tvSecNumDetailNumTitle, tvSecNumValidDatePrefix,
          tvSecNumValidDateTv, tvSelectRegionTitle, viewBuyIndicator);
    }
    // Converts the numeric id into its package:type/entry name for the message; a
    // NullPointerException is raised instead of building a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
