/*
 * Gives typed access to the views of the fragment_credit layout, so callers do not have to look
 * each one up again. The two inflate methods build the tree from R.layout.fragment_credit and pass
 * its root to bind. Callers that inflated the tree some other way can call bind directly. bind
 * finds each required view by id in a fixed order and builds the binding only if all of them are
 * found; otherwise it throws, naming the first id that is missing. The root must be a ScrollView,
 * and every reference is set once and then kept for the life of the binding.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.YoloTextView;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.google.android.gms.ads.AdView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field of an
 * instance points to a view that bind actually found in the tree.
 */
public final class FragmentCreditBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind gets it by casting the view it was
   * handed, not by an id lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clCreditLuckyPoints;

  @NonNull
  public final ConstraintLayout clCreditTaskCenter;

  @NonNull
  public final LinearLayout creditBody;

  @NonNull
  public final CreditItemView creditItemCheckIn;

  @NonNull
  public final CreditItemView creditItemInvite;

  @NonNull
  public final CreditItemView creditItemLuckChest;

  @NonNull
  public final CreditItemView creditItemLuckSpin;

  @NonNull
  public final CreditItemView creditItemLuckVideo;

  @NonNull
  public final CreditItemView creditItemLuckyCard;

  @NonNull
  public final CreditItemView creditItemPurchase;

  @NonNull
  public final YoloTextView tvPointsTittle;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private FragmentCreditBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adViewContainer, @NonNull ConstraintLayout clCreditLuckyPoints,
      @NonNull ConstraintLayout clCreditTaskCenter, @NonNull LinearLayout creditBody,
      @NonNull CreditItemView creditItemCheckIn, @NonNull CreditItemView creditItemInvite,
      @NonNull CreditItemView creditItemLuckChest, @NonNull CreditItemView creditItemLuckSpin,
      @NonNull CreditItemView creditItemLuckVideo, @NonNull CreditItemView creditItemLuckyCard,
      @NonNull CreditItemView creditItemPurchase, @NonNull YoloTextView tvPointsTittle) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.clCreditLuckyPoints = clCreditLuckyPoints;
    this.clCreditTaskCenter = clCreditTaskCenter;
    this.creditBody = creditBody;
    this.creditItemCheckIn = creditItemCheckIn;
    this.creditItemInvite = creditItemInvite;
    this.creditItemLuckChest = creditItemLuckChest;
    this.creditItemLuckSpin = creditItemLuckSpin;
    this.creditItemLuckVideo = creditItemLuckVideo;
    this.creditItemLuckyCard = creditItemLuckyCard;
    this.creditItemPurchase = creditItemPurchase;
    this.tvPointsTittle = tvPointsTittle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the tree. A non-null parent still lets the root's
    // layout parameters be built for that container, and the attach step below adds the same root
    // that is then bound.
    View root = inflater.inflate(R.layout.fragment_credit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being searched for, so after a break it holds
    // exactly the id that failed. For example, if adView is found but adView_container is not, the
    // exception names adView_container and the remaining views are never searched.
    missingId: {
      id = R.id.adView;
      // findViewById also checks rootView itself, and assigning its result to the declared type
      // needs the view with that id to be of that class.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView_container;
      RelativeLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_credit_lucky_points;
      ConstraintLayout clCreditLuckyPoints = rootView.findViewById(id);
      if (clCreditLuckyPoints == null) {
        break missingId;
      }

      id = R.id.cl_credit_task_center;
      ConstraintLayout clCreditTaskCenter = rootView.findViewById(id);
      if (clCreditTaskCenter == null) {
        break missingId;
      }

      id = R.id.credit_body;
      LinearLayout creditBody = rootView.findViewById(id);
      if (creditBody == null) {
        break missingId;
      }

      id = R.id.credit_item_check_in;
      CreditItemView creditItemCheckIn = rootView.findViewById(id);
      if (creditItemCheckIn == null) {
        break missingId;
      }

      id = R.id.credit_item_invite;
      CreditItemView creditItemInvite = rootView.findViewById(id);
      if (creditItemInvite == null) {
        break missingId;
      }

      id = R.id.credit_item_luck_chest;
      CreditItemView creditItemLuckChest = rootView.findViewById(id);
      if (creditItemLuckChest == null) {
        break missingId;
      }

      id = R.id.credit_item_luck_spin;
      CreditItemView creditItemLuckSpin = rootView.findViewById(id);
      if (creditItemLuckSpin == null) {
        break missingId;
      }

      id = R.id.credit_item_luck_video;
      CreditItemView creditItemLuckVideo = rootView.findViewById(id);
      if (creditItemLuckVideo == null) {
        break missingId;
      }

      id = R.id.credit_item_lucky_card;
      CreditItemView creditItemLuckyCard = rootView.findViewById(id);
      if (creditItemLuckyCard == null) {
        break missingId;
      }

      id = R.id.credit_item_purchase;
      CreditItemView creditItemPurchase = rootView.findViewById(id);
      if (creditItemPurchase == null) {
        break missingId;
      }

      id = R.id.tv_points_tittle;
      YoloTextView tvPointsTittle = rootView.findViewById(id);
      if (tvPointsTittle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast needs rootView to be a
      // ScrollView; any other root fails here with a ClassCastException.
      return new FragmentCreditBinding((ScrollView) rootView, adView, adViewContainer,
          clCreditLuckyPoints, clCreditTaskCenter, creditBody, creditItemCheckIn, creditItemInvite,
          creditItemLuckChest, creditItemLuckSpin, creditItemLuckVideo, creditItemLuckyCard,
          creditItemPurchase, tvPointsTittle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
