/*
 * Binds the credit_lucky_points layout by inflating it straight into a required parent and then
 * treating that parent as the root. The two steps share one object: inflate adds the layout's
 * views to parent, and bind searches parent for fourteen required views, namely four plain Views,
 * two ImageViews, a LottieAnimationView, a ProgressBar and six YoloTextViews. Unlike the other
 * bindings here there is no single-argument inflate and no attachToParent flag, and the root is
 * kept as a plain View with no cast.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.YoloTextView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public final class CreditLuckyPointsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View adBoxMask;

  @NonNull
  public final View coinBoxMask;

  @NonNull
  public final ImageView ivBoxCover;

  @NonNull
  public final ImageView ivCoinBox;

  @NonNull
  public final LottieAnimationView lottieVideoBox;

  @NonNull
  public final ProgressBar pbCreditLoading;

  @NonNull
  public final YoloTextView tvAdBoxRestTime;

  @NonNull
  public final YoloTextView tvCoinBoxRestTime;

  @NonNull
  public final YoloTextView tvCoinBoxReward;

  @NonNull
  public final YoloTextView tvLargeBoxCreditNum;

  @NonNull
  public final YoloTextView tvMax;

  @NonNull
  public final YoloTextView tvVideoRemainNum;

  @NonNull
  public final View viewAdBox;

  @NonNull
  public final View viewCoinBox;

  private CreditLuckyPointsBinding(@NonNull View rootView, @NonNull View adBoxMask,
      @NonNull View coinBoxMask, @NonNull ImageView ivBoxCover, @NonNull ImageView ivCoinBox,
      @NonNull LottieAnimationView lottieVideoBox, @NonNull ProgressBar pbCreditLoading,
      @NonNull YoloTextView tvAdBoxRestTime, @NonNull YoloTextView tvCoinBoxRestTime,
      @NonNull YoloTextView tvCoinBoxReward, @NonNull YoloTextView tvLargeBoxCreditNum,
      @NonNull YoloTextView tvMax, @NonNull YoloTextView tvVideoRemainNum, @NonNull View viewAdBox,
      @NonNull View viewCoinBox) {
    this.rootView = rootView;
    this.adBoxMask = adBoxMask;
    this.coinBoxMask = coinBoxMask;
    this.ivBoxCover = ivBoxCover;
    this.ivCoinBox = ivCoinBox;
    this.lottieVideoBox = lottieVideoBox;
    this.pbCreditLoading = pbCreditLoading;
    this.tvAdBoxRestTime = tvAdBoxRestTime;
    this.tvCoinBoxRestTime = tvCoinBoxRestTime;
    this.tvCoinBoxReward = tvCoinBoxReward;
    this.tvLargeBoxCreditNum = tvLargeBoxCreditNum;
    this.tvMax = tvMax;
    this.tvVideoRemainNum = tvVideoRemainNum;
    this.viewAdBox = viewAdBox;
    this.viewCoinBox = viewCoinBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, so it may also hold children that do
    // not come from this layout.
    return rootView;
  }

  @NonNull
  public static CreditLuckyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is parent, before inflation would try
    // to add views to a missing container.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root makes LayoutInflater attach the inflated views to parent and return
    // parent itself, so the result is not needed and parent goes to bind.
    inflater.inflate(R.layout.credit_lucky_points, parent);
    return bind(parent);
  }

  @NonNull
  public static CreditLuckyPointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_box_mask;
      // Fourteen lookups follow in a fixed order; if tv_max and view_ad_box were both absent, the
      // break happens at tv_max and only that name is reported.
      View adBoxMask = rootView.findViewById(id);
      if (adBoxMask == null) {
        break missingId;
      }

      id = R.id.coin_box_mask;
      View coinBoxMask = rootView.findViewById(id);
      if (coinBoxMask == null) {
        break missingId;
      }

      id = R.id.iv_box_cover;
      ImageView ivBoxCover = rootView.findViewById(id);
      if (ivBoxCover == null) {
        break missingId;
      }

      id = R.id.iv_coin_box;
      ImageView ivCoinBox = rootView.findViewById(id);
      if (ivCoinBox == null) {
        break missingId;
      }

      id = R.id.lottie_video_box;
      LottieAnimationView lottieVideoBox = rootView.findViewById(id);
      if (lottieVideoBox == null) {
        break missingId;
      }

      id = R.id.pb_credit_loading;
      // findViewById searches parent's whole subtree, so the views can be found in any nesting
      // under the container.
      ProgressBar pbCreditLoading = rootView.findViewById(id);
      if (pbCreditLoading == null) {
        break missingId;
      }

      id = R.id.tv_ad_box_rest_time;
      YoloTextView tvAdBoxRestTime = rootView.findViewById(id);
      if (tvAdBoxRestTime == null) {
        break missingId;
      }

      id = R.id.tv_coin_box_rest_time;
      YoloTextView tvCoinBoxRestTime = rootView.findViewById(id);
      if (tvCoinBoxRestTime == null) {
        break missingId;
      }

      id = R.id.tv_coin_box_reward;
      YoloTextView tvCoinBoxReward = rootView.findViewById(id);
      if (tvCoinBoxReward == null) {
        break missingId;
      }

      id = R.id.tv_large_box_credit_num;
      YoloTextView tvLargeBoxCreditNum = rootView.findViewById(id);
      if (tvLargeBoxCreditNum == null) {
        break missingId;
      }

      id = R.id.tv_max;
      YoloTextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_video_remain_num;
      YoloTextView tvVideoRemainNum = rootView.findViewById(id);
      if (tvVideoRemainNum == null) {
        break missingId;
      }

      id = R.id.view_ad_box;
      View viewAdBox = rootView.findViewById(id);
      if (viewAdBox == null) {
        break missingId;
      }

      id = R.id.view_coin_box;
      // Last lookup; reaching the constructor call means all fourteen views exist under rootView.
      View viewCoinBox = rootView.findViewById(id);
      if (viewCoinBox == null) {
        break missingId;
      }

      // No cast is made, so any View type works as the root here, whereas the other bindings cast
      // their root to a specific layout class.
      return new CreditLuckyPointsBinding(rootView, adBoxMask, coinBoxMask, ivBoxCover, ivCoinBox,
          lottieVideoBox, pbCreditLoading, tvAdBoxRestTime, tvCoinBoxRestTime, tvCoinBoxReward,
          tvLargeBoxCreditNum, tvMax, tvVideoRemainNum, viewAdBox, viewCoinBox);
    }
    // Only reached through a break, with id holding the id whose lookup returned null, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
