/*
 * Binds the shifting_bottom_navigation_item layout: a FrameLayout root holding an icon inside its
 * own container, a title, and three badge views, namely an ImageView, a LottieAnimationView and a
 * BadgeTextView. inflate passes the inflated view to bind. bind resolves six ids in order, uses
 * the root itself for the container field, and then builds a binding whose references never
 * change. The first id that cannot be resolved ends the call with an exception naming it.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.ui.bottomnavigation.BadgeTextView;
import com.airbnb.lottie.LottieAnimationView;

public final class ShiftingBottomNavigationItemBinding implements ViewBinding {
  /**
   * rootView and shiftingBottomNavigationContainer refer to the same FrameLayout object, so
   * changes made through either one affect the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shiftingBottomBadge;

  @NonNull
  public final LottieAnimationView shiftingBottomLottieBadge;

  @NonNull
  public final BadgeTextView shiftingBottomNavigationBadge;

  /**
   * Not looked up by id; bind fills it from the root, so it is present whenever bind succeeds.
   */
  @NonNull
  public final FrameLayout shiftingBottomNavigationContainer;

  @NonNull
  public final ImageView shiftingBottomNavigationIcon;

  @NonNull
  public final FrameLayout shiftingBottomNavigationIconContainer;

  @NonNull
  public final TextView shiftingBottomNavigationTitle;

  /**
   * Private and unchecked; bind supplies the root twice, once as rootView and once as the
   * container.
   */
  private ShiftingBottomNavigationItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shiftingBottomBadge,
      @NonNull LottieAnimationView shiftingBottomLottieBadge,
      @NonNull BadgeTextView shiftingBottomNavigationBadge,
      @NonNull FrameLayout shiftingBottomNavigationContainer,
      @NonNull ImageView shiftingBottomNavigationIcon,
      @NonNull FrameLayout shiftingBottomNavigationIconContainer,
      @NonNull TextView shiftingBottomNavigationTitle) {
    this.rootView = rootView;
    this.shiftingBottomBadge = shiftingBottomBadge;
    this.shiftingBottomLottieBadge = shiftingBottomLottieBadge;
    this.shiftingBottomNavigationBadge = shiftingBottomNavigationBadge;
    this.shiftingBottomNavigationContainer = shiftingBottomNavigationContainer;
    this.shiftingBottomNavigationIcon = shiftingBottomNavigationIcon;
    this.shiftingBottomNavigationIconContainer = shiftingBottomNavigationIconContainer;
    this.shiftingBottomNavigationTitle = shiftingBottomNavigationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the item root's layout_ attributes are not applied; use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item root, not the parent, is passed to bind and
    // cast to FrameLayout.
    View root = inflater.inflate(R.layout.shifting_bottom_navigation_item, parent, false);
    // true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Six lookups can break out of this block; the container assignment between them uses no id
    // and never breaks out.
    missingId: {
      id = R.id.shifting_bottom_badge;
      ImageView shiftingBottomBadge = (ImageView) rootView.findViewById(id);
      if (shiftingBottomBadge == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_lottie_badge;
      // The layout must declare the Lottie animation view class, or a subclass of it, under this
      // id, or the cast throws ClassCastException.
      LottieAnimationView shiftingBottomLottieBadge = (LottieAnimationView) rootView.findViewById(id);
      if (shiftingBottomLottieBadge == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_badge;
      // A view of any other class with this id fails this cast with ClassCastException instead of
      // reaching the missing-view branch.
      BadgeTextView shiftingBottomNavigationBadge = (BadgeTextView) rootView.findViewById(id);
      if (shiftingBottomNavigationBadge == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout shiftingBottomNavigationContainer = (FrameLayout) rootView;

      id = R.id.shifting_bottom_navigation_icon;
      ImageView shiftingBottomNavigationIcon = (ImageView) rootView.findViewById(id);
      if (shiftingBottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_icon_container;
      FrameLayout shiftingBottomNavigationIconContainer = (FrameLayout) rootView.findViewById(id);
      if (shiftingBottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_title;
      TextView shiftingBottomNavigationTitle = (TextView) rootView.findViewById(id);
      if (shiftingBottomNavigationTitle == null) {
        break missingId;
      }

      // The same FrameLayout cast applies here as in the container step, so a root of any other
      // class fails before any badge lookup matters.
      return new ShiftingBottomNavigationItemBinding((FrameLayout) rootView, shiftingBottomBadge,
          shiftingBottomLottieBadge, shiftingBottomNavigationBadge, shiftingBottomNavigationContainer,
          shiftingBottomNavigationIcon, shiftingBottomNavigationIconContainer,
          shiftingBottomNavigationTitle);
    }
    // Example: if only the title is missing, id was last set to
    // R.id.shifting_bottom_navigation_title, so the message names that id; the container step
    // never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
