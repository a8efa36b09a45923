/*
 * Gives typed access to the fragment_result_share layout, whose RelativeLayout root must contain a
 * TextView with id result_share_action_btn. The inflate overloads inflate the layout and call
 * bind. bind returns a binding holding both views or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentResultShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultShareActionBtn;

  private FragmentResultShareBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view the layout root that
    // bind casts. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_share_action_btn;
      TextView resultShareActionBtn = rootView.findViewById(id);
      if (resultShareActionBtn == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentResultShareBinding((RelativeLayout) rootView, resultShareActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
