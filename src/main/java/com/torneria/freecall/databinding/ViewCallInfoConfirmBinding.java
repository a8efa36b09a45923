/*
 * Wraps the inflated view_call_info_confirm layout in an object whose public final fields point
 * straight at its child views, so callers look each child up once instead of calling findViewById
 * again and again. Both inflate overloads build the view tree and pass its root to bind, and bind
 * is the only caller of the private constructor. bind looks up every required id in a fixed order.
 * It either returns a binding with every field set or throws an exception naming the first id it
 * could not find, so no binding ever holds a null view.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.shadowlib.ShadowView;
import com.torneria.freecall.call.widget.CallConfirmRegionView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.suke.widget.SwitchButton;

/**
 * Instances never change: every reference is set once in the constructor and no method reassigns
 * it, so one binding can be kept for as long as the view tree it was bound to.
 */
public final class ViewCallInfoConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed through getRoot as a FrameLayout; bind
   * casts the passed root to this type only after all child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressCallConfirmTextView;

  @NonNull
  public final TextView callConfirmCreditInsufficientView;

  @NonNull
  public final CallConfirmRegionView callConfirmRegionView;

  @NonNull
  public final ImageView cancelCallConfirmImageView;

  @NonNull
  public final ImageView confirmCallConfirmImageView;

  @NonNull
  public final RelativeLayout confirmCallConfirmRelativeLayout;

  @NonNull
  public final ImageView contactCallConfirmImageView;

  @NonNull
  public final TextView dateCallConfirmTextView;

  @NonNull
  public final TextView durationCallConfirmTextView;

  @NonNull
  public final ImageView editPhoneCallConfirmImageView;

  @NonNull
  public final LinearLayout errorCallConfirmLinearLayout;

  @NonNull
  public final SwitchButton hdLineSwitch;

  @NonNull
  public final TextView hdLineSwitchDescription;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llHdLine;

  @NonNull
  public final LinearLayout loadSuccessCallConfirmLinearLayout;

  @NonNull
  public final ProgressWheel loadingCallConfirmProgressWheel;

  @NonNull
  public final TextView nicknameCallConfirmTextView;

  @NonNull
  public final LinearLayout phoneCallConfirmLinearLayout;

  @NonNull
  public final TextView phoneNumberCallConfirmTextView;

  @NonNull
  public final ConstraintLayout promptCallConfirmLinearLayout;

  @NonNull
  public final TextView rateCallConfirmTextView;

  @NonNull
  public final ShadowView rateCallingCardView;

  @NonNull
  public final TextView timeCallConfirmTextView;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final View viewCallInfoDivider;

  /**
   * Private, so the null checks in bind cannot be bypassed; arguments arrive in field declaration
   * order and are stored without further checks.
   */
  private ViewCallInfoConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressCallConfirmTextView,
      @NonNull TextView callConfirmCreditInsufficientView,
      @NonNull CallConfirmRegionView callConfirmRegionView,
      @NonNull ImageView cancelCallConfirmImageView, @NonNull ImageView confirmCallConfirmImageView,
      @NonNull RelativeLayout confirmCallConfirmRelativeLayout,
      @NonNull ImageView contactCallConfirmImageView, @NonNull TextView dateCallConfirmTextView,
      @NonNull TextView durationCallConfirmTextView,
      @NonNull ImageView editPhoneCallConfirmImageView,
      @NonNull LinearLayout errorCallConfirmLinearLayout, @NonNull SwitchButton hdLineSwitch,
      @NonNull TextView hdLineSwitchDescription, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llHdLine, @NonNull LinearLayout loadSuccessCallConfirmLinearLayout,
      @NonNull ProgressWheel loadingCallConfirmProgressWheel,
      @NonNull TextView nicknameCallConfirmTextView,
      @NonNull LinearLayout phoneCallConfirmLinearLayout,
      @NonNull TextView phoneNumberCallConfirmTextView,
      @NonNull ConstraintLayout promptCallConfirmLinearLayout,
      @NonNull TextView rateCallConfirmTextView, @NonNull ShadowView rateCallingCardView,
      @NonNull TextView timeCallConfirmTextView, @NonNull TextView tvDurationUnit,
      @NonNull View viewCallInfoDivider) {
    this.rootView = rootView;
    this.addressCallConfirmTextView = addressCallConfirmTextView;
    this.callConfirmCreditInsufficientView = callConfirmCreditInsufficientView;
    this.callConfirmRegionView = callConfirmRegionView;
    this.cancelCallConfirmImageView = cancelCallConfirmImageView;
    this.confirmCallConfirmImageView = confirmCallConfirmImageView;
    this.confirmCallConfirmRelativeLayout = confirmCallConfirmRelativeLayout;
    this.contactCallConfirmImageView = contactCallConfirmImageView;
    this.dateCallConfirmTextView = dateCallConfirmTextView;
    this.durationCallConfirmTextView = durationCallConfirmTextView;
    this.editPhoneCallConfirmImageView = editPhoneCallConfirmImageView;
    this.errorCallConfirmLinearLayout = errorCallConfirmLinearLayout;
    this.hdLineSwitch = hdLineSwitch;
    this.hdLineSwitchDescription = hdLineSwitchDescription;
    this.llCost = llCost;
    this.llHdLine = llHdLine;
    this.loadSuccessCallConfirmLinearLayout = loadSuccessCallConfirmLinearLayout;
    this.loadingCallConfirmProgressWheel = loadingCallConfirmProgressWheel;
    this.nicknameCallConfirmTextView = nicknameCallConfirmTextView;
    this.phoneCallConfirmLinearLayout = phoneCallConfirmLinearLayout;
    this.phoneNumberCallConfirmTextView = phoneNumberCallConfirmTextView;
    this.promptCallConfirmLinearLayout = promptCallConfirmLinearLayout;
    this.rateCallConfirmTextView = rateCallConfirmTextView;
    this.rateCallingCardView = rateCallingCardView;
    this.timeCallConfirmTextView = timeCallConfirmTextView;
    this.tvDurationUnit = tvDurationUnit;
    this.viewCallInfoDivider = viewCallInfoDivider;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into LayoutParams;
   * use the three-argument overload when the container is known.
   */
  @NonNull
  public static ViewCallInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static ViewCallInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams for the root, and attach is
    // always false: attaching here would return the parent instead of the layout root, and bind
    // would be given the wrong view.
    View root = inflater.inflate(R.layout.view_call_info_confirm, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards keeps the LayoutParams built above, and root still points at
      // the layout's own top view.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it contains every id below
   * and its root is a FrameLayout; otherwise it throws.
   */
  @NonNull
  public static ViewCallInfoConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the error path below it,
    // and the only normal way out is the return at its end.
    missingId: {
      // id is assigned before each findViewById so the error path reports exactly this lookup;
      // assigning it after the call would report the previous id instead.
      id = R.id.address_call_confirm_textView;
      TextView addressCallConfirmTextView = rootView.findViewById(id);
      if (addressCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.call_confirm_credit_insufficient_view;
      TextView callConfirmCreditInsufficientView = rootView.findViewById(id);
      if (callConfirmCreditInsufficientView == null) {
        break missingId;
      }

      // Worked case: if the layout lacks call_confirm_region_view, the first two lookups succeed,
      // id is set here, the lookup returns null and the break carries this id to the error path,
      // so later ids are never checked.
      id = R.id.call_confirm_region_view;
      // findViewById is generic, so a view with this id but of an incompatible class fails with
      // ClassCastException at this assignment, before the null check runs.
      CallConfirmRegionView callConfirmRegionView = rootView.findViewById(id);
      if (callConfirmRegionView == null) {
        break missingId;
      }

      id = R.id.cancel_call_confirm_imageView;
      ImageView cancelCallConfirmImageView = rootView.findViewById(id);
      if (cancelCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.confirm_call_confirm_imageView;
      ImageView confirmCallConfirmImageView = rootView.findViewById(id);
      if (confirmCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.confirm_call_confirm_relativeLayout;
      RelativeLayout confirmCallConfirmRelativeLayout = rootView.findViewById(id);
      if (confirmCallConfirmRelativeLayout == null) {
        break missingId;
      }

      id = R.id.contact_call_confirm_imageView;
      ImageView contactCallConfirmImageView = rootView.findViewById(id);
      if (contactCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.date_call_confirm_textView;
      TextView dateCallConfirmTextView = rootView.findViewById(id);
      if (dateCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.duration_call_confirm_textView;
      TextView durationCallConfirmTextView = rootView.findViewById(id);
      if (durationCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.edit_phone_call_confirm_imageView;
      ImageView editPhoneCallConfirmImageView = rootView.findViewById(id);
      if (editPhoneCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.error_call_confirm_linearLayout;
      LinearLayout errorCallConfirmLinearLayout = rootView.findViewById(id);
      if (errorCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.hd_line_switch;
      SwitchButton hdLineSwitch = rootView.findViewById(id);
      if (hdLineSwitch == null) {
        break missingId;
      }

      id = R.id.hd_line_switch_description;
      TextView hdLineSwitchDescription = rootView.findViewById(id);
      if (hdLineSwitchDescription == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = rootView.findViewById(id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_hd_line;
      LinearLayout llHdLine = rootView.findViewById(id);
      if (llHdLine == null) {
        break missingId;
      }

      id = R.id.load_success_call_confirm_linearLayout;
      LinearLayout loadSuccessCallConfirmLinearLayout = rootView.findViewById(id);
      if (loadSuccessCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.loading_call_confirm_progressWheel;
      ProgressWheel loadingCallConfirmProgressWheel = rootView.findViewById(id);
      if (loadingCallConfirmProgressWheel == null) {
        break missingId;
      }

      id = R.id.nickname_call_confirm_textView;
      TextView nicknameCallConfirmTextView = rootView.findViewById(id);
      if (nicknameCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.phone_call_confirm_linearLayout;
      LinearLayout phoneCallConfirmLinearLayout = rootView.findViewById(id);
      if (phoneCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_call_confirm_textView;
      TextView phoneNumberCallConfirmTextView = rootView.findViewById(id);
      if (phoneNumberCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.prompt_call_confirm_linearLayout;
      ConstraintLayout promptCallConfirmLinearLayout = rootView.findViewById(id);
      if (promptCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.rate_call_confirm_textView;
      TextView rateCallConfirmTextView = rootView.findViewById(id);
      if (rateCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.rate_calling_cardView;
      ShadowView rateCallingCardView = rootView.findViewById(id);
      if (rateCallingCardView == null) {
        break missingId;
      }

      id = R.id.time_call_confirm_textView;
      TextView timeCallConfirmTextView = rootView.findViewById(id);
      if (timeCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = rootView.findViewById(id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes the check.
      id = R.id.view_call_info_divider;
      View viewCallInfoDivider = rootView.findViewById(id);
      if (viewCallInfoDivider == null) {
        break missingId;
      }

      // All lookups have succeeded here; the cast requires the root itself to be a FrameLayout and
      // throws ClassCastException otherwise, which is a different failure from a missing child id.
      return new ViewCallInfoConfirmBinding((FrameLayout) rootView, addressCallConfirmTextView,
          callConfirmCreditInsufficientView, callConfirmRegionView, cancelCallConfirmImageView,
          confirmCallConfirmImageView, confirmCallConfirmRelativeLayout,
          contactCallConfirmImageView, dateCallConfirmTextView, durationCallConfirmTextView,
          editPhoneCallConfirmImageView, errorCallConfirmLinearLayout, hdLineSwitch,
          hdLineSwitchDescription, llCost, llHdLine, loadSuccessCallConfirmLinearLayout,
          loadingCallConfirmProgressWheel, nicknameCallConfirmTextView, phoneCallConfirmLinearLayout,
          phoneNumberCallConfirmTextView, promptCallConfirmLinearLayout, rateCallConfirmTextView,
          rateCallingCardView, timeCallConfirmTextView, tvDurationUnit, viewCallInfoDivider);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; once that view is present, a later
    // missing one can surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
