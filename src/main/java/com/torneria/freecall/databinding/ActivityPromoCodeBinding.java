/*
 * Wraps the activity_promo_code layout in an object that holds its RelativeLayout root and ten
 * child views fetched by id. inflate builds the view tree, attaches it to a parent if asked, and
 * passes it to bind. bind resolves the children in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. Instances are created only
 * through bind, and their fields never change after construction.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyPromoRelativeLayout;

  @NonNull
  public final TextView applyPromoTextView;

  @NonNull
  public final TextView codePromoCodeTextView;

  @NonNull
  public final RelativeLayout copyPromoCodeRelativeLayout;

  @NonNull
  public final EditText enterPromoCodeEditText;

  @NonNull
  public final LinearLayout enterPromoCodeLinearLayout;

  @NonNull
  public final LinearLayout headPromoCodeLinearLayout;

  @NonNull
  public final RelativeLayout invitePromoCodeRelativeLayout;

  @NonNull
  public final RelativeLayout scrollPromoCodeRelativeLayout;

  @NonNull
  public final TextView tvInviteInfo;

  private ActivityPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyPromoRelativeLayout, @NonNull TextView applyPromoTextView,
      @NonNull TextView codePromoCodeTextView,
      @NonNull RelativeLayout copyPromoCodeRelativeLayout, @NonNull EditText enterPromoCodeEditText,
      @NonNull LinearLayout enterPromoCodeLinearLayout,
      @NonNull LinearLayout headPromoCodeLinearLayout,
      @NonNull RelativeLayout invitePromoCodeRelativeLayout,
      @NonNull RelativeLayout scrollPromoCodeRelativeLayout, @NonNull TextView tvInviteInfo) {
    this.rootView = rootView;
    this.applyPromoRelativeLayout = applyPromoRelativeLayout;
    this.applyPromoTextView = applyPromoTextView;
    this.codePromoCodeTextView = codePromoCodeTextView;
    this.copyPromoCodeRelativeLayout = copyPromoCodeRelativeLayout;
    this.enterPromoCodeEditText = enterPromoCodeEditText;
    this.enterPromoCodeLinearLayout = enterPromoCodeLinearLayout;
    this.headPromoCodeLinearLayout = headPromoCodeLinearLayout;
    this.invitePromoCodeRelativeLayout = invitePromoCodeRelativeLayout;
    this.scrollPromoCodeRelativeLayout = scrollPromoCodeRelativeLayout;
    this.tvInviteInfo = tvInviteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only supplies layout params,
    // and adding the view below keeps root as the inflated view rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    // Reaching the return means all ten lookups succeeded. Any break skips the return and falls to
    // the throw with id still set to the failed lookup. For example, if
    // copy_promo_code_relativeLayout is missing, the three lookups before it succeed, the four
    // after it are never tried, and the message names copy_promo_code_relativeLayout.
    missingId: {
      id = R.id.apply_promo_relativeLayout;
      RelativeLayout applyPromoRelativeLayout = rootView.findViewById(id);
      if (applyPromoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.apply_promo_textView;
      TextView applyPromoTextView = rootView.findViewById(id);
      if (applyPromoTextView == null) {
        break missingId;
      }

      id = R.id.code_promo_code_textView;
      TextView codePromoCodeTextView = rootView.findViewById(id);
      if (codePromoCodeTextView == null) {
        break missingId;
      }

      id = R.id.copy_promo_code_relativeLayout;
      RelativeLayout copyPromoCodeRelativeLayout = rootView.findViewById(id);
      if (copyPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_editText;
      // If the view under this id is not an EditText, the assignment throws ClassCastException
      // instead of breaking out.
      EditText enterPromoCodeEditText = rootView.findViewById(id);
      if (enterPromoCodeEditText == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_linearLayout;
      LinearLayout enterPromoCodeLinearLayout = rootView.findViewById(id);
      if (enterPromoCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.head_promo_code_linearLayout;
      LinearLayout headPromoCodeLinearLayout = rootView.findViewById(id);
      if (headPromoCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.invite_promo_code_relativeLayout;
      RelativeLayout invitePromoCodeRelativeLayout = rootView.findViewById(id);
      if (invitePromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_promo_code_relativeLayout;
      RelativeLayout scrollPromoCodeRelativeLayout = rootView.findViewById(id);
      if (scrollPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_info;
      TextView tvInviteInfo = rootView.findViewById(id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout; the other
      // arguments follow the constructor's order.
      return new ActivityPromoCodeBinding((RelativeLayout) rootView, applyPromoRelativeLayout,
          applyPromoTextView, codePromoCodeTextView, copyPromoCodeRelativeLayout,
          enterPromoCodeEditText, enterPromoCodeLinearLayout, headPromoCodeLinearLayout,
          invitePromoCodeRelativeLayout, scrollPromoCodeRelativeLayout, tvInviteInfo);
    }
    // getResourceName turns the failed id into package:type/entry form, so the message ends in the
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
