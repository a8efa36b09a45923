/*
 * Shows the double-credit dialog for ad rewards. It keeps the parent's layout and view states but
 * watches a different result stream and sends a different request. The constructor is private, so
 * dialogs are created and shown only through showDialog. The parent's bindEvents calls the
 * overridden requestDoubleCredit and observeCredit when the ad record is done.
 */
package com.torneria.freecall.credit;

import androidx.annotation.g0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.common.ad.bean.AdRecordState;
import com.torneria.freecall.common.ad.helper.AdTypeHelper;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;
import com.torneria.freecall.feature.credit2.CreditManager;
import com.torneria.freecall.feature.credit2.api.request.CreditRecord2;

public class AdCreditDialog extends DoubleCreditDialog {

    private AdCreditDialog(FragmentActivity activity, @g0 AdRecordState recordInfo) {
        super(activity, recordInfo);
    }

    public static void showDialog(FragmentActivity activity, AdRecordState recordInfo) {
        AdCreditDialog dialog = new AdCreditDialog(activity, recordInfo);
        dialog.show();
    }

    @Override
    public void observeCredit() {
        // Uses the activity-scoped CreditTasksViewModel, so the ad-credit result reaches the
        // parent's creditObserver with the activity as lifecycle owner.
        ViewModelProviders.of(activity).get(CreditTasksViewModel.class).getAdCreditResult().observe(activity, creditObserver);
    }

    @Override
    public void requestDoubleCredit() {
        // Unlike the parent's request, no date is set. The record's times, completion flag, ad
        // scene name and credit are copied and sent through the credit2 manager's requestAdCredit.
        CreditRecord2 boxDoubleBean = new CreditRecord2();
        boxDoubleBean.setStartTime(adInfo.getStartTime());
        boxDoubleBean.setEndTime(adInfo.getEndTime());
        boxDoubleBean.setClickTime(adInfo.getClickTime());
        boxDoubleBean.setDone(adInfo.isDone());
        boxDoubleBean.setPlatType(AdTypeHelper.getAdSceneName(adInfo.getAdType()));
        boxDoubleBean.setCredit(adInfo.getCredit());

        CreditManager.getInstance().requestAdCredit(getContext(), boxDoubleBean);
    }
}
