/*
 * Gives typed access to the views of the fragment_contact_fav layout, which holds an AdView in its
 * own container, a contact RecyclerView, a loading layout, an empty-state layout, a
 * YoloWaveSideBar and an add-favorite TextView under a RelativeLayout root. inflate builds the
 * tree and bind resolves every id in a fixed order. bind then either returns the immutable holder
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.LoadingLayout;
import com.torneria.freecall.contact.widget.YoloWaveSideBar;
import com.google.android.gms.ads.AdView;

public final class FragmentContactFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other field here; a layout without this ad view cannot be bound at all.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final LoadingLayout contactLoadingView;

  @NonNull
  public final LinearLayout contactMainContainer;

  @NonNull
  public final LinearLayout llContactEmpty;

  @NonNull
  public final YoloWaveSideBar sideBar;

  @NonNull
  public final TextView tvContactAddFavorite;

  private FragmentContactFavBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adViewContainer, @NonNull RecyclerView contactList,
      @NonNull LoadingLayout contactLoadingView, @NonNull LinearLayout contactMainContainer,
      @NonNull LinearLayout llContactEmpty, @NonNull YoloWaveSideBar sideBar,
      @NonNull TextView tvContactAddFavorite) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.contactList = contactList;
    this.contactLoadingView = contactLoadingView;
    this.contactMainContainer = contactMainContainer;
    this.llContactEmpty = llContactEmpty;
    this.sideBar = sideBar;
    this.tvContactAddFavorite = tvContactAddFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved and the tree
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; attaching follows only
    // when asked, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contact_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFavBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Each lookup first records its id, so a break leaves id at the failing view; e.g. if the ad
    // view and its container are present but the contact list is not, the message names
    // contact_list.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView_container;
      RelativeLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = rootView.findViewById(id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_loading_view;
      LoadingLayout contactLoadingView = rootView.findViewById(id);
      if (contactLoadingView == null) {
        break missingId;
      }

      id = R.id.contact_main_container;
      LinearLayout contactMainContainer = rootView.findViewById(id);
      if (contactMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_empty;
      LinearLayout llContactEmpty = rootView.findViewById(id);
      if (llContactEmpty == null) {
        break missingId;
      }

      id = R.id.side_bar;
      YoloWaveSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_favorite;
      TextView tvContactAddFavorite = rootView.findViewById(id);
      if (tvContactAddFavorite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type gives a
      // ClassCastException rather than the missing-view message.
      return new FragmentContactFavBinding((RelativeLayout) rootView, adView, adViewContainer,
          contactList, contactLoadingView, contactMainContainer, llContactEmpty, sideBar,
          tvContactAddFavorite);
    }
    // getResourceName turns the failing id into its readable name, so the thrown message states
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
