/*
 * Inflates or binds R.layout.view_credit_sub_card and holds its RelativeLayout root plus eight
 * descendants as typed final fields: two ShadowViews, a MarqueeTextView, two RelativeLayouts, two
 * ImageViews and a TextView. Both inflate overloads end in bind, which resolves the descendants
 * one id at a time. The holder is constructed only after every one is found. Callers therefore get
 * either a fully populated instance or a NullPointerException naming the first missing id.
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
import com.torneria.freecall.base.widget.shadowlib.ShadowView;
import com.torneria.freecall.common.ui.widget.MarqueeTextView;

public final class ViewCreditSubCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowView creditSubCardBtnContainer;

  @NonNull
  public final MarqueeTextView creditSubCardBtnTv;

  @NonNull
  public final RelativeLayout creditSubCardContainer;

  @NonNull
  public final RelativeLayout creditSubCardImgContainer;

  @NonNull
  public final ImageView creditSubCardImgIv;

  /**
   * Obtained by id lookup under credit_sub_card_root_view, not taken from the inflated root. It is
   * whichever view in the tree carries that id, while rootView is the top-level RelativeLayout.
   */
  @NonNull
  public final ShadowView creditSubCardRootView;

  @NonNull
  public final ImageView creditSubCardStatusImgIv;

  @NonNull
  public final TextView creditSubCardTitleTv;

  /**
   * Private and called only from bind once all eight lookups succeed, so no field can hold null.
   */
  private ViewCreditSubCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowView creditSubCardBtnContainer, @NonNull MarqueeTextView creditSubCardBtnTv,
      @NonNull RelativeLayout creditSubCardContainer,
      @NonNull RelativeLayout creditSubCardImgContainer, @NonNull ImageView creditSubCardImgIv,
      @NonNull ShadowView creditSubCardRootView, @NonNull ImageView creditSubCardStatusImgIv,
      @NonNull TextView creditSubCardTitleTv) {
    this.rootView = rootView;
    this.creditSubCardBtnContainer = creditSubCardBtnContainer;
    this.creditSubCardBtnTv = creditSubCardBtnTv;
    this.creditSubCardContainer = creditSubCardContainer;
    this.creditSubCardImgContainer = creditSubCardImgContainer;
    this.creditSubCardImgIv = creditSubCardImgIv;
    this.creditSubCardRootView = creditSubCardRootView;
    this.creditSubCardStatusImgIv = creditSubCardStatusImgIv;
    this.creditSubCardTitleTv = creditSubCardTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditSubCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the root, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_credit_sub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditSubCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order. Each null result breaks out with id still holding the
    // id just searched, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.credit_sub_card_btn_container;
      ShadowView creditSubCardBtnContainer = rootView.findViewById(id);
      if (creditSubCardBtnContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_btn_tv;
      // findViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException on assignment rather than taking the missing-view path.
      MarqueeTextView creditSubCardBtnTv = rootView.findViewById(id);
      if (creditSubCardBtnTv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_container;
      RelativeLayout creditSubCardContainer = rootView.findViewById(id);
      if (creditSubCardContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_img_container;
      RelativeLayout creditSubCardImgContainer = rootView.findViewById(id);
      if (creditSubCardImgContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_img_iv;
      ImageView creditSubCardImgIv = rootView.findViewById(id);
      if (creditSubCardImgIv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_root_view;
      ShadowView creditSubCardRootView = rootView.findViewById(id);
      if (creditSubCardRootView == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_status_img_iv;
      ImageView creditSubCardStatusImgIv = rootView.findViewById(id);
      if (creditSubCardStatusImgIv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_title_tv;
      TextView creditSubCardTitleTv = rootView.findViewById(id);
      if (creditSubCardTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ViewCreditSubCardBinding((RelativeLayout) rootView, creditSubCardBtnContainer,
          creditSubCardBtnTv, creditSubCardContainer, creditSubCardImgContainer, creditSubCardImgIv,
          creditSubCardRootView, creditSubCardStatusImgIv, creditSubCardTitleTv);
    }
    // Reached only through a break. getResourceName converts the last-assigned id into its
    // package:type/entry name, so the message reads as an identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
