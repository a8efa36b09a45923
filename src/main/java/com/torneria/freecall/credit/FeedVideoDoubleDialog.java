/*
 * Reuses the whole doubling flow of CreditVideoDoubleDialog, replacing only the request it sends
 * and the LiveData it watches. initOther and the retry listener call requestForDoubleCredit and
 * initObserver virtually, so the first send and every retry both use the FeedDoubleRequest
 * version.
 */
package com.torneria.freecall.credit;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.ad.bean.AdRecord;
import com.torneria.freecall.common.credit.server.request.FeedDoubleRequest;
import com.torneria.freecall.credit.mvvm.CreditViewModel;

public class FeedVideoDoubleDialog extends CreditVideoDoubleDialog {

    /**
     * Private, so instances come only from showFeedDialogWithDelay.
     */
    private FeedVideoDoubleDialog(FragmentActivity activity, @NonNull AdRecord videoShowBuilder) {
        super(activity, videoShowBuilder);
    }

    @Override
    public void initObserver() {
        CreditViewModel mCreditViewModel = ViewModelProviders.of(mActivity).get(CreditViewModel.class);
        // Registers the inherited observer on the feed LiveData, so success, error code 2 and
        // retry are handled exactly as in the parent.
        mCreditViewModel.getFeedDoubleCreditLiveData().observe(mActivity, mDoubleRequestObserver);
    }

    @Override
    public void requestForDoubleCredit() {
        FeedDoubleRequest request = new FeedDoubleRequest();
        request.setStartTime(mVideoShowBuilder.PickSpecialBaselines());
        request.setEndTime(mVideoShowBuilder.ChewaSymbolsDependency());
        request.setClickTime(mVideoShowBuilder.KiloTaggingCoalescing());
        request.setDone(mVideoShowBuilder.DestGatherRecovery());
        request.setPlatType("admob");
        request.setSignReward(mVideoShowBuilder.IoEnabledExposures());
        IoEnabledExposures_2.WonUndoneApproximation().BsFindingAttachments(getContext(), request);
    }

    /**
     * Builds the dialog and shows it at once; nothing in this method waits before show().
     */
    public static void showFeedDialogWithDelay(FragmentActivity activity, AdRecord showBuilder) {
        FeedVideoDoubleDialog dialog = new FeedVideoDoubleDialog(activity, showBuilder);
        dialog.show();
    }
}
