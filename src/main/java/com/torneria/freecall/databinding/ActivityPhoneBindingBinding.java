/*
 * Wraps the activity_phone_binding layout in an object that exposes its LinearLayout root and
 * seventeen child views. Both inflate overloads inflate the layout detached, add it to the parent
 * if asked, then hand the tree to bind. bind fetches each child by id in a fixed order, stops at
 * the first one that is absent, and throws with that id's resource name. A returned binding
 * therefore has every field set. The fields are final and assigned once in the private
 * constructor, so bind is the only way to create an instance.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityPhoneBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final ImageView closeBinding;

  /**
   * Typed as a plain View, so any widget that carries this id in the layout is accepted.
   */
  @NonNull
  public final View dividerBindPhonePwd;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout llBindPhonePwd;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordErrorHint;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneNumberErrorHint;

  @NonNull
  public final LinearLayout regionCodeInfo;

  @NonNull
  public final EditText regionIsdCode;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final LinearLayout regionNameInfo;

  @NonNull
  public final TextView sendSmsCode;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TextView smsCodeErrorHint;

  /**
   * Receives the root and every child after bind has resolved them, so no null reaches here. The
   * argument order follows the lookup order in bind.
   */
  private ActivityPhoneBindingBinding(@NonNull LinearLayout rootView, @NonNull TextView bindPhone,
      @NonNull ImageView closeBinding, @NonNull View dividerBindPhonePwd, @NonNull ImageView flag,
      @NonNull LinearLayout llBindPhonePwd, @NonNull EditText password,
      @NonNull TextView passwordErrorHint, @NonNull EditText phoneNumber,
      @NonNull TextView phoneNumberErrorHint, @NonNull LinearLayout regionCodeInfo,
      @NonNull EditText regionIsdCode, @NonNull TextView regionName,
      @NonNull LinearLayout regionNameInfo, @NonNull TextView sendSmsCode,
      @NonNull ImageView showPassword, @NonNull EditText smsCode,
      @NonNull TextView smsCodeErrorHint) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.closeBinding = closeBinding;
    this.dividerBindPhonePwd = dividerBindPhonePwd;
    this.flag = flag;
    this.llBindPhonePwd = llBindPhonePwd;
    this.password = password;
    this.passwordErrorHint = passwordErrorHint;
    this.phoneNumber = phoneNumber;
    this.phoneNumberErrorHint = phoneNumberErrorHint;
    this.regionCodeInfo = regionCodeInfo;
    this.regionIsdCode = regionIsdCode;
    this.regionName = regionName;
    this.regionNameInfo = regionNameInfo;
    this.sendSmsCode = sendSmsCode;
    this.showPassword = showPassword;
    this.smsCode = smsCode;
    this.smsCodeErrorHint = smsCodeErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent still supplies layout params, and
    // adding the view separately below keeps root as the inflated view, not the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_phone_binding, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so when a break fires it still holds the id that failed.
    // For example, if password is absent, bindPhone through llBindPhonePwd are found, the break
    // leaves id as R.id.password, and the message names password even if smsCode is missing too.
    missingId: {
      id = R.id.bind_phone;
      // findViewById searches rootView and its descendants. The generic result is cast to TextView
      // here, so a view of another type under this id throws ClassCastException rather than
      // breaking out.
      TextView bindPhone = rootView.findViewById(id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.close_binding;
      ImageView closeBinding = rootView.findViewById(id);
      if (closeBinding == null) {
        break missingId;
      }

      id = R.id.divider_bind_phone_pwd;
      View dividerBindPhonePwd = rootView.findViewById(id);
      if (dividerBindPhonePwd == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone_pwd;
      LinearLayout llBindPhonePwd = rootView.findViewById(id);
      if (llBindPhonePwd == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_error_hint;
      TextView passwordErrorHint = rootView.findViewById(id);
      if (passwordErrorHint == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error_hint;
      TextView phoneNumberErrorHint = rootView.findViewById(id);
      if (phoneNumberErrorHint == null) {
        break missingId;
      }

      id = R.id.region_code_info;
      LinearLayout regionCodeInfo = rootView.findViewById(id);
      if (regionCodeInfo == null) {
        break missingId;
      }

      id = R.id.region_isd_code;
      EditText regionIsdCode = rootView.findViewById(id);
      if (regionIsdCode == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = rootView.findViewById(id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.region_name_info;
      LinearLayout regionNameInfo = rootView.findViewById(id);
      if (regionNameInfo == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      TextView sendSmsCode = rootView.findViewById(id);
      if (sendSmsCode == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageView showPassword = rootView.findViewById(id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_error_hint;
      TextView smsCodeErrorHint = rootView.findViewById(id);
      if (smsCodeErrorHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPhoneBindingBinding((LinearLayout) rootView, bindPhone, closeBinding,
          dividerBindPhonePwd, flag, llBindPhonePwd, password, passwordErrorHint, phoneNumber,
          phoneNumberErrorHint, regionCodeInfo, regionIsdCode, regionName, regionNameInfo,
          sendSmsCode, showPassword, smsCode, smsCodeErrorHint);
    }
    // getResourceName returns the id in package:type/entry form, so the message ends in something
    // like id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
