/*
 * Wraps the share screen layout, whose root is a ScrollView, and exposes three of its children: a
 * back image, a grid and a title text. inflate creates the views and passes them to bind, which
 * looks up each child by ID and either builds the holder or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.CustomGridView;
import com.torneria.freecall.base.widget.RtlImageView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RtlImageView backImageView;

  @NonNull
  public final CustomGridView shareShareGrid;

  @NonNull
  public final TextView titleShareTextView;

  /**
   * Reachable only through bind, so all three fields are non-null once an instance exists.
   */
  private ActivityShareBinding(@NonNull ScrollView rootView, @NonNull RtlImageView backImageView,
      @NonNull CustomGridView shareShareGrid, @NonNull TextView titleShareTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.shareShareGrid = shareShareGrid;
    this.titleShareTextView = titleShareTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind always receives the
    // inflated ScrollView and not the parent; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.back_imageView;
      RtlImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.share_share_grid;
      CustomGridView shareShareGrid = rootView.findViewById(id);
      if (shareShareGrid == null) {
        break missingId;
      }

      id = R.id.title_share_textView;
      TextView titleShareTextView = rootView.findViewById(id);
      if (titleShareTextView == null) {
        break missingId;
      }

      // rootView must actually be a ScrollView, or this cast throws ClassCastException.
      return new ActivityShareBinding((ScrollView) rootView, backImageView, shareShareGrid,
          titleShareTextView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
