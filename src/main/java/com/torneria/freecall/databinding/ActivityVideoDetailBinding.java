/*
 * Wraps the video detail layout, whose root is a RelativeLayout, and exposes a close image, an
 * AdsCountDownButton, a RecyclerView and a credit text view. Every instance comes from bind,
 * reached directly or through inflate. bind finds the four children by ID and throws a
 * NullPointerException naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.shortvideo.widget.AdsCountDownButton;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortVideoCloseBtn;

  @NonNull
  public final AdsCountDownButton shortVideoCountDownBtn;

  @NonNull
  public final RecyclerView shortVideoRecycler;

  @NonNull
  public final TextView tvCurrentVideoCredit;

  /**
   * Private, so a holder exists only after all four lookups have returned non-null views.
   */
  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortVideoCloseBtn, @NonNull AdsCountDownButton shortVideoCountDownBtn,
      @NonNull RecyclerView shortVideoRecycler, @NonNull TextView tvCurrentVideoCredit) {
    this.rootView = rootView;
    this.shortVideoCloseBtn = shortVideoCloseBtn;
    this.shortVideoCountDownBtn = shortVideoCountDownBtn;
    this.shortVideoRecycler = shortVideoRecycler;
    this.tvCurrentVideoCredit = tvCurrentVideoCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because bind needs the inflated RelativeLayout, and
    // attachToRoot true would return the parent instead. Callers passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.short_video_close_btn;
      ImageView shortVideoCloseBtn = rootView.findViewById(id);
      if (shortVideoCloseBtn == null) {
        break missingId;
      }

      id = R.id.short_video_count_down_btn;
      // The generic findViewById result is cast to AdsCountDownButton here, so the view with this
      // ID must be that type or a subclass of it, or ClassCastException is thrown.
      AdsCountDownButton shortVideoCountDownBtn = rootView.findViewById(id);
      if (shortVideoCountDownBtn == null) {
        break missingId;
      }

      id = R.id.short_video_recycler;
      RecyclerView shortVideoRecycler = rootView.findViewById(id);
      if (shortVideoRecycler == null) {
        break missingId;
      }

      id = R.id.tv_current_video_credit;
      TextView tvCurrentVideoCredit = rootView.findViewById(id);
      if (tvCurrentVideoCredit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, shortVideoCloseBtn,
          shortVideoCountDownBtn, shortVideoRecycler, tvCurrentVideoCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
