/*
 * Inflates or binds R.layout.view_contact_edit and holds its LinearLayout root, a LinearLayout, an
 * ImageView, an EditText and a DialRegionView as typed final fields. The inflate overloads feed
 * into bind, which checks four child ids in turn. bind constructs the holder only when all four
 * are found, and otherwise throws naming the first absent id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.call.widget.DialRegionView;

public final class ViewContactEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToContactsBtn;

  @NonNull
  public final ImageView addToContactsBtnIcon;

  @NonNull
  public final EditText etNumberInputView;

  /**
   * Refers to the same object as rootView. bind assigns the cast root here without any id lookup.
   */
  @NonNull
  public final LinearLayout inflatedStart;

  @NonNull
  public final DialRegionView regionCodeView;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each argument is
   * non-null.
   */
  private ViewContactEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToContactsBtn, @NonNull ImageView addToContactsBtnIcon,
      @NonNull EditText etNumberInputView, @NonNull LinearLayout inflatedStart,
      @NonNull DialRegionView regionCodeView) {
    this.rootView = rootView;
    this.addToContactsBtn = addToContactsBtn;
    this.addToContactsBtnIcon = addToContactsBtnIcon;
    this.etNumberInputView = etNumberInputView;
    this.inflatedStart = inflatedStart;
    this.regionCodeView = regionCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater generates no parent layout params for the root
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. attachToParent true requires a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.view_contact_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactEditBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the id just searched, so the
    // message names the first missing child in this order.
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

      id = R.id.et_number_input_view;
      EditText etNumberInputView = rootView.findViewById(id);
      if (etNumberInputView == null) {
        break missingId;
      }

      // The root itself fills this field, so no id check happens here and id keeps the
      // et_number_input_view value. A root that is not a LinearLayout throws ClassCastException at
      // this cast, before region_code_view is looked up.
      LinearLayout inflatedStart = (LinearLayout) rootView;

      id = R.id.region_code_view;
      DialRegionView regionCodeView = rootView.findViewById(id);
      if (regionCodeView == null) {
        break missingId;
      }

      return new ViewContactEditBinding((LinearLayout) rootView, addToContactsBtn,
          addToContactsBtnIcon, etNumberInputView, inflatedStart, regionCodeView);
    }
    // Reached only through a break. getResourceName turns the last-assigned id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
