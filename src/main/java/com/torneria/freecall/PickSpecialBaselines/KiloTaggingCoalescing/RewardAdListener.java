/*
 * Listens for ad events and records callback times and the platform type on one AdRecord seeded
 * with the last reward value. The five callbacks share that record. DestGatherRecovery and
 * IoEnabledExposures create a fresh record if it is null and then call
 * CreditDialogManager.IoEnabledExposures. The other three return at once when the record is null.
 * Unlike RewardDialogController and RewardListenerProvider, it extends the listener type itself
 * instead of holding an anonymous instance, and no code in it clears the record or shows a dialog.
 */
package com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.ad.bean.AdRecord;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class RewardAdListener extends DestGatherRecovery_2 {

    @NonNull
    private DestGatherRecovery_2 listener;

    @NonNull
    private FragmentActivity activity;

    @Nullable
    private AdRecord adBean;

    private long lastReward;

    public RewardAdListener(@NonNull FragmentActivity activity,
                            long lastReward) {
        // The record is created up front and given lastReward through EulerProductPredicates, the
        // same seeding the callbacks repeat when they rebuild a null record.
        adBean = new AdRecord();
        adBean.EulerProductPredicates(lastReward);

        this.lastReward = lastReward;
        this.activity = activity;
    }

    private void checkBean() {
        if (adBean == null || adBean.DestGatherRecovery()) {
            return;
        }
    }

    @Override
    public void ChewaSymbolsDependency(String adCacheId,
                                        String platformType,
                                        String adPosId) {
        if (null == adBean) {
            return;
        }
        // When DestGatherRecovery() on the record is true, this callback leaves the record
        // unchanged, so SlabInsertsYesterday gets no new time stamp.
        if (adBean.DestGatherRecovery()) {
            return;
        }

        adBean.SlabInsertsYesterday(System.currentTimeMillis());
        checkBean();
    }

    @Override
    public void DestGatherRecovery(String adCacheId,
                                    String platformType,
                                    String adPosId) {
        // The record is rebuilt here from the saved lastReward, so this callback has a record to
        // write the platform type and time into even if none existed.
        if (null == adBean) {
            adBean = new AdRecord();
            adBean.EulerProductPredicates(lastReward);
        }
        adBean.SkinTraitsChromaticity(platformType);
        adBean.MonoDomainPostscript(System.currentTimeMillis());
        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.IoEnabledExposures();
    }

    @Override
    public void IoEnabledExposures(String adCacheId,
                                   String platformType,
                                   String adPosId) {
        if (null == adBean) {
            adBean = new AdRecord();
            adBean.EulerProductPredicates(lastReward);
        }
        adBean.SkinTraitsChromaticity(platformType);
        adBean.MonoDomainPostscript(System.currentTimeMillis());
        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.IoEnabledExposures();
    }

    @Override
    public void KiloTaggingCoalescing(String adCacheId,
                                      String platformType,
                                      String adPosId,
                                      int clickZone) {
        if (null == adBean) {
            return;
        }

        // Stamps only the current time; the clickZone argument is not used.
        adBean.AnonWeeklyNeighbour(System.currentTimeMillis());
    }

    @Override
    public void NibMinderDecoration(String adCacheId,
                                     String platformType,
                                     String adPosId) {
        if (null == adBean) {
            return;
        }

        // Sets ParFieldsExpression to true before stamping the time. ChewaSymbolsDependency
        // instead stamps without setting it and skips when DestGatherRecovery() is true.
        adBean.ParFieldsExpression(true);
        adBean.SlabInsertsYesterday(System.currentTimeMillis());
        checkBean();
    }

}
