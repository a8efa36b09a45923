/*
 * Reuses RewardDialogController's ad listener and record handling but replaces the two dialog
 * hooks that listener calls. When the parent's listener decides to show or dismiss, these
 * overrides send the work to the feed dialog classes instead of CreditDialogManager.
 */
package com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.ad.bean.AdRecord;
import com.torneria.freecall.credit.CreditFeedResultDialog;
import com.torneria.freecall.credit.FeedVideoDoubleDialog;

public class FeedRewardDialogController extends RewardDialogController {

    public FeedRewardDialogController(@NonNull FragmentActivity activity,
                                      long lastReward) {
        super(activity, lastReward);
    }

    @Override
    public void dismissDialog() {
        // Called from the parent listener's DestGatherRecovery and IoEnabledExposures callbacks in
        // place of the CreditDialogManager dismiss.
        CreditFeedResultDialog.dismissFeedDialog();
    }

    @Override
    public void showDialog(@NonNull FragmentActivity activity,
                           @NonNull AdRecord videoShowBuilder) {
        // Called by the parent's showAndClear with the current record, just before the parent sets
        // that record to null.
        FeedVideoDoubleDialog.showFeedDialogWithDelay(activity, videoShowBuilder);
    }

}
