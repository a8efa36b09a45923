/*
 * Binds the dialog_invite_credit layout: a RelativeLayout root with a RelativeLayout child, a
 * LottieAnimationView, two ImageViews, a LinearLayout and a TextView. inflate creates the tree and
 * passes the root to bind. bind looks up each child in a fixed order and, when all are found,
 * passes them to the private constructor. The root appears both as the private root returned by
 * getRoot and as the public rlRoot field. An absent child ends the lookups with a
 * NullPointerException that names its id.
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
import com.airbnb.lottie.LottieAnimationView;

public final class DialogInviteCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout copyPromoCodeRelativeLayout;

  @NonNull
  public final LottieAnimationView fireworkAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llInviteReward;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvInvitedRewardInfo;

  private DialogInviteCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout copyPromoCodeRelativeLayout,
      @NonNull LottieAnimationView fireworkAnim, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout llInviteReward,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvInvitedRewardInfo) {
    this.rootView = rootView;
    this.copyPromoCodeRelativeLayout = copyPromoCodeRelativeLayout;
    this.fireworkAnim = fireworkAnim;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llInviteReward = llInviteReward;
    this.rlRoot = rlRoot;
    this.tvInvitedRewardInfo = tvInvitedRewardInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree detached, with parent used only for layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_invite_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // First lookup, so this id is reported whenever it is absent, regardless of which later
      // views are also missing.
      id = R.id.copy_promo_code_relativeLayout;
      RelativeLayout copyPromoCodeRelativeLayout = rootView.findViewById(id);
      if (copyPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firework_anim;
      LottieAnimationView fireworkAnim = rootView.findViewById(id);
      if (fireworkAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_invite_reward;
      LinearLayout llInviteReward = rootView.findViewById(id);
      if (llInviteReward == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be the missing view; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_invited_reward_info;
      TextView tvInvitedRewardInfo = rootView.findViewById(id);
      if (tvInvitedRewardInfo == null) {
        break missingId;
      }

      // Every findViewById above returned non-null, and rlRoot is the root, so all arguments meet
      // the constructor's non-null annotations.
      return new DialogInviteCreditBinding((RelativeLayout) rootView, copyPromoCodeRelativeLayout,
          fireworkAnim, ivClose, ivTop, llInviteReward, rlRoot, tvInvitedRewardInfo);
    }
    // A break leaves id set to the absent view, for example the iv_top id, giving a message that
    // ends in id/iv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
