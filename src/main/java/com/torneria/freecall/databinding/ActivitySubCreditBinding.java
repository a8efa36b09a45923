/*
 * Wraps the sub-credit layout, whose only exposed view is its root ConstraintLayout, so bind
 * performs no ID lookups and cannot fail because of a missing child.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivitySubCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreditCatSeat;

  private ActivitySubCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditCatSeat) {
    this.rootView = rootView;
    this.clCreditCatSeat = clCreditCatSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCreditBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a NullPointerException whose message is
    // rootView; the other bind methods here instead fail on their first findViewById call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clCreditCatSeat is the root itself, so it and getRoot return the same object; a root that is
    // not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout clCreditCatSeat = (ConstraintLayout) rootView;

    return new ActivitySubCreditBinding((ConstraintLayout) rootView, clCreditCatSeat);
  }
}
