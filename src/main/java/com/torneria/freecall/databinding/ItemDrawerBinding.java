/*
 * Wraps the drawer item layout, exposing an icon ImageView and a text TextView under a
 * RelativeLayout root. inflate builds the tree without attaching and passes it to bind. bind finds
 * both children by id and returns the binding, or throws naming the first one missing.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDrawerItemImageView;

  @NonNull
  public final TextView textDrawerItemTextView;

  private ItemDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDrawerItemImageView, @NonNull TextView textDrawerItemTextView) {
    this.rootView = rootView;
    this.iconDrawerItemImageView = iconDrawerItemImageView;
    this.textDrawerItemTextView = textDrawerItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. attachToParent true needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The icon is checked before the text, so if both are absent only icon_drawer_item_imageView
      // appears in the error.
      id = R.id.icon_drawer_item_imageView;
      ImageView iconDrawerItemImageView = rootView.findViewById(id);
      if (iconDrawerItemImageView == null) {
        break missingId;
      }

      id = R.id.text_drawer_item_textView;
      TextView textDrawerItemTextView = rootView.findViewById(id);
      if (textDrawerItemTextView == null) {
        break missingId;
      }

      return new ItemDrawerBinding((RelativeLayout) rootView, iconDrawerItemImageView,
          textDrawerItemTextView);
    }
    // getResourceName gives the full resource name for id, which still holds the id that failed
    // when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
