/*
 * Binds the three point views of the layout_loading_cat layout, typed only as View, under a
 * LinearLayout root. inflate creates the layout and delegates to bind, which finds the points in
 * order and throws on the first missing one, so every field of a built instance is non-null.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class LayoutLoadingCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on the three points unless they cast.
   */
  @NonNull
  public final View loadingPoint1;

  @NonNull
  public final View loadingPoint2;

  @NonNull
  public final View loadingPoint3;

  private LayoutLoadingCatBinding(@NonNull LinearLayout rootView, @NonNull View loadingPoint1,
      @NonNull View loadingPoint2, @NonNull View loadingPoint3) {
    this.rootView = rootView;
    this.loadingPoint1 = loadingPoint1;
    this.loadingPoint2 = loadingPoint2;
    this.loadingPoint3 = loadingPoint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_loading_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run point 1, 2, 3; if points 1 and 3 are both missing, only loading_point1 is
      // reported, since the block exits at the first null.
      id = R.id.loading_point1;
      View loadingPoint1 = rootView.findViewById(id);
      if (loadingPoint1 == null) {
        break missingId;
      }

      id = R.id.loading_point2;
      View loadingPoint2 = rootView.findViewById(id);
      if (loadingPoint2 == null) {
        break missingId;
      }

      id = R.id.loading_point3;
      View loadingPoint3 = rootView.findViewById(id);
      if (loadingPoint3 == null) {
        break missingId;
      }

      // The root is cast only after all three points are found, so a non-LinearLayout root with a
      // missing point reports the missing ID and never reaches this cast.
      return new LayoutLoadingCatBinding((LinearLayout) rootView, loadingPoint1, loadingPoint2,
          loadingPoint3);
    }
    // getResourceName turns the numeric id held at the break into its resource name for the
    // message; the failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
