/*
 * Holds typed references for the result screen shown after dialing on the high-quality line. These
 * are a confirm image, two rate description labels and a redial control. inflate builds the layout
 * and forwards its root to bind. bind checks each of the four children in order and throws naming
 * the first missing id. The root must be a RelativeLayout, which is cast only when the holder is
 * constructed.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class FragmentResultDialHqLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmCallConfirmImageView;

  @NonNull
  public final TextView fragmentResultDialHqLineHqRateDes;

  @NonNull
  public final TextView fragmentResultDialHqLineOrdinaryRateDes;

  /**
   * A LinearLayout rather than a button class, so any click handling has to be set on the layout
   * container itself.
   */
  @NonNull
  public final LinearLayout fragmentResultDialHqLineRedialBtn;

  /**
   * Private; instances exist only through bind, so every stored reference has passed a null check.
   */
  private FragmentResultDialHqLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmCallConfirmImageView,
      @NonNull TextView fragmentResultDialHqLineHqRateDes,
      @NonNull TextView fragmentResultDialHqLineOrdinaryRateDes,
      @NonNull LinearLayout fragmentResultDialHqLineRedialBtn) {
    this.rootView = rootView;
    this.confirmCallConfirmImageView = confirmCallConfirmImageView;
    this.fragmentResultDialHqLineHqRateDes = fragmentResultDialHqLineHqRateDes;
    this.fragmentResultDialHqLineOrdinaryRateDes = fragmentResultDialHqLineOrdinaryRateDes;
    this.fragmentResultDialHqLineRedialBtn = fragmentResultDialHqLineRedialBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultDialHqLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false; the returned root is not placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultDialHqLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params during inflation; attachment waits for
    // the explicit addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result_dial_hq_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultDialHqLineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that lookup; for
    // example, a missing ordinary rate label reports
    // fragment_result_dial_hq_line_ordinary_rate_des even if the redial control is also absent.
    missingId: {
      id = R.id.confirm_call_confirm_imageView;
      ImageView confirmCallConfirmImageView = rootView.findViewById(id);
      if (confirmCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_hq_rate_des;
      // The target type comes from the assignment; a view with this id that is not a TextView
      // raises ClassCastException rather than the missing-view error.
      TextView fragmentResultDialHqLineHqRateDes = rootView.findViewById(id);
      if (fragmentResultDialHqLineHqRateDes == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_ordinary_rate_des;
      TextView fragmentResultDialHqLineOrdinaryRateDes = rootView.findViewById(id);
      if (fragmentResultDialHqLineOrdinaryRateDes == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_redial_btn;
      LinearLayout fragmentResultDialHqLineRedialBtn = rootView.findViewById(id);
      if (fragmentResultDialHqLineRedialBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast here throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentResultDialHqLineBinding((RelativeLayout) rootView,
          confirmCallConfirmImageView, fragmentResultDialHqLineHqRateDes,
          fragmentResultDialHqLineOrdinaryRateDes, fragmentResultDialHqLineRedialBtn);
    }
    // Reached only via break; getResourceName converts the id left by the failed lookup into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
