/*
 * Supplies an ad-event listener that tracks one AdRecord, seeded with lastReward, across ad
 * callbacks. When ChewaSymbolsDependency or NibMinderDecoration fires, it passes the record and
 * the activity to CreditDialogManager.MonoDomainPostscript. After that hand-off the record is set
 * to null, so later callbacks needing it return early. DestGatherRecovery and IoEnabledExposures
 * build a new record if none exists and call CreditDialogManager.IoEnabledExposures. The flow
 * matches RewardDialogController but has no report calls and no overridable dialog hooks.
 */
package com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.ad.bean.AdRecord;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class RewardListenerProvider {

    @NonNull
    private DestGatherRecovery_2 listener;

    @NonNull
    private FragmentActivity activity;

    @Nullable
    private AdRecord adBean;

    private long lastReward;

    public RewardListenerProvider(@NonNull FragmentActivity activity,
                                  long lastReward) {
        // Seeded before createListener so that the first callback after getListener finds a
        // record.
        adBean = new AdRecord();
        adBean.EulerProductPredicates(lastReward);

        this.lastReward = lastReward;
        this.activity = activity;

        createListener();
    }

    private void createListener() {
        listener = new DestGatherRecovery_2() {

            @Override
            public void ChewaSymbolsDependency(String adCacheId,
                                               String platformType,
                                               String adPosId) {
                if (null == adBean) {
                    return;
                }
                // Skips the hand-off when DestGatherRecovery() is already true on the record,
                // leaving the record in place for a later callback.
                if (adBean.DestGatherRecovery()) {
                    return;
                }

                adBean.SlabInsertsYesterday(System.currentTimeMillis());
                saveRewardAndClear();
            }

            @Override
            public void DestGatherRecovery(String adCacheId,
                                   String platformType,
                                   String adPosId) {
                // A null record here means an earlier hand-off cleared it. A new one seeded with
                // the stored lastReward takes its place before the platform type and time are
                // written.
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

                // Stamps only the current time. A null record, as after a hand-off, makes this a
                // no-op, and clickZone is ignored.
                adBean.AnonWeeklyNeighbour(System.currentTimeMillis());
            }

            @Override
            public void NibMinderDecoration(String adCacheId,
                                       String platformType,
                                       String adPosId) {
                if (null == adBean) {
                    return;
                }

                // Unlike ChewaSymbolsDependency, this path does not check DestGatherRecovery() and
                // sets ParFieldsExpression(true) before stamping and handing off.
                adBean.ParFieldsExpression(true);
                adBean.SlabInsertsYesterday(System.currentTimeMillis());
                saveRewardAndClear();
            }

        };
    }

    private void saveRewardAndClear() {
        // The record is passed to CreditDialogManager first and only then dropped, so this
        // provider never hands the same record object off twice.
        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.MonoDomainPostscript(activity, adBean);
        adBean = null;
    }

    @NonNull
    public DestGatherRecovery_2 getListener() {
        // Returns the instance built in the constructor, so every caller shares this provider's
        // one record.
        if (null == listener) {
            createListener();
        }
        return listener;
    }

}
