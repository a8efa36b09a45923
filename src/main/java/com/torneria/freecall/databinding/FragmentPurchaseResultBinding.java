/*
 * Provides typed access to the views of the purchase result screen. These are a close button, a
 * result image, the result title and button, success and failure descriptions, a done button and a
 * label for the bought amount. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind verifies each required child and constructs the holder only after
 * all of them are found. The root view doubles as the status container, so it must be a
 * RelativeLayout.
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
import com.torneria.freecall.base.widget.RtlImageView;

public final class FragmentPurchaseResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RtlImageView closePurchaseResult;

  @NonNull
  public final ImageView imgPurchaseResult;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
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

  /**
   * All fields are final and assigned once here; after construction the holder never changes which
   * views it points to.
   */
  private FragmentPurchaseResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView closePurchaseResult, @NonNull ImageView imgPurchaseResult,
      @NonNull RelativeLayout rlStatus, @NonNull TextView tvBuySuccessSceNum,
      @NonNull TextView tvPurchaseDoneBtn, @NonNull TextView tvPurchaseFailDesc,
      @NonNull TextView tvPurchaseResult, @NonNull TextView tvPurchaseResultBtn,
      @NonNull TextView tvPurchaseSuccessDesc) {
    this.rootView = rootView;
    this.closePurchaseResult = closePurchaseResult;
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
  public static FragmentPurchaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller becomes responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through the explicit addView
    // below, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so whichever check breaks leaves the matching id
    // for the error message below; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.close_purchase_result;
      RtlImageView closePurchaseResult = rootView.findViewById(id);
      if (closePurchaseResult == null) {
        break missingId;
      }

      id = R.id.img_purchase_result;
      ImageView imgPurchaseResult = rootView.findViewById(id);
      if (imgPurchaseResult == null) {
        break missingId;
      }

      // Placed between lookups but never breaks; a root of another layout class throws
      // ClassCastException here before the remaining text views are checked.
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

      // Last required lookup; only when this succeeds is the holder built.
      id = R.id.tv_purchase_success_desc;
      TextView tvPurchaseSuccessDesc = rootView.findViewById(id);
      if (tvPurchaseSuccessDesc == null) {
        break missingId;
      }

      // Passes the root once as the root field and once more, through rlStatus, as the status
      // container.
      return new FragmentPurchaseResultBinding((RelativeLayout) rootView, closePurchaseResult,
          imgPurchaseResult, rlStatus, tvBuySuccessSceNum, tvPurchaseDoneBtn, tvPurchaseFailDesc,
          tvPurchaseResult, tvPurchaseResultBtn, tvPurchaseSuccessDesc);
    }
    // getResourceName turns the integer id into its resource name; the thrown NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
