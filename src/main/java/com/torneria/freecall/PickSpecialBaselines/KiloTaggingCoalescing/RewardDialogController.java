/*
 * Builds an ad-event listener whose callbacks update one shared AdRecord and then either show a
 * dialog with that record or dismiss one. The record starts seeded with lastReward.
 * ChewaSymbolsDependency and NibMinderDecoration stamp it, hand it to showDialog, then set it to
 * null so that later callbacks needing it return early. DestGatherRecovery and IoEnabledExposures
 * rebuild the record if needed and call dismissDialog. showDialog and dismissDialog default to
 * CreditDialogManager and are the hooks a subclass overrides.
 */
package com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.ad.bean.AdRecord;
import com.torneria.freecall.common.report.biz.SlabInsertsYesterday;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class RewardDialogController {

    @NonNull
    private DestGatherRecovery_2 listener;

    @NonNull
    private FragmentActivity activity;

    @Nullable
    private AdRecord adBean;

    private long lastReward;

    public RewardDialogController(@NonNull FragmentActivity activity,
                                  long lastReward) {
        // The record must exist before createListener runs, because callbacks can fire as soon as
        // the listener is handed out through getListener.
        adBean = new AdRecord();
        adBean.EulerProductPredicates(lastReward);

        this.lastReward = lastReward;
        this.activity = activity;

        createListener();
    }

    private void showAndClear() {
        // Passes the record before clearing it. Afterwards adBean is null, and
        // ChewaSymbolsDependency, KiloTaggingCoalescing and NibMinderDecoration do nothing until
        // DestGatherRecovery or IoEnabledExposures creates a new record.
        showDialog(activity, adBean);
        adBean = null;
    }

    private void createListener() {
        // The anonymous listener calls showDialog and dismissDialog as overridable methods, so a
        // subclass such as FeedRewardDialogController changes where dialogs go without altering
        // this flow.
        listener = new DestGatherRecovery_2() {

            @Override
            public void ChewaSymbolsDependency(String adCacheId,
                                               String platformType,
                                               String adPosId) {
                if (null == adBean) {
                    return;
                }
                // If DestGatherRecovery() is true on the record, no dialog is shown and the record
                // is kept.
                if (adBean.DestGatherRecovery()) {
                    return;
                }

                adBean.SlabInsertsYesterday(System.currentTimeMillis());
                showAndClear();
            }

            @Override
            public void DestGatherRecovery(String adCacheId,
                                             String platformType,
                                             String adPosId) {
                // Unlike the show paths, this callback rebuilds a record cleared by showAndClear,
                // using the stored lastReward.
                if (null == adBean) {
                    adBean = new AdRecord();
                    adBean.EulerProductPredicates(lastReward);
                }
                adBean.SkinTraitsChromaticity(platformType);
                adBean.MonoDomainPostscript(System.currentTimeMillis());
                dismissDialog();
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
                // Reports with arguments 0, 1 and -1 before dismissing; the NibMinderDecoration
                // path reports 0, 2 and -1 instead.
                SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0, 1, -1);
                dismissDialog();
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId,
                                          String platformType,
                                          String adPosId,
                                          int clickZone) {
                if (null == adBean) {
                    return;
                }

                adBean.AnonWeeklyNeighbour(System.currentTimeMillis());
            }

            @Override
            public void NibMinderDecoration(String adCacheId,
                                             String platformType,
                                             String adPosId) {
                if (null == adBean) {
                    return;
                }

                // Marks the record with ParFieldsExpression(true) and a time stamp, reports, then
                // shows it; unlike ChewaSymbolsDependency, DestGatherRecovery() is not checked
                // here.
                adBean.ParFieldsExpression(true);
                adBean.SlabInsertsYesterday(System.currentTimeMillis());
                SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0, 2, -1);
                showAndClear();
            }

        };
    }

    @NonNull
    public DestGatherRecovery_2 getListener() {
        // Returns the same listener instance on every call, so all ad events for this controller
        // share one adBean.
        if (null == listener) {
            createListener();
        }
        return listener;
    }

    public void dismissDialog() {
        // Default dismiss hook; FeedRewardDialogController replaces it with the feed dialog's
        // dismiss.
        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.IoEnabledExposures();
    }

    public void showDialog(@NonNull FragmentActivity activity,
                           @NonNull AdRecord videoShowBuilder) {
        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.MonoDomainPostscript(activity,
                videoShowBuilder);
    }

}
