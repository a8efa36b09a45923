/*
 * Binds the dialog_video_double_credit layout to typed final fields: a RelativeLayout root with
 * images, linear and relative containers, and two TextViews. The inflate overloads create the tree
 * and delegate to bind, which checks each required child by id, reuses the root for one field and
 * passes everything to the private constructor. A missing child ends binding with a
 * NullPointerException whose message gives that child's resource name.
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

public final class DialogVideoDoubleCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDoubleFail;

  /**
   * Holds a RelativeLayout, because bind looks up iv_double_img and assigns it as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ivDoubleImg;

  @NonNull
  public final LinearLayout llCreditShowCredit;

  @NonNull
  public final LinearLayout llDoubleTips;

  /**
   * The same object as rootView, because bind sets it from the root cast and not from a separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlCreditDoubleRoot;

  @NonNull
  public final TextView tvCreditResultCredit;

  @NonNull
  public final TextView tvDoubleCreditGet;

  private DialogVideoDoubleCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDoubleFail,
      @NonNull RelativeLayout ivDoubleImg, @NonNull LinearLayout llCreditShowCredit,
      @NonNull LinearLayout llDoubleTips, @NonNull RelativeLayout rlCreditDoubleRoot,
      @NonNull TextView tvCreditResultCredit, @NonNull TextView tvDoubleCreditGet) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDoubleFail = ivDoubleFail;
    this.ivDoubleImg = ivDoubleImg;
    this.llCreditShowCredit = llCreditShowCredit;
    this.llDoubleTips = llDoubleTips;
    this.rlCreditDoubleRoot = rlCreditDoubleRoot;
    this.tvCreditResultCredit = tvCreditResultCredit;
    this.tvDoubleCreditGet = tvDoubleCreditGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDoubleCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added to parent only when attachToParent is true,
   * so the returned root is the layout's root, and parent must then be non-null.
   */
  @NonNull
  public static DialogVideoDoubleCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_double_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDoubleCreditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The checks run in declaration order, so if ll_double_tips and tv_double_credit_get are both
    // absent, the exception names ll_double_tips.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_double_fail;
      ImageView ivDoubleFail = rootView.findViewById(id);
      if (ivDoubleFail == null) {
        break missingId;
      }

      id = R.id.iv_double_img;
      RelativeLayout ivDoubleImg = rootView.findViewById(id);
      if (ivDoubleImg == null) {
        break missingId;
      }

      id = R.id.ll_credit_show_credit;
      LinearLayout llCreditShowCredit = rootView.findViewById(id);
      if (llCreditShowCredit == null) {
        break missingId;
      }

      id = R.id.ll_double_tips;
      LinearLayout llDoubleTips = rootView.findViewById(id);
      if (llDoubleTips == null) {
        break missingId;
      }

      // The root itself needs no null check, but a root that is not a RelativeLayout fails here
      // with a ClassCastException before the remaining lookups run.
      RelativeLayout rlCreditDoubleRoot = (RelativeLayout) rootView;

      id = R.id.tv_credit_result_credit;
      TextView tvCreditResultCredit = rootView.findViewById(id);
      if (tvCreditResultCredit == null) {
        break missingId;
      }

      id = R.id.tv_double_credit_get;
      TextView tvDoubleCreditGet = rootView.findViewById(id);
      if (tvDoubleCreditGet == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeeded, so every field of the new binding is
      // non-null.
      return new DialogVideoDoubleCreditBinding((RelativeLayout) rootView, ivDialogClose,
          ivDoubleFail, ivDoubleImg, llCreditShowCredit, llDoubleTips, rlCreditDoubleRoot,
          tvCreditResultCredit, tvDoubleCreditGet);
    }
    // id still holds the identifier whose lookup returned null, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
