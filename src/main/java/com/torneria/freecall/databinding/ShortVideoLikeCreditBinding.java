/*
 * Gives typed access to the eight child views of the short_video_like_credit layout, plus the
 * container they were found in. inflate adds the layout's content to a caller-supplied parent and
 * then passes that same parent to bind. bind looks up each view by ID under the given root and
 * either builds the binding or throws, naming the first ID it could not find. All references are
 * final and set once at construction, so a binding stays tied to the views found at bind time.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.CircleProgressBar;
import com.torneria.freecall.common.ui.widget.CoinFlowView;
import com.torneria.freecall.common.ui.widget.likeview.ShineButton;

public final class ShortVideoLikeCreditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ShineButton imgShortVideoLike;

  @NonNull
  public final RelativeLayout layoutShortVideoLikeCredit;

  @NonNull
  public final LinearLayout llShortVideoLike;

  @NonNull
  public final RelativeLayout rlTimerCoin;

  @NonNull
  public final RelativeLayout timerCoinContainer;

  @NonNull
  public final TextView tvShortVideoLikeNum;

  @NonNull
  public final CoinFlowView viewCoinFlow;

  /**
   * Private, so the only way to get an instance is through bind, and every field therefore holds a
   * view that was found non-null.
   */
  private ShortVideoLikeCreditBinding(@NonNull View rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull ShineButton imgShortVideoLike,
      @NonNull RelativeLayout layoutShortVideoLikeCredit, @NonNull LinearLayout llShortVideoLike,
      @NonNull RelativeLayout rlTimerCoin, @NonNull RelativeLayout timerCoinContainer,
      @NonNull TextView tvShortVideoLikeNum, @NonNull CoinFlowView viewCoinFlow) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.imgShortVideoLike = imgShortVideoLike;
    this.layoutShortVideoLikeCredit = layoutShortVideoLikeCredit;
    this.llShortVideoLike = llShortVideoLike;
    this.rlTimerCoin = rlTimerCoin;
    this.timerCoinContainer = timerCoinContainer;
    this.tvShortVideoLikeNum = tvShortVideoLikeNum;
    this.viewCoinFlow = viewCoinFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoLikeCreditBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the ID that failed.
    int id;
    // The labeled block gives every failure a single exit: any break skips the constructor call
    // and falls through to the exception below.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = rootView.findViewById(R.id.circle_progress);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_short_video_like;
      ShineButton imgShortVideoLike = rootView.findViewById(R.id.img_short_video_like);
      if (imgShortVideoLike == null) {
        break missingId;
      }

      id = R.id.layout_short_video_like_credit;
      RelativeLayout layoutShortVideoLikeCredit = rootView.findViewById(R.id.layout_short_video_like_credit);
      if (layoutShortVideoLikeCredit == null) {
        break missingId;
      }

      id = R.id.ll_short_video_like;
      LinearLayout llShortVideoLike = rootView.findViewById(R.id.ll_short_video_like);
      if (llShortVideoLike == null) {
        break missingId;
      }

      id = R.id.rl_timer_coin;
      RelativeLayout rlTimerCoin = rootView.findViewById(R.id.rl_timer_coin);
      if (rlTimerCoin == null) {
        break missingId;
      }

      id = R.id.timer_coin_container;
      RelativeLayout timerCoinContainer = rootView.findViewById(R.id.timer_coin_container);
      if (timerCoinContainer == null) {
        break missingId;
      }

      id = R.id.tv_short_video_like_num;
      TextView tvShortVideoLikeNum = rootView.findViewById(R.id.tv_short_video_like_num);
      if (tvShortVideoLikeNum == null) {
        break missingId;
      }

      id = R.id.view_coin_flow;
      CoinFlowView viewCoinFlow = rootView.findViewById(R.id.view_coin_flow);
      if (viewCoinFlow == null) {
        break missingId;
      }

      return new ShortVideoLikeCreditBinding(rootView, circleProgress, imgShortVideoLike,
          layoutShortVideoLikeCredit, llShortVideoLike, rlTimerCoin, timerCoinContainer,
          tvShortVideoLikeNum, viewCoinFlow);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, if rl_timer_coin is absent, the first four lookups pass, id ends as
    // R.id.rl_timer_coin, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The inflated content is attached directly to parent, so parent must be non-null; the explicit
   * check reports a null parent by name before any inflation happens.
   */
  @NonNull
  public static ShortVideoLikeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument LayoutInflater.inflate adds the inflated views to
    // parent. That is why bind must search parent, which also becomes the binding's root.
    inflater.inflate(R.layout.short_video_like_credit, parent);
    return bind(parent);
  }
}
