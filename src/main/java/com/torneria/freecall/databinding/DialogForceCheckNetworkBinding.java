/*
 * Binds the dialog_force_check_network layout, whose LinearLayout root must contain one
 * TextSwitcher. inflate creates the view tree and passes it to bind, which looks up the switcher
 * by id and builds the binding through the private constructor. If the switcher is absent, bind
 * throws a NullPointerException that names the id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogForceCheckNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher forceCheckConnectionSwitcher;

  private DialogForceCheckNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextSwitcher forceCheckConnectionSwitcher) {
    this.rootView = rootView;
    this.forceCheckConnectionSwitcher = forceCheckConnectionSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceCheckNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceCheckNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; passing true for attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_force_check_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceCheckNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The only required child, so this lookup alone decides between returning a binding and
      // throwing.
      id = R.id.force_check_connection_switcher;
      TextSwitcher forceCheckConnectionSwitcher = rootView.findViewById(id);
      if (forceCheckConnectionSwitcher == null) {
        break missingId;
      }

      return new DialogForceCheckNetworkBinding((LinearLayout) rootView,
          forceCheckConnectionSwitcher);
    }
    // id is still the switcher's id here, and getResourceName turns it into a readable name such
    // as one ending in id/force_check_connection_switcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
