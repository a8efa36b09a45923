/*
 * Gives typed access to the fragment_result_prompt layout: a RelativeLayout root holding an
 * ImageView and two TextViews. The inflate overloads create the root and pass it to bind. bind
 * looks up the three children in the order img_prompt, result_prompt_action_btn, tv_prompt_desc
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentResultPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final TextView resultPromptActionBtn;

  @NonNull
  public final TextView tvPromptDesc;

  private FragmentResultPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrompt, @NonNull TextView resultPromptActionBtn,
      @NonNull TextView tvPromptDesc) {
    this.rootView = rootView;
    this.imgPrompt = imgPrompt;
    this.resultPromptActionBtn = resultPromptActionBtn;
    this.tvPromptDesc = tvPromptDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while keeping the returned view
    // the layout root. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_result_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_prompt;
      ImageView imgPrompt = rootView.findViewById(id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.result_prompt_action_btn;
      TextView resultPromptActionBtn = rootView.findViewById(id);
      if (resultPromptActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_prompt_desc;
      TextView tvPromptDesc = rootView.findViewById(id);
      if (tvPromptDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, so bind rejects a differently
      // typed root with ClassCastException.
      return new FragmentResultPromptBinding((RelativeLayout) rootView, imgPrompt,
          resultPromptActionBtn, tvPromptDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
