/*
 * Gives typed access to the single TextView result_share_action_btn inside the RelativeLayout root
 * of the fragment_result_purchase layout. inflate produces the root and bind looks up that one
 * child. bind builds the binding when the child exists and otherwise throws a NullPointerException
 * with the id's resource name.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentResultPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultShareActionBtn;

  private FragmentResultPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultShareActionBtn) {
    this.rootView = rootView;
    this.resultShareActionBtn = resultShareActionBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block by break is a missing
    // result_share_action_btn, so that is the name in the exception.
    missingId: {
      id = R.id.result_share_action_btn;
      TextView resultShareActionBtn = rootView.findViewById(id);
      if (resultShareActionBtn == null) {
        break missingId;
      }

      return new FragmentResultPurchaseBinding((RelativeLayout) rootView, resultShareActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
