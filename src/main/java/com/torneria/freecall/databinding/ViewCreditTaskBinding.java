/*
 * Inflates or binds R.layout.view_credit_task and holds its ConstraintLayout root plus twenty-five
 * descendants as typed final fields. The descendants form four parallel sets suffixed One to Four:
 * a clicked ImageView, a LottieAnimationView, a coin ImageView, a reward YoloTextView and a number
 * YoloTextView. There are also four ProgressBars suffixed Zero to Third and one plain TextView.
 * Both inflate overloads end in bind, which resolves every descendant by id before calling the
 * private constructor. Callers thus receive either a complete holder or an exception naming the
 * first id that could not be found.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.YoloTextView;
import com.airbnb.lottie.LottieAnimationView;

public final class ViewCreditTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns the cast root to this field rather than
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clCreditTask;

  /**
   * First of four ImageViews suffixed One to Four. bind checks them in alphabetical id order,
   * Four, One, Three, Two, and that order decides which id a failure reports when several are
   * missing.
   */
  @NonNull
  public final ImageView ivCreditClickedFour;

  @NonNull
  public final ImageView ivCreditClickedOne;

  @NonNull
  public final ImageView ivCreditClickedThree;

  @NonNull
  public final ImageView ivCreditClickedTwo;

  /**
   * Each of the four LottieAnimationView fields is found by its own id and sits alongside an
   * ImageView field with the same name plus Coin. All eight are checked pairwise, animation first,
   * then its coin image.
   */
  @NonNull
  public final LottieAnimationView ivCreditFinishFour;

  @NonNull
  public final ImageView ivCreditFinishFourCoin;

  @NonNull
  public final LottieAnimationView ivCreditFinishOne;

  @NonNull
  public final ImageView ivCreditFinishOneCoin;

  @NonNull
  public final LottieAnimationView ivCreditFinishThree;

  @NonNull
  public final ImageView ivCreditFinishThreeCoin;

  @NonNull
  public final LottieAnimationView ivCreditFinishTwo;

  @NonNull
  public final ImageView ivCreditFinishTwoCoin;

  /**
   * The four ProgressBars are suffixed First, Second, Third and Zero. They are looked up in that
   * alphabetical order, not in numeric order.
   */
  @NonNull
  public final ProgressBar pbCreditTaskFirst;

  @NonNull
  public final ProgressBar pbCreditTaskSecond;

  @NonNull
  public final ProgressBar pbCreditTaskThird;

  @NonNull
  public final ProgressBar pbCreditTaskZero;

  @NonNull
  public final YoloTextView tvCreditFourFinishReward;

  @NonNull
  public final YoloTextView tvCreditOneFinishReward;

  /**
   * The only plain TextView field. Every other text field in this holder is a YoloTextView, and a
   * view of the wrong class under an id fails with ClassCastException on assignment.
   */
  @NonNull
  public final TextView tvCreditTaskTodayCount;

  @NonNull
  public final YoloTextView tvCreditThreeFinishReward;

  @NonNull
  public final YoloTextView tvCreditTwoFinishReward;

  @NonNull
  public final YoloTextView viewCreditFourNum;

  @NonNull
  public final YoloTextView viewCreditOneNum;

  @NonNull
  public final YoloTextView viewCreditThreeNum;

  @NonNull
  public final YoloTextView viewCreditTwoNum;

  /**
   * Private and called only from bind after all twenty-five lookups succeed, so every field is
   * non-null. rootView and clCreditTask always receive the same object.
   */
  private ViewCreditTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditTask, @NonNull ImageView ivCreditClickedFour,
      @NonNull ImageView ivCreditClickedOne, @NonNull ImageView ivCreditClickedThree,
      @NonNull ImageView ivCreditClickedTwo, @NonNull LottieAnimationView ivCreditFinishFour,
      @NonNull ImageView ivCreditFinishFourCoin, @NonNull LottieAnimationView ivCreditFinishOne,
      @NonNull ImageView ivCreditFinishOneCoin, @NonNull LottieAnimationView ivCreditFinishThree,
      @NonNull ImageView ivCreditFinishThreeCoin, @NonNull LottieAnimationView ivCreditFinishTwo,
      @NonNull ImageView ivCreditFinishTwoCoin, @NonNull ProgressBar pbCreditTaskFirst,
      @NonNull ProgressBar pbCreditTaskSecond, @NonNull ProgressBar pbCreditTaskThird,
      @NonNull ProgressBar pbCreditTaskZero, @NonNull YoloTextView tvCreditFourFinishReward,
      @NonNull YoloTextView tvCreditOneFinishReward, @NonNull TextView tvCreditTaskTodayCount,
      @NonNull YoloTextView tvCreditThreeFinishReward, @NonNull YoloTextView tvCreditTwoFinishReward,
      @NonNull YoloTextView viewCreditFourNum, @NonNull YoloTextView viewCreditOneNum,
      @NonNull YoloTextView viewCreditThreeNum, @NonNull YoloTextView viewCreditTwoNum) {
    this.rootView = rootView;
    this.clCreditTask = clCreditTask;
    this.ivCreditClickedFour = ivCreditClickedFour;
    this.ivCreditClickedOne = ivCreditClickedOne;
    this.ivCreditClickedThree = ivCreditClickedThree;
    this.ivCreditClickedTwo = ivCreditClickedTwo;
    this.ivCreditFinishFour = ivCreditFinishFour;
    this.ivCreditFinishFourCoin = ivCreditFinishFourCoin;
    this.ivCreditFinishOne = ivCreditFinishOne;
    this.ivCreditFinishOneCoin = ivCreditFinishOneCoin;
    this.ivCreditFinishThree = ivCreditFinishThree;
    this.ivCreditFinishThreeCoin = ivCreditFinishThreeCoin;
    this.ivCreditFinishTwo = ivCreditFinishTwo;
    this.ivCreditFinishTwoCoin = ivCreditFinishTwoCoin;
    this.pbCreditTaskFirst = pbCreditTaskFirst;
    this.pbCreditTaskSecond = pbCreditTaskSecond;
    this.pbCreditTaskThird = pbCreditTaskThird;
    this.pbCreditTaskZero = pbCreditTaskZero;
    this.tvCreditFourFinishReward = tvCreditFourFinishReward;
    this.tvCreditOneFinishReward = tvCreditOneFinishReward;
    this.tvCreditTaskTodayCount = tvCreditTaskTodayCount;
    this.tvCreditThreeFinishReward = tvCreditThreeFinishReward;
    this.tvCreditTwoFinishReward = tvCreditTwoFinishReward;
    this.viewCreditFourNum = viewCreditFourNum;
    this.viewCreditOneNum = viewCreditOneNum;
    this.viewCreditThreeNum = viewCreditThreeNum;
    this.viewCreditTwoNum = viewCreditTwoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no parent layout params for the root, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null because addView is then called on it after inflation.
    View root = inflater.inflate(R.layout.view_credit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view exception can leave the detached root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCreditTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first and breaks on a null result. Control then jumps past the
    // block to the throw with id naming the view that was not found.
    missingId: {
      // This cast happens before id is first assigned and has no break, so the missing-view path
      // never sees an unassigned id. A root that is not a ConstraintLayout throws
      // ClassCastException before any id check runs.
      ConstraintLayout clCreditTask = (ConstraintLayout) rootView;

      id = R.id.iv_credit_clicked_four;
      ImageView ivCreditClickedFour = rootView.findViewById(id);
      if (ivCreditClickedFour == null) {
        break missingId;
      }

      id = R.id.iv_credit_clicked_one;
      ImageView ivCreditClickedOne = rootView.findViewById(id);
      if (ivCreditClickedOne == null) {
        break missingId;
      }

      id = R.id.iv_credit_clicked_three;
      ImageView ivCreditClickedThree = rootView.findViewById(id);
      if (ivCreditClickedThree == null) {
        break missingId;
      }

      id = R.id.iv_credit_clicked_two;
      ImageView ivCreditClickedTwo = rootView.findViewById(id);
      if (ivCreditClickedTwo == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_four;
      LottieAnimationView ivCreditFinishFour = rootView.findViewById(id);
      if (ivCreditFinishFour == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_four_coin;
      ImageView ivCreditFinishFourCoin = rootView.findViewById(id);
      if (ivCreditFinishFourCoin == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_one;
      LottieAnimationView ivCreditFinishOne = rootView.findViewById(id);
      if (ivCreditFinishOne == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_one_coin;
      ImageView ivCreditFinishOneCoin = rootView.findViewById(id);
      if (ivCreditFinishOneCoin == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_three;
      LottieAnimationView ivCreditFinishThree = rootView.findViewById(id);
      if (ivCreditFinishThree == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_three_coin;
      ImageView ivCreditFinishThreeCoin = rootView.findViewById(id);
      if (ivCreditFinishThreeCoin == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_two;
      LottieAnimationView ivCreditFinishTwo = rootView.findViewById(id);
      if (ivCreditFinishTwo == null) {
        break missingId;
      }

      id = R.id.iv_credit_finish_two_coin;
      ImageView ivCreditFinishTwoCoin = rootView.findViewById(id);
      if (ivCreditFinishTwoCoin == null) {
        break missingId;
      }

      // ProgressBar lookups start here, after all the ImageView and LottieAnimationView ids have
      // been checked. A layout missing both an image and a progress bar reports the image id.
      id = R.id.pb_credit_task_first;
      ProgressBar pbCreditTaskFirst = rootView.findViewById(id);
      if (pbCreditTaskFirst == null) {
        break missingId;
      }

      id = R.id.pb_credit_task_second;
      ProgressBar pbCreditTaskSecond = rootView.findViewById(id);
      if (pbCreditTaskSecond == null) {
        break missingId;
      }

      id = R.id.pb_credit_task_third;
      ProgressBar pbCreditTaskThird = rootView.findViewById(id);
      if (pbCreditTaskThird == null) {
        break missingId;
      }

      id = R.id.pb_credit_task_zero;
      ProgressBar pbCreditTaskZero = rootView.findViewById(id);
      if (pbCreditTaskZero == null) {
        break missingId;
      }

      id = R.id.tv_credit_four_finish_reward;
      YoloTextView tvCreditFourFinishReward = rootView.findViewById(id);
      if (tvCreditFourFinishReward == null) {
        break missingId;
      }

      id = R.id.tv_credit_one_finish_reward;
      YoloTextView tvCreditOneFinishReward = rootView.findViewById(id);
      if (tvCreditOneFinishReward == null) {
        break missingId;
      }

      // The result of findViewById is assigned to a TextView. A YoloTextView or other TextView
      // subclass under this id binds fine, while a non-TextView view throws ClassCastException.
      id = R.id.tv_credit_task_today_count;
      TextView tvCreditTaskTodayCount = rootView.findViewById(id);
      if (tvCreditTaskTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_credit_three_finish_reward;
      YoloTextView tvCreditThreeFinishReward = rootView.findViewById(id);
      if (tvCreditThreeFinishReward == null) {
        break missingId;
      }

      id = R.id.tv_credit_two_finish_reward;
      YoloTextView tvCreditTwoFinishReward = rootView.findViewById(id);
      if (tvCreditTwoFinishReward == null) {
        break missingId;
      }

      id = R.id.view_credit_four_num;
      YoloTextView viewCreditFourNum = rootView.findViewById(id);
      if (viewCreditFourNum == null) {
        break missingId;
      }

      id = R.id.view_credit_one_num;
      YoloTextView viewCreditOneNum = rootView.findViewById(id);
      if (viewCreditOneNum == null) {
        break missingId;
      }

      id = R.id.view_credit_three_num;
      YoloTextView viewCreditThreeNum = rootView.findViewById(id);
      if (viewCreditThreeNum == null) {
        break missingId;
      }

      // Last check in the chain. If only this view is missing, every earlier lookup has already
      // run and the error names view_credit_two_num.
      id = R.id.view_credit_two_num;
      YoloTextView viewCreditTwoNum = rootView.findViewById(id);
      if (viewCreditTwoNum == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The root is passed twice: once
      // cast again for rootView and once as the clCreditTask value cast at the start of the block.
      return new ViewCreditTaskBinding((ConstraintLayout) rootView, clCreditTask,
          ivCreditClickedFour, ivCreditClickedOne, ivCreditClickedThree, ivCreditClickedTwo,
          ivCreditFinishFour, ivCreditFinishFourCoin, ivCreditFinishOne, ivCreditFinishOneCoin,
          ivCreditFinishThree, ivCreditFinishThreeCoin, ivCreditFinishTwo, ivCreditFinishTwoCoin,
          pbCreditTaskFirst, pbCreditTaskSecond, pbCreditTaskThird, pbCreditTaskZero,
          tvCreditFourFinishReward, tvCreditOneFinishReward, tvCreditTaskTodayCount,
          tvCreditThreeFinishReward, tvCreditTwoFinishReward, viewCreditFourNum, viewCreditOneNum,
          viewCreditThreeNum, viewCreditTwoNum);
    }
    // Reached only through a break. getResourceName converts the last-assigned id into its
    // package:type/entry form, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
