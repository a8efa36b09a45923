/*
 * Binds the dialog_bottom layout: a LinearLayout root holding three required TextViews looked up
 * by id. Both inflate overloads end in bind, which returns a full binding or throws naming the
 * first missing view.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteContact;

  @NonNull
  public final TextView editContact;

  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView deleteContact, @NonNull TextView editContact) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteContact = deleteContact;
    this.editContact = editContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; when attachToParent is true the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups go cancel, delete_contact, edit_contact; if the last two are both absent, only
      // delete_contact is named in the exception.
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_contact;
      TextView deleteContact = rootView.findViewById(id);
      if (deleteContact == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      TextView editContact = rootView.findViewById(id);
      if (editContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogBottomBinding((LinearLayout) rootView, cancel, deleteContact, editContact);
    }
    // Turns the id from the failed lookup into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
