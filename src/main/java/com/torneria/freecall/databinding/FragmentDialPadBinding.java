/*
 * Gives typed access to the seven views of the fragment_dial_pad layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind looks the views up in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first missing id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.call.widget.DialNumberInputView;
import com.torneria.freecall.call.widget.DialPadView;
import com.torneria.freecall.call.widget.DialRegionView;

/**
 * The constructor is private, so every instance comes from bind and has all fields non-null.
 */
public final class FragmentDialPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToContactsBtn;

  @NonNull
  public final ImageView addToContactsBtnIcon;

  @NonNull
  public final DialPadView callDialPadView;

  /**
   * Typed as a plain View, so any view class placed under dial_pad_divider satisfies the lookup.
   */
  @NonNull
  public final View dialPadDivider;

  @NonNull
  public final LinearLayout enterCallLinearLayout;

  @NonNull
  public final DialNumberInputView numberInputView;

  @NonNull
  public final DialRegionView regionCodeView;

  private FragmentDialPadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToContactsBtn, @NonNull ImageView addToContactsBtnIcon,
      @NonNull DialPadView callDialPadView, @NonNull View dialPadDivider,
      @NonNull LinearLayout enterCallLinearLayout, @NonNull DialNumberInputView numberInputView,
      @NonNull DialRegionView regionCodeView) {
    this.rootView = rootView;
    this.addToContactsBtn = addToContactsBtn;
    this.addToContactsBtnIcon = addToContactsBtnIcon;
    this.callDialPadView = callDialPadView;
    this.dialPadDivider = dialPadDivider;
    this.enterCallLinearLayout = enterCallLinearLayout;
    this.numberInputView = numberInputView;
    this.regionCodeView = regionCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, which leaves the root detached and its layout attributes not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the bound root and
    // the attached root the same object; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dial_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialPadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed id. For example, if
    // call_dial_pad_view is missing, the message names it and dial_pad_divider and the later views
    // are never checked.
    missingId: {
      id = R.id.add_to_contacts_btn;
      LinearLayout addToContactsBtn = rootView.findViewById(id);
      if (addToContactsBtn == null) {
        break missingId;
      }

      id = R.id.add_to_contacts_btn_icon;
      ImageView addToContactsBtnIcon = rootView.findViewById(id);
      if (addToContactsBtnIcon == null) {
        break missingId;
      }

      id = R.id.call_dial_pad_view;
      DialPadView callDialPadView = rootView.findViewById(id);
      if (callDialPadView == null) {
        break missingId;
      }

      id = R.id.dial_pad_divider;
      View dialPadDivider = rootView.findViewById(id);
      if (dialPadDivider == null) {
        break missingId;
      }

      id = R.id.enter_call_linearLayout;
      LinearLayout enterCallLinearLayout = rootView.findViewById(id);
      if (enterCallLinearLayout == null) {
        break missingId;
      }

      id = R.id.number_input_view;
      DialNumberInputView numberInputView = rootView.findViewById(id);
      if (numberInputView == null) {
        break missingId;
      }

      id = R.id.region_code_view;
      DialRegionView regionCodeView = rootView.findViewById(id);
      if (regionCodeView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentDialPadBinding((LinearLayout) rootView, addToContactsBtn,
          addToContactsBtnIcon, callDialPadView, dialPadDivider, enterCallLinearLayout,
          numberInputView, regionCodeView);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
