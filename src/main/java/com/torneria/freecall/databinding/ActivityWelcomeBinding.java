/*
 * Binds the activity_welcome layout: a RelativeLayout root holding seven required views, namely a
 * CheckBox, three TextViews, two LinearLayouts and a ViewPager. inflate produces the root and
 * passes it to bind, which looks each view up by id in a fixed order and builds the binding only
 * when all seven are present; otherwise it throws naming the first one missing.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torneria.freecall.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout llLoginOption;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LinearLayout viewpagerIndicator;

  @NonNull
  public final TextView visitorLogin;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView agreement, @NonNull TextView hint, @NonNull LinearLayout llLoginOption,
      @NonNull ViewPager mainViewpager, @NonNull LinearLayout viewpagerIndicator,
      @NonNull TextView visitorLogin) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.hint = hint;
    this.llLoginOption = llLoginOption;
    this.mainViewpager = mainViewpager;
    this.viewpagerIndicator = viewpagerIndicator;
    this.visitorLogin = visitorLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching is done
    // by addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agree;
      // Lookups run in field order; if agree is found but both hint and visitor_login are missing,
      // the break happens at hint and only that name appears in the message.
      CheckBox agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ll_login_option;
      LinearLayout llLoginOption = rootView.findViewById(id);
      if (llLoginOption == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      LinearLayout viewpagerIndicator = rootView.findViewById(id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.visitor_login;
      // Last of the seven lookups; reaching the constructor call means every view was found.
      TextView visitorLogin = rootView.findViewById(id);
      if (visitorLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown here rather than the missing-view exception.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, agree, agreement, hint,
          llLoginOption, mainViewpager, viewpagerIndicator, visitorLogin);
    }
    // Converts the id left in id by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
