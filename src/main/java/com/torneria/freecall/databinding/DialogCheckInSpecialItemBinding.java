/*
 * Binds the dialog_check_in_special_item layout to the same five child ids, view types and field
 * names as the regular check-in item binding, so the same field accesses work on either class,
 * though the two share no type besides ViewBinding. inflate creates the tree from this layout and
 * passes it to bind. bind returns an instance only when every id resolves and the root is a
 * ConstraintLayout, and otherwise throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogCheckInSpecialItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheckInChecked;

    @NonNull
    public final ImageView ivCheckInNormal;

    @NonNull
    public final RelativeLayout rlCreditStatus;

    @NonNull
    public final TextView tvCheckInReward;

    @NonNull
    public final View vCheckInBg;

    /**
     * Private so that only bind, after checking each view, can create an instance.
     */
    private DialogCheckInSpecialItemBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivCheckInChecked, @NonNull ImageView ivCheckInNormal,
                                            @NonNull RelativeLayout rlCreditStatus, @NonNull TextView tvCheckInReward,
                                            @NonNull View vCheckInBg) {
        this.rootView = rootView;
        this.ivCheckInChecked = ivCheckInChecked;
        this.ivCheckInNormal = ivCheckInNormal;
        this.rlCreditStatus = rlCreditStatus;
        this.tvCheckInReward = tvCheckInReward;
        this.vCheckInBg = vCheckInBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout parameters from XML are not applied until the
     * caller attaches the view.
     */
    @NonNull
    public static DialogCheckInSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckInSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the regular item binding, this loads dialog_check_in_special_item; the ids
        // checked in bind are the same five.
        View root = inflater.inflate(R.layout.dialog_check_in_special_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckInSpecialItemBinding bind(@NonNull View rootView) {
        // The check order decides which id gets reported when several are missing: the earliest
        // one in this sequence wins.
        int id;
        missingId: {
            id = R.id.iv_check_in_checked;
            ImageView ivCheckInChecked = rootView.findViewById(id);
            if (ivCheckInChecked == null) {
                break missingId;
            }

            id = R.id.iv_check_in_normal;
            ImageView ivCheckInNormal = rootView.findViewById(id);
            if (ivCheckInNormal == null) {
                break missingId;
            }

            id = R.id.rl_credit_status;
            RelativeLayout rlCreditStatus = rootView.findViewById(id);
            if (rlCreditStatus == null) {
                break missingId;
            }

            id = R.id.tv_check_in_reward;
            TextView tvCheckInReward = rootView.findViewById(id);
            if (tvCheckInReward == null) {
                break missingId;
            }

            id = R.id.v_check_in_bg;
            View vCheckInBg = rootView.findViewById(id);
            if (vCheckInBg == null) {
                break missingId;
            }

            // All five lookups succeeded by this point; the cast is the last thing that can fail.
            return new DialogCheckInSpecialItemBinding((ConstraintLayout) rootView, ivCheckInChecked,
                    ivCheckInNormal, rlCreditStatus, tvCheckInReward, vCheckInBg);
        }
        // getResourceName turns the integer id back into its package:id/name form, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
