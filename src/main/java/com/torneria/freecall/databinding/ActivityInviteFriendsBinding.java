/*
 * Binds the invite-friends screen: it inflates its layout, or accepts an existing root, and
 * resolves twenty-five required child views into public final fields. Control always ends in bind,
 * which walks the IDs in a fixed order. On the first absent ID, bind throws a NullPointerException
 * carrying that ID's resource name, so a partly built instance is never returned. Many children
 * come in numbered sets of three (gift animation, gift box, lock icon, extra-reward text,
 * task-number text), and callers address each slot through its own field. The whole tree sits
 * under a ScrollView, which getRoot returns.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields are final and set once in the private constructor, so a layout change must be mirrored in
 * the field list, the constructor and bind together.
 */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by cl_top and typed as ConstraintLayout; if the layout declares a different view class
   * under that ID, the assignment in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView codePromoCodeTextView;

  @NonNull
  public final RelativeLayout copyPromoCodeRelativeLayout;

  /**
   * A Lottie animation view from com.airbnb.lottie. The _1 ID suffix ties it to giftBox1, ivLock1,
   * tvExtraReward1 and tvInviteTaskNumber1, and the _2 and _3 fields follow the same pattern.
   */
  @NonNull
  public final LottieAnimationView giftAnim1;

  @NonNull
  public final LottieAnimationView giftAnim2;

  @NonNull
  public final LottieAnimationView giftAnim3;

  @NonNull
  public final ImageView giftBox1;

  @NonNull
  public final ImageView giftBox2;

  @NonNull
  public final ImageView giftBox3;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final ImageView ivLock3;

  @NonNull
  public final LinearLayout llPromoCode;

  /**
   * Bound from tv_extra_reward, an ID separate from the numbered tv_extra_reward_1 to _3 below, so
   * each of the four must exist in the layout.
   */
  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvExtraReward1;

  @NonNull
  public final TextView tvExtraReward2;

  @NonNull
  public final TextView tvExtraReward3;

  @NonNull
  public final TextView tvInviteNowBtn;

  @NonNull
  public final TextView tvInviteProgress;

  @NonNull
  public final TextView tvInviteRuleInfo;

  @NonNull
  public final TextView tvInviteTaskNumber1;

  @NonNull
  public final TextView tvInviteTaskNumber2;

  @NonNull
  public final TextView tvInviteTaskNumber3;

  @NonNull
  public final TextView tvInviteTitleDesc;

  /**
   * Parameters are positional and many share the TextView or ImageView type, so a swapped argument
   * here or at the call in bind still compiles but binds a field to the wrong view. Keep the order
   * identical to the field declarations.
   */
  private ActivityInviteFriendsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull TextView codePromoCodeTextView,
      @NonNull RelativeLayout copyPromoCodeRelativeLayout, @NonNull LottieAnimationView giftAnim1,
      @NonNull LottieAnimationView giftAnim2, @NonNull LottieAnimationView giftAnim3,
      @NonNull ImageView giftBox1, @NonNull ImageView giftBox2, @NonNull ImageView giftBox3,
      @NonNull ImageView ivImg, @NonNull ImageView ivLock1, @NonNull ImageView ivLock2,
      @NonNull ImageView ivLock3, @NonNull LinearLayout llPromoCode,
      @NonNull TextView tvExtraReward, @NonNull TextView tvExtraReward1,
      @NonNull TextView tvExtraReward2, @NonNull TextView tvExtraReward3,
      @NonNull TextView tvInviteNowBtn, @NonNull TextView tvInviteProgress,
      @NonNull TextView tvInviteRuleInfo, @NonNull TextView tvInviteTaskNumber1,
      @NonNull TextView tvInviteTaskNumber2, @NonNull TextView tvInviteTaskNumber3,
      @NonNull TextView tvInviteTitleDesc) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.codePromoCodeTextView = codePromoCodeTextView;
    this.copyPromoCodeRelativeLayout = copyPromoCodeRelativeLayout;
    this.giftAnim1 = giftAnim1;
    this.giftAnim2 = giftAnim2;
    this.giftAnim3 = giftAnim3;
    this.giftBox1 = giftBox1;
    this.giftBox2 = giftBox2;
    this.giftBox3 = giftBox3;
    this.ivImg = ivImg;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ivLock3 = ivLock3;
    this.llPromoCode = llPromoCode;
    this.tvExtraReward = tvExtraReward;
    this.tvExtraReward1 = tvExtraReward1;
    this.tvExtraReward2 = tvExtraReward2;
    this.tvExtraReward3 = tvExtraReward3;
    this.tvInviteNowBtn = tvInviteNowBtn;
    this.tvInviteProgress = tvInviteProgress;
    this.tvInviteRuleInfo = tvInviteRuleInfo;
    this.tvInviteTaskNumber1 = tvInviteTaskNumber1;
    this.tvInviteTaskNumber2 = tvInviteTaskNumber2;
    this.tvInviteTaskNumber3 = tvInviteTaskNumber3;
    this.tvInviteTitleDesc = tvInviteTitleDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves the
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies layout params, and the addView
    // below performs the attach, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the ID in id and then looks it up, so a break leaves id at the
    // failing lookup. For example, if gift_box_2 is absent, the message names gift_box_2 even
    // though gift_box_1 succeeded.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.code_promo_code_textView;
      TextView codePromoCodeTextView = rootView.findViewById(id);
      if (codePromoCodeTextView == null) {
        break missingId;
      }

      id = R.id.copy_promo_code_relativeLayout;
      RelativeLayout copyPromoCodeRelativeLayout = rootView.findViewById(id);
      if (copyPromoCodeRelativeLayout == null) {
        break missingId;
      }

      // The three gift animations are checked in suffix order 1, 2, 3. A layout missing several of
      // them reports only the lowest-numbered one.
      id = R.id.gift_anim_1;
      LottieAnimationView giftAnim1 = rootView.findViewById(id);
      if (giftAnim1 == null) {
        break missingId;
      }

      id = R.id.gift_anim_2;
      LottieAnimationView giftAnim2 = rootView.findViewById(id);
      if (giftAnim2 == null) {
        break missingId;
      }

      id = R.id.gift_anim_3;
      LottieAnimationView giftAnim3 = rootView.findViewById(id);
      if (giftAnim3 == null) {
        break missingId;
      }

      id = R.id.gift_box_1;
      ImageView giftBox1 = rootView.findViewById(id);
      if (giftBox1 == null) {
        break missingId;
      }

      id = R.id.gift_box_2;
      ImageView giftBox2 = rootView.findViewById(id);
      if (giftBox2 == null) {
        break missingId;
      }

      id = R.id.gift_box_3;
      ImageView giftBox3 = rootView.findViewById(id);
      if (giftBox3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_lock_1;
      ImageView ivLock1 = rootView.findViewById(id);
      if (ivLock1 == null) {
        break missingId;
      }

      id = R.id.iv_lock_2;
      ImageView ivLock2 = rootView.findViewById(id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.iv_lock_3;
      ImageView ivLock3 = rootView.findViewById(id);
      if (ivLock3 == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = rootView.findViewById(id);
      if (llPromoCode == null) {
        break missingId;
      }

      // The unsuffixed reward text is looked up before its numbered siblings, so its absence is
      // reported first.
      id = R.id.tv_extra_reward;
      TextView tvExtraReward = rootView.findViewById(id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward_1;
      TextView tvExtraReward1 = rootView.findViewById(id);
      if (tvExtraReward1 == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward_2;
      TextView tvExtraReward2 = rootView.findViewById(id);
      if (tvExtraReward2 == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward_3;
      TextView tvExtraReward3 = rootView.findViewById(id);
      if (tvExtraReward3 == null) {
        break missingId;
      }

      id = R.id.tv_invite_now_btn;
      TextView tvInviteNowBtn = rootView.findViewById(id);
      if (tvInviteNowBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_progress;
      TextView tvInviteProgress = rootView.findViewById(id);
      if (tvInviteProgress == null) {
        break missingId;
      }

      id = R.id.tv_invite_rule_info;
      TextView tvInviteRuleInfo = rootView.findViewById(id);
      if (tvInviteRuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_task_number_1;
      TextView tvInviteTaskNumber1 = rootView.findViewById(id);
      if (tvInviteTaskNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_task_number_2;
      TextView tvInviteTaskNumber2 = rootView.findViewById(id);
      if (tvInviteTaskNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_task_number_3;
      TextView tvInviteTaskNumber3 = rootView.findViewById(id);
      if (tvInviteTaskNumber3 == null) {
        break missingId;
      }

      // The last required lookup; the constructor call below is reached only when all twenty-five
      // views were found.
      id = R.id.tv_invite_title_desc;
      TextView tvInviteTitleDesc = rootView.findViewById(id);
      if (tvInviteTitleDesc == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ScrollView.
      return new ActivityInviteFriendsBinding((ScrollView) rootView, clTop, codePromoCodeTextView,
          copyPromoCodeRelativeLayout, giftAnim1, giftAnim2, giftAnim3, giftBox1, giftBox2, giftBox3,
          ivImg, ivLock1, ivLock2, ivLock3, llPromoCode, tvExtraReward, tvExtraReward1,
          tvExtraReward2, tvExtraReward3, tvInviteNowBtn, tvInviteProgress, tvInviteRuleInfo,
          tvInviteTaskNumber1, tvInviteTaskNumber2, tvInviteTaskNumber3, tvInviteTitleDesc);
    }
    // Runs only after a break, and turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
