/*
 * Binds the dialog_un_reward_turntable layout to typed fields: a ConstraintLayout root with four
 * TextViews and two ImageViews. The inflate overloads build the tree and pass it to bind, which
 * resolves every required child by id before calling the private constructor. On the first child
 * it cannot find, bind throws a NullPointerException whose message carries that id's resource
 * name.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogUnRewardTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCreditResultSingle1;

  @NonNull
  public final TextView sdTryAgain;

  @NonNull
  public final TextView tvCreditDesc;

  @NonNull
  public final TextView tvCreditDoubleMsg;

  @NonNull
  public final TextView tvCreditTitle;

  /**
   * Holds an ImageView; bind looks up tv_un_reward_deny and assigns it as an ImageView, so the
   * layout must declare that id on an image view.
   */
  @NonNull
  public final ImageView tvUnRewardDeny;

  private DialogUnRewardTurntableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCreditResultSingle1, @NonNull TextView sdTryAgain,
      @NonNull TextView tvCreditDesc, @NonNull TextView tvCreditDoubleMsg,
      @NonNull TextView tvCreditTitle, @NonNull ImageView tvUnRewardDeny) {
    this.rootView = rootView;
    this.icCreditResultSingle1 = icCreditResultSingle1;
    this.sdTryAgain = sdTryAgain;
    this.tvCreditDesc = tvCreditDesc;
    this.tvCreditDoubleMsg = tvCreditDoubleMsg;
    this.tvCreditTitle = tvCreditTitle;
    this.tvUnRewardDeny = tvUnRewardDeny;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnRewardTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and added to parent only when attachToParent is true,
   * so parent must then be non-null or addView throws.
   */
  @NonNull
  public static DialogUnRewardTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_un_reward_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnRewardTurntableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the failing lookup for
    // the message below. For example, if only tv_credit_title is missing, the first four checks
    // pass, and the exception names tv_credit_title.
    missingId: {
      id = R.id.ic_credit_result_single1;
      ImageView icCreditResultSingle1 = rootView.findViewById(id);
      if (icCreditResultSingle1 == null) {
        break missingId;
      }

      id = R.id.sd_try_again;
      TextView sdTryAgain = rootView.findViewById(id);
      if (sdTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_credit_desc;
      TextView tvCreditDesc = rootView.findViewById(id);
      if (tvCreditDesc == null) {
        break missingId;
      }

      id = R.id.tv_credit_double_msg;
      TextView tvCreditDoubleMsg = rootView.findViewById(id);
      if (tvCreditDoubleMsg == null) {
        break missingId;
      }

      id = R.id.tv_credit_title;
      TextView tvCreditTitle = rootView.findViewById(id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_reward_deny;
      ImageView tvUnRewardDeny = rootView.findViewById(id);
      if (tvUnRewardDeny == null) {
        break missingId;
      }

      // All six children are non-null here; the root is cast to ConstraintLayout, which throws a
      // ClassCastException for any other root type.
      return new DialogUnRewardTurntableBinding((ConstraintLayout) rootView, icCreditResultSingle1,
          sdTryAgain, tvCreditDesc, tvCreditDoubleMsg, tvCreditTitle, tvUnRewardDeny);
    }
    // Runs only after a break out of the labeled block, since the successful path returns inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
