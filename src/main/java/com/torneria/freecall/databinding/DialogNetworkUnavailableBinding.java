/*
 * Binds the layout resource dialog_network_unavailable to one TextView under a RelativeLayout
 * root. inflate builds the tree and calls bind. bind throws a NullPointerException naming the view
 * if it is absent.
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

public final class DialogNetworkUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView networkUnavailableRetryBtnTv;

  private DialogNetworkUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView networkUnavailableRetryBtnTv) {
    this.rootView = rootView;
    this.networkUnavailableRetryBtnTv = networkUnavailableRetryBtnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach are used, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params here. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_network_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // With one lookup, a failure always reports network_unavailable_retry_btn_tv.
    missingId: {
      id = R.id.network_unavailable_retry_btn_tv;
      TextView networkUnavailableRetryBtnTv = rootView.findViewById(id);
      if (networkUnavailableRetryBtnTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogNetworkUnavailableBinding((RelativeLayout) rootView,
          networkUnavailableRetryBtnTv);
    }
    // Resolves id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
