/*
 * Holds typed references to the views of the dialog_buy_sec_confirm layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or hand an already inflated view straight to bind. bind looks up nine child
 * ids in a fixed order and builds the object only once every lookup succeeds, so every public
 * field is non-null for the life of the instance. A missing id ends in a NullPointerException
 * naming that id.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class DialogBuySecConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flStartBuyBtn;

    @NonNull
    public final ImageView imgRegionFlag;

    @NonNull
    public final ProgressWheel loadingStartBuyProgressWheel;

    @NonNull
    public final TextView tvRegionName;

    @NonNull
    public final TextView tvSecNum;

    @NonNull
    public final TextView tvSecNumExpiredTime;

    @NonNull
    public final TextView tvSecNumName;

    @NonNull
    public final TextView tvSecNumPriceCredit;

    @NonNull
    public final TextView tvStartBuyBtn;

    /**
     * Private so that bind is the only caller, which means each argument has already been checked
     * for null.
     */
    private DialogBuySecConfirmBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout flStartBuyBtn, @NonNull ImageView imgRegionFlag,
                                       @NonNull ProgressWheel loadingStartBuyProgressWheel, @NonNull TextView tvRegionName,
                                       @NonNull TextView tvSecNum, @NonNull TextView tvSecNumExpiredTime,
                                       @NonNull TextView tvSecNumName, @NonNull TextView tvSecNumPriceCredit,
                                       @NonNull TextView tvStartBuyBtn) {
        this.rootView = rootView;
        this.flStartBuyBtn = flStartBuyBtn;
        this.imgRegionFlag = imgRegionFlag;
        this.loadingStartBuyProgressWheel = loadingStartBuyProgressWheel;
        this.tvRegionName = tvRegionName;
        this.tvSecNum = tvSecNum;
        this.tvSecNumExpiredTime = tvSecNumExpiredTime;
        this.tvSecNumName = tvSecNumName;
        this.tvSecNumPriceCredit = tvSecNumPriceCredit;
        this.tvStartBuyBtn = tvStartBuyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not applied
     * until the caller adds the view somewhere itself.
     */
    @NonNull
    public static DialogBuySecConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build fitting layout parameters for the root,
     * and always tells it not to attach. Attaching is done here by addView when attachToParent is
     * true, which requires a non-null parent or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogBuySecConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_buy_sec_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuySecConfirmBinding bind(@NonNull View rootView) {
        // Always holds the identifier of the lookup in progress, so after a break it names the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error code below; reaching
        // the return means all nine views were found.
        missingId: {
            id = R.id.fl_start_buy_btn;
            // findViewById searches rootView and its descendants. The generic result is cast on
            // assignment, so a view with this id but a different class fails with
            // ClassCastException rather than with the missing-view error.
            FrameLayout flStartBuyBtn = rootView.findViewById(id);
            if (flStartBuyBtn == null) {
                break missingId;
            }

            id = R.id.img_region_flag;
            ImageView imgRegionFlag = rootView.findViewById(id);
            if (imgRegionFlag == null) {
                break missingId;
            }

            id = R.id.loading_start_buy_progressWheel;
            // The progress wheel is a library view type, so the layout must declare that class or
            // a subclass at this id for the assignment to succeed.
            ProgressWheel loadingStartBuyProgressWheel = rootView.findViewById(id);
            if (loadingStartBuyProgressWheel == null) {
                break missingId;
            }

            id = R.id.tv_region_name;
            TextView tvRegionName = rootView.findViewById(id);
            if (tvRegionName == null) {
                break missingId;
            }

            id = R.id.tv_sec_num;
            TextView tvSecNum = rootView.findViewById(id);
            if (tvSecNum == null) {
                break missingId;
            }

            id = R.id.tv_sec_num_expired_time;
            TextView tvSecNumExpiredTime = rootView.findViewById(id);
            if (tvSecNumExpiredTime == null) {
                break missingId;
            }

            id = R.id.tv_sec_num_name;
            TextView tvSecNumName = rootView.findViewById(id);
            if (tvSecNumName == null) {
                break missingId;
            }

            id = R.id.tv_sec_num_price_credit;
            TextView tvSecNumPriceCredit = rootView.findViewById(id);
            if (tvSecNumPriceCredit == null) {
                break missingId;
            }

            id = R.id.tv_start_buy_btn;
            TextView tvStartBuyBtn = rootView.findViewById(id);
            if (tvStartBuyBtn == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout whose root element is another type makes
            // bind throw ClassCastException here, after all children were found.
            return new DialogBuySecConfirmBinding((LinearLayout) rootView, flStartBuyBtn, imgRegionFlag,
                    loadingStartBuyProgressWheel, tvRegionName, tvSecNum, tvSecNumExpiredTime, tvSecNumName,
                    tvSecNumPriceCredit, tvStartBuyBtn);
        }
        // Example: if fl_start_buy_btn and img_region_flag are found but
        // loading_start_buy_progressWheel is not, id still holds that third id. getResourceName
        // then gives a name of the form package:id/loading_start_buy_progressWheel, which is
        // appended to the message. Lookups stop at the first miss, so only one missing id is ever
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
