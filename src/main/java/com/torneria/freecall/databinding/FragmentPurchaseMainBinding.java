/*
 * Binds the main purchase screen's layout to typed fields: a close button, a record icon, a grid
 * of purchase options, an error panel with retry text, a credit label and a background view. The
 * inflate overloads build the layout and delegate to bind. bind checks the required children in a
 * fixed order and either returns a fully populated holder or throws with the name of the first id
 * it could not find. Every field is final and set once in the private constructor, so a holder
 * that exists has all of its references non-null.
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
import com.torneria.freecall.base.widget.CustomGridView;
import com.torneria.freecall.base.widget.RtlImageView;

public final class FragmentPurchaseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RtlImageView closePurchaseResult;

  @NonNull
  public final ImageView imgPurchaseRecord;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final CustomGridView purchaseGridView;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlPurchaseErrorNotify;

  /**
   * Refers to the root layout itself rather than to a child, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvCurrentCredit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind can create instances; this guarantees that every argument was checked
   * against null before it is stored.
   */
  private FragmentPurchaseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView closePurchaseResult, @NonNull ImageView imgPurchaseRecord,
      @NonNull ImageView ivError, @NonNull CustomGridView purchaseGridView,
      @NonNull RelativeLayout rlError, @NonNull RelativeLayout rlPurchaseErrorNotify,
      @NonNull RelativeLayout rlStatus, @NonNull TextView tvCurrentCredit,
      @NonNull TextView tvError, @NonNull TextView tvRetry, @NonNull View viewBg) {
    this.rootView = rootView;
    this.closePurchaseResult = closePurchaseResult;
    this.imgPurchaseRecord = imgPurchaseRecord;
    this.ivError = ivError;
    this.purchaseGridView = purchaseGridView;
    this.rlError = rlError;
    this.rlPurchaseErrorNotify = rlPurchaseErrorNotify;
    this.rlStatus = rlStatus;
    this.tvCurrentCredit = tvCurrentCredit;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that container even
    // though attachment is deferred; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_purchase_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order decides which name is reported when several views are absent; for example,
    // if both iv_error and tv_retry are missing, only iv_error appears in the message.
    missingId: {
      id = R.id.close_purchase_result;
      RtlImageView closePurchaseResult = rootView.findViewById(id);
      if (closePurchaseResult == null) {
        break missingId;
      }

      id = R.id.img_purchase_record;
      ImageView imgPurchaseRecord = rootView.findViewById(id);
      if (imgPurchaseRecord == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.purchase_grid_view;
      // findViewById infers its return type from the assignment, so a view with this id of a
      // different class throws ClassCastException rather than taking the null branch.
      CustomGridView purchaseGridView = rootView.findViewById(id);
      if (purchaseGridView == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_purchase_error_notify;
      RelativeLayout rlPurchaseErrorNotify = rootView.findViewById(id);
      if (rlPurchaseErrorNotify == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can never break out of the block; it
      // only fails, with ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout rlStatus = (RelativeLayout) rootView;

      id = R.id.tv_current_credit;
      TextView tvCurrentCredit = rootView.findViewById(id);
      if (tvCurrentCredit == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and rlStatus end up as the same
      // RelativeLayout.
      return new FragmentPurchaseMainBinding((RelativeLayout) rootView, closePurchaseResult,
          imgPurchaseRecord, ivError, purchaseGridView, rlError, rlPurchaseErrorNotify, rlStatus,
          tvCurrentCredit, tvError, tvRetry, viewBg);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
