/*
 * Wraps the views of the fixed_bottom_navigation_item layout in one object with typed, non-null
 * fields, so callers reach the badge, Lottie badge, navigation badge, icon, icon container and
 * title without repeated lookups. Both inflate methods lead to bind, which resolves each child by
 * id against the root. bind builds the instance only after all of them are found, and otherwise
 * throws naming the first id that is missing. The container field and getRoot hold the same
 * FrameLayout.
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

public final class FixedBottomNavigationItemBinding implements ViewBinding {
  /**
   * The root of the inflated or bound hierarchy, returned by getRoot; it is final and set only
   * through the private constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fixedBottomBadge;

  @NonNull
  public final LottieAnimationView fixedBottomLottieBadge;

  @NonNull
  public final BadgeTextView fixedBottomNavigationBadge;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout fixedBottomNavigationContainer;

  @NonNull
  public final ImageView fixedBottomNavigationIcon;

  @NonNull
  public final FrameLayout fixedBottomNavigationIconContainer;

  @NonNull
  public final TextView fixedBottomNavigationTitle;

  private FixedBottomNavigationItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fixedBottomBadge, @NonNull LottieAnimationView fixedBottomLottieBadge,
      @NonNull BadgeTextView fixedBottomNavigationBadge,
      @NonNull FrameLayout fixedBottomNavigationContainer,
      @NonNull ImageView fixedBottomNavigationIcon,
      @NonNull FrameLayout fixedBottomNavigationIconContainer,
      @NonNull TextView fixedBottomNavigationTitle) {
    this.rootView = rootView;
    this.fixedBottomBadge = fixedBottomBadge;
    this.fixedBottomLottieBadge = fixedBottomLottieBadge;
    this.fixedBottomNavigationBadge = fixedBottomNavigationBadge;
    this.fixedBottomNavigationContainer = fixedBottomNavigationContainer;
    this.fixedBottomNavigationIcon = fixedBottomNavigationIcon;
    this.fixedBottomNavigationIconContainer = fixedBottomNavigationIconContainer;
    this.fixedBottomNavigationTitle = fixedBottomNavigationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
    // build layout params from; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment, when asked for, is done by addView below.
    // The parent is still passed so the inflater can build the root's layout params from it. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fixed_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedBottomNavigationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. For
    // example, if the icon is missing, the badge, Lottie badge and navigation badge have already
    // been found, and the message names fixed_bottom_navigation_icon even if the title is also
    // absent.
    missingId: {
      id = R.id.fixed_bottom_badge;
      ImageView fixedBottomBadge = rootView.findViewById(id);
      if (fixedBottomBadge == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_lottie_badge;
      LottieAnimationView fixedBottomLottieBadge = rootView.findViewById(id);
      if (fixedBottomLottieBadge == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_badge;
      BadgeTextView fixedBottomNavigationBadge = rootView.findViewById(id);
      if (fixedBottomNavigationBadge == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose root is not a FrameLayout throws
      // ClassCastException here, before the icon, icon container and title are checked.
      FrameLayout fixedBottomNavigationContainer = (FrameLayout) rootView;

      id = R.id.fixed_bottom_navigation_icon;
      ImageView fixedBottomNavigationIcon = rootView.findViewById(id);
      if (fixedBottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_icon_container;
      FrameLayout fixedBottomNavigationIconContainer = rootView.findViewById(id);
      if (fixedBottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_title;
      TextView fixedBottomNavigationTitle = rootView.findViewById(id);
      if (fixedBottomNavigationTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to FrameLayout again for the
      // private rootView field.
      return new FixedBottomNavigationItemBinding((FrameLayout) rootView, fixedBottomBadge,
          fixedBottomLottieBadge, fixedBottomNavigationBadge, fixedBottomNavigationContainer,
          fixedBottomNavigationIcon, fixedBottomNavigationIconContainer,
          fixedBottomNavigationTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; an exception is raised instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
