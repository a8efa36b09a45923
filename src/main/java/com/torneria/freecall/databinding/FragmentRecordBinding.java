/*
 * Binds the call record screen's layout, rooted at a LinearLayout, to typed fields: an AdView and
 * its container, search and cancel icons, a search text field, two empty-state layouts, a loading
 * view and the record list. inflate creates the view tree and passes it to bind. bind resolves the
 * nine required children in a fixed order and only then casts the root and builds the immutable
 * holder. No field reuses the root, unlike layouts whose status container is the root itself.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.LoadingLayout;
import com.google.android.gms.ads.AdView;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ad banner view from the Google Mobile Ads library, found by id inside the layout like any
   * other child.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView cancelRecordImageView;

  /**
   * Two separate empty-state layouts are held, and each is checked independently in bind, so both
   * must exist in the layout.
   */
  @NonNull
  public final LinearLayout noRecordMissLinearLayout;

  @NonNull
  public final LinearLayout noRecordRecordLinearLayout;

  @NonNull
  public final LoadingLayout recordLoadingView;

  @NonNull
  public final RecyclerView recordRecordRecyclerView;

  @NonNull
  public final EditText searchRecordEditText;

  @NonNull
  public final ImageView searchRecordImageView;

  /**
   * Private constructor; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageView cancelRecordImageView,
      @NonNull LinearLayout noRecordMissLinearLayout,
      @NonNull LinearLayout noRecordRecordLinearLayout, @NonNull LoadingLayout recordLoadingView,
      @NonNull RecyclerView recordRecordRecyclerView, @NonNull EditText searchRecordEditText,
      @NonNull ImageView searchRecordImageView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.cancelRecordImageView = cancelRecordImageView;
    this.noRecordMissLinearLayout = noRecordMissLinearLayout;
    this.noRecordRecordLinearLayout = noRecordRecordLinearLayout;
    this.recordLoadingView = recordLoadingView;
    this.recordRecordRecyclerView = recordRecordRecyclerView;
    this.searchRecordEditText = searchRecordEditText;
    this.searchRecordImageView = searchRecordImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView below, so a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The first failing lookup ends the block, so later lookups never run; with both the AdView
    // and the search field missing, only the AdView id is reported.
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

      id = R.id.cancel_record_imageView;
      ImageView cancelRecordImageView = rootView.findViewById(id);
      if (cancelRecordImageView == null) {
        break missingId;
      }

      id = R.id.no_record_miss_linearLayout;
      LinearLayout noRecordMissLinearLayout = rootView.findViewById(id);
      if (noRecordMissLinearLayout == null) {
        break missingId;
      }

      id = R.id.no_record_record_linearLayout;
      LinearLayout noRecordRecordLinearLayout = rootView.findViewById(id);
      if (noRecordRecordLinearLayout == null) {
        break missingId;
      }

      id = R.id.record_loading_view;
      // LoadingLayout is the return type inferred from the assignment; a view with this id of
      // another class throws ClassCastException instead of breaking.
      LoadingLayout recordLoadingView = rootView.findViewById(id);
      if (recordLoadingView == null) {
        break missingId;
      }

      id = R.id.record_record_recyclerView;
      RecyclerView recordRecordRecyclerView = rootView.findViewById(id);
      if (recordRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_record_editText;
      EditText searchRecordEditText = rootView.findViewById(id);
      if (searchRecordEditText == null) {
        break missingId;
      }

      id = R.id.search_record_imageView;
      ImageView searchRecordImageView = rootView.findViewById(id);
      if (searchRecordImageView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, adView, adViewContainer,
          cancelRecordImageView, noRecordMissLinearLayout, noRecordRecordLinearLayout,
          recordLoadingView, recordRecordRecyclerView, searchRecordEditText, searchRecordImageView);
    }
    // Resolves the integer id held from the failed lookup to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
