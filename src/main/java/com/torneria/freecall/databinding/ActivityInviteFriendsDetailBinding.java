/*
 * Binds the invite-rules detail screen to four required views under a ScrollView root. Both
 * inflate overloads delegate to bind, which checks the IDs in order and throws a
 * NullPointerException naming the first one that is absent. A successful bind returns an instance
 * whose fields are fixed from then on.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class ActivityInviteFriendsDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llDetailRule1;

  @NonNull
  public final LinearLayout llDetailRule2;

  @NonNull
  public final LinearLayout llInviteRules;

  @NonNull
  public final TextView tvInviteLimitDesc;

  /**
   * Private: the only path to an instance is bind, after all four lookups succeed. The argument
   * order must match the call at the end of bind.
   */
  private ActivityInviteFriendsDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llDetailRule1, @NonNull LinearLayout llDetailRule2,
      @NonNull LinearLayout llInviteRules, @NonNull TextView tvInviteLimitDesc) {
    this.rootView = rootView;
    this.llDetailRule1 = llDetailRule1;
    this.llDetailRule2 = llDetailRule2;
    this.llInviteRules = llInviteRules;
    this.tvInviteLimitDesc = tvInviteLimitDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout params be built against it.
    // Attaching happens only through the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_friends_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found. For example, a missing ll_invite_rules is reported even though both rule rows
    // were present.
    missingId: {
      id = R.id.ll_detail_rule_1;
      LinearLayout llDetailRule1 = rootView.findViewById(id);
      if (llDetailRule1 == null) {
        break missingId;
      }

      id = R.id.ll_detail_rule_2;
      LinearLayout llDetailRule2 = rootView.findViewById(id);
      if (llDetailRule2 == null) {
        break missingId;
      }

      id = R.id.ll_invite_rules;
      LinearLayout llInviteRules = rootView.findViewById(id);
      if (llInviteRules == null) {
        break missingId;
      }

      id = R.id.tv_invite_limit_desc;
      TextView tvInviteLimitDesc = rootView.findViewById(id);
      if (tvInviteLimitDesc == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new ActivityInviteFriendsDetailBinding((ScrollView) rootView, llDetailRule1,
          llDetailRule2, llInviteRules, tvInviteLimitDesc);
    }
    // Converts the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
