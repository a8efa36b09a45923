/*
 * Binds fragment_buy_sec_result, a RelativeLayout root holding an image and six text views, into
 * non-null fields. The inflate methods hand the root to bind, which finds each child by id and
 * either constructs the binding or throws naming the first missing id. rlStatus is the root itself
 * rather than a child, so it and getRoot refer to one object.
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

public final class FragmentBuySecResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPurchaseResult;

  /**
   * The same object as rootView: bind assigns the root to it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvBuySuccessSceNum;

  @NonNull
  public final TextView tvPurchaseDoneBtn;

  @NonNull
  public final TextView tvPurchaseFailDesc;

  @NonNull
  public final TextView tvPurchaseResult;

  @NonNull
  public final TextView tvPurchaseResultBtn;

  @NonNull
  public final TextView tvPurchaseSuccessDesc;

  private FragmentBuySecResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPurchaseResult, @NonNull RelativeLayout rlStatus,
      @NonNull TextView tvBuySuccessSceNum, @NonNull TextView tvPurchaseDoneBtn,
      @NonNull TextView tvPurchaseFailDesc, @NonNull TextView tvPurchaseResult,
      @NonNull TextView tvPurchaseResultBtn, @NonNull TextView tvPurchaseSuccessDesc) {
    this.rootView = rootView;
    this.imgPurchaseResult = imgPurchaseResult;
    this.rlStatus = rlStatus;
    this.tvBuySuccessSceNum = tvBuySuccessSceNum;
    this.tvPurchaseDoneBtn = tvPurchaseDoneBtn;
    this.tvPurchaseFailDesc = tvPurchaseFailDesc;
    this.tvPurchaseResult = tvPurchaseResult;
    this.tvPurchaseResultBtn = tvPurchaseResultBtn;
    this.tvPurchaseSuccessDesc = tvPurchaseSuccessDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySecResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySecResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent supplying layout params only; with
    // attachToParent true, addView attaches the view afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_sec_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySecResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in a fixed order with id set before each, so a failure reports the first absent
    // view. For example, with the image present and tv_buy_success_sce_num missing, the message
    // names tv_buy_success_sce_num, whatever the later views are.
    missingId: {
      id = R.id.img_purchase_result;
      ImageView imgPurchaseResult = rootView.findViewById(id);
      if (imgPurchaseResult == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the image check passes but before any text view is checked.
      RelativeLayout rlStatus = (RelativeLayout) rootView;

      id = R.id.tv_buy_success_sce_num;
      TextView tvBuySuccessSceNum = rootView.findViewById(id);
      if (tvBuySuccessSceNum == null) {
        break missingId;
      }

      id = R.id.tv_purchase_done_btn;
      TextView tvPurchaseDoneBtn = rootView.findViewById(id);
      if (tvPurchaseDoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_purchase_fail_desc;
      TextView tvPurchaseFailDesc = rootView.findViewById(id);
      if (tvPurchaseFailDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchase_result;
      TextView tvPurchaseResult = rootView.findViewById(id);
      if (tvPurchaseResult == null) {
        break missingId;
      }

      id = R.id.tv_purchase_result_btn;
      TextView tvPurchaseResultBtn = rootView.findViewById(id);
      if (tvPurchaseResultBtn == null) {
        break missingId;
      }

      id = R.id.tv_purchase_success_desc;
      TextView tvPurchaseSuccessDesc = rootView.findViewById(id);
      if (tvPurchaseSuccessDesc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rlStatus and the first argument are the same
      // root.
      return new FragmentBuySecResultBinding((RelativeLayout) rootView, imgPurchaseResult, rlStatus,
          tvBuySuccessSceNum, tvPurchaseDoneBtn, tvPurchaseFailDesc, tvPurchaseResult,
          tvPurchaseResultBtn, tvPurchaseSuccessDesc);
    }
    // Turns the failed id into its package:type/entry name, so the exception identifies the
    // layout's missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
