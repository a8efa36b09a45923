/*
 * Binds the dialog_history layout, whose ConstraintLayout root holds a CardView, an ImageView and
 * two TextViews. inflate builds the tree and calls bind. bind finds the four children by id in
 * order and, once all are present, builds the binding with the root cast to ConstraintLayout. Any
 * absent child stops the lookups and produces a NullPointerException naming its id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGotIt;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvName;

  private DialogHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGotIt,
      @NonNull ImageView ivCoin, @NonNull TextView tvCredit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvGotIt = cvGotIt;
    this.ivCoin = ivCoin;
    this.tvCredit = tvCredit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always gets the inflated root whether or not
    // it was added to parent.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Order here decides the error: cv_got_it, iv_coin, tv_credit, then tv_name, and the first
      // absent one is reported.
      id = R.id.cv_got_it;
      CardView cvGotIt = rootView.findViewById(id);
      if (cvGotIt == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogHistoryBinding((ConstraintLayout) rootView, cvGotIt, ivCoin, tvCredit,
          tvName);
    }
    // The resource name resolves through rootView's Resources, so the message reads, for example,
    // the prefix followed by a name ending in id/tv_credit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
