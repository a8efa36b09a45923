/*
 * Keeps the user's credit balance and reward bookkeeping in the StorageFacade key-value store, and
 * sends the credit-related requests (sign-in, box, ad video, short video, invite, task, event,
 * Google Play purchase and phone binding) to ApiConstants.HOST through RequestManager. A typical
 * path runs from a public method that builds a request, to an anonymous TaskCallback that receives
 * the Task, which either adds credit through YardsWrittenOverhang or fans the Task out to one of
 * the listener lists, or both. YardsWrittenOverhang funnels into DaysWebsiteIdempotent, which
 * stores the new balance and then calls the remain-credit listeners. Callers reach the single
 * instance through WonUndoneApproximation and should register listeners before starting the
 * request whose response they want, because a Task is handed only to listeners present when the
 * callback runs.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditStatus;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.PlayVideoCredit;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.SignInfo;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RewardSchedule;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.TaskReward;
import com.torneria.freecall.common.credit.bean.VideoRewardCache;
import com.torneria.freecall.common.credit.server.request.CreditActivityRequest;
import com.torneria.freecall.common.credit.server.request.CreditBindPhoneRequest;
import com.torneria.freecall.common.credit.server.request.CreditFeedRequest;
import com.torneria.freecall.common.credit.server.request.CreditGoogleIapRequest;
import com.torneria.freecall.common.credit.server.request.CreditServerRequest;
import com.torneria.freecall.common.credit.server.request.CreditVideoDoubleRequest;
import com.torneria.freecall.common.credit.server.request.CreditVideoRequest;
import com.torneria.freecall.common.credit.server.request.FeedDoubleRequest;
import com.torneria.freecall.common.credit.server.request.PointServerRequest;
import com.torneria.freecall.common.credit.server.request.ShortVideoServerRequest;
import com.torneria.freecall.common.invite.response.InviteApplyRequest;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Every listener list below starts null and is created by its add method on first registration.
 * The matching remove method and private notifier treat null as "nobody registered" and return, so
 * any of them can run before the first add.
 */
public class IoEnabledExposures_2 {
    /**
     * Gets every box/1 response from ClearColorsDetermine. BendBurstsAlternatives adds to it and
     * AudioRadiansChromatic removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> boxListeners = null;
    /**
     * Set to true by PageUplinkFaeroese when a sign request goes out and back to false in its
     * callback. It stays null until the first sign request, so SpellAllowedFractions can return
     * null, and a caller that unboxes it at that point gets a NullPointerException.
     */
    private Boolean signRequested;
    /**
     * Filled by RimSourcesBrowsing, pruned by SentTargetPermissions and walked by
     * notifyVideoListeners.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> videoListeners =
            null;
    /**
     * Gets each sign response from PageUplinkFaeroese. WarpMetricsIntegrity adds to it and
     * EasyDivisorInserting removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>>
            signListeners = null;
    /**
     * Gets each ad/sign_double response from BsFindingAttachments. ExitRecoverTransformation adds
     * to it and SidedReportsInverted removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>>
            signDoubleListeners = null;
    /**
     * Gets each sign/status response from NodesAdvanceSeparated. TotalDivisorInvalidating adds to
     * it and CellsExpiresMetering removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo>>
            signStatusListeners = null;
    /**
     * Gets each ad/video response from LhForwardSedentary. StopSistersOfficial adds to it and
     * ConnAnglesAdministrative removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus>>
            adVideoListeners = null;
    /**
     * Gets each ad/box_double response from CheckFastestRearrange. RatesDefinedFramework adds to
     * it and HidesHighestReverting removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>>
            boxDoubleListeners = null;
    /**
     * Gets each event/reward response from NilLongerReturned. NikeSlashedDispersion adds to it and
     * NonSlightContainers removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>>
            eventRewardListeners = null;
    /**
     * Unlike the other lists, it holds ResultListener entries and is given the bare new balance
     * rather than a Task. It is told on every balance write made through DaysWebsiteIdempotent.
     * OpsProfileMedication adds to it and CvPartnerAttachment removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long>> remainCreditListeners =
            null;
    /**
     * Gets the invite/by responses started by EchoServiceAuthorities. LeftExtrasDisallowed adds to
     * it and HighForeverAdvances removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
            inviteApplyListeners = null;
    /**
     * Gets the invite/by responses started by LeaveVariantResolving, so which list hears a given
     * invite response depends only on which method sent it. RetryExtractAbbreviation adds to it
     * and ShearMarathiScheduled removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
            inviteRewardListeners = null;
    /**
     * Gets each video/reward response from JouleFootersImmutable. OuterArabicSubscriber adds to it
     * and CoptImpactPanorama removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit>>
            videoRewardListeners = null;
    /**
     * Gets each credit/task response through HallStretchPreparation. FullySlashesMedication adds
     * to it and TasksUnknownConvergence removes from it.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward>>
            taskListeners = null;


    /**
     * The stored value is read back by KitPleasePrevents. PageUplinkFaeroese writes the current
     * time here, and NodesAdvanceSeparated writes the date parsed from the server.
     */
    private void saveLastSignDate(long time) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.lastSignDate,
                time);
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private IoEnabledExposures_2() {

    }

    /**
     * Marks the video allowance as used up for today. In both branches the cache ends with
     * currentPlayAvailable false, remindTimes 0 and lastRewardDate set to now.
     */
    private void resetVideoCache() {
        VideoRewardCache user = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, null, VideoRewardCache.class);
        // With nothing stored yet, a fresh cache is built with a default of 20 plays out of 20,
        // the same default that AdoptTouchesCallbacks and LemmaPacketsDecomposed return.
        if (user == null) {
            user = new VideoRewardCache();
            user.setCurrentPlayAvailable(false);
            user.setPlayTimes(20);
            user.setTotalTimes(20);
            user.setRemindTimes(0);
            user.setLastRewardDate(System.currentTimeMillis());
        } else {
            user.setCurrentPlayAvailable(false);
            // playTimes is set to totalTimes first, so the next line always yields 0. For example,
            // totalTimes 15 gives playTimes 15 and remindTimes 15 - 15 = 0.
            user.setPlayTimes(user.getTotalTimes());
            user.setRemindTimes(user.getTotalTimes() - user.getPlayTimes());
            user.setLastRewardDate(System.currentTimeMillis());
        }
        // The cache is written back in both branches, so later day checks compare against this
        // reset's timestamp.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, user);
    }

    /**
     * Only LeaveVariantResolving calls this, after any invite credit has already been added to the
     * balance.
     */
    private void notifyInviteRewardListeners(Task<com.torneria.freecall.common.invite.response.InviteCredit> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
                listeners = inviteRewardListeners;
        if (listeners == null) {
            return;
        }

        // The for-each walks the live ArrayList. A listener that adds or removes entries of this
        // same list from inside onTask would make the iterator throw
        // ConcurrentModificationException, and the same holds for every notifier here.
        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>
                listener : listeners) {
            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * ClearColorsDetermine calls this before it checks the result or adds credit. Listeners
     * therefore also see failed and empty responses, and a listener that reads
     * AssetPhonesDecigrams inside onTask still sees the balance from before the reward.
     */
    private void notifyBoxListeners(@NonNull Task<RewardSchedule> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> listeners = boxListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Only DaysWebsiteIdempotent calls this, after the value is stored, so a listener that reads
     * AssetPhonesDecigrams gets the same number it was passed.
     */
    private void notifyRemainCreditListeners(long credit) {

        List<com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long>> listeners = remainCreditListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long> listener : listeners) {
            // The long is autoboxed to Long for the ResultListener.
            listener.KiloTaggingCoalescing(credit);
        }
    }

    /**
     * JouleFootersImmutable calls this after it has applied the credit, so, unlike the box
     * listeners, these listeners already see the new balance.
     */
    private void notifyVideoRewardListeners(@NonNull Task<PlayVideoCredit> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit>> listeners =
                videoRewardListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit> listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Runs after signRequested has gone back to false and before the result is checked, so
     * listeners see failed sign attempts too.
     */
    private void notifySignListeners(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>>
                listeners = signListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>
                listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * By the time this runs, LhForwardSedentary has copied its isDouble flag onto the result with
     * setReward, whenever a result exists.
     */
    private void notifyAdVideoListeners(@NonNull Task<CreditStatus> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus>> listeners =
                adVideoListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus> listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Turns a relative delay in seconds into an absolute time in milliseconds under nextBoxTs,
     * which OwnerCalledHeadphones turns back into seconds.
     */
    private void saveNextSignTime(long secondsUntilNextSign) {
        // For example, a delay of 3600 seconds stores now + 3,600,000 ms. A negative delay stores
        // a time in the past, which makes OwnerCalledHeadphones negative and UltraRefusedDismissed
        // true.
        long nextSignTime = System.currentTimeMillis() + secondsUntilNextSign * 1000;
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.nextBoxTs,
                nextSignTime);
    }

    /**
     * CheckFastestRearrange calls this before its success check, so listeners see failures too,
     * and they see them ahead of any credit update.
     */
    private void notifyBoxDoubleListeners(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>>
                listeners = boxDoubleListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>
                listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Passes the Task to every callback in videoListeners, in registration order.
     */
    private void notifyVideoListeners(@NonNull Task<RewardSchedule> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> listeners =
                videoListeners;
        if (listeners == null) {
            return;
        }
        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> videoRewardListener : listeners) {
            videoRewardListener.onTask(monoDomainPostscript);
        }
    }

    /**
     * The first call loads SingletonHolder, and the JVM runs its static initializer once, so every
     * caller shares one instance along with its listener lists and fields.
     */
    public static IoEnabledExposures_2 WonUndoneApproximation() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns how many rewarded video plays are left, based on the VideoRewardCache saved by
     * saveVideoCache or resetVideoCache and the day its lastRewardDate falls on.
     */
    public int AdoptTouchesCallbacks() {
        VideoRewardCache videoRewardCache = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, null, VideoRewardCache.class);
        // Nothing cached yet means no ad/video response has been stored, and the code falls back
        // to 20.
        if (videoRewardCache == null) {
            return 20;
        } else {
            // When isLaterDay(lastRewardDate, now) holds, the stored remindTimes no longer applies
            // and the full totalTimes is returned. For example, a cache with totalTimes 20 and
            // remindTimes 3 returns 20 here.
            if (com.torneria.freecall.common.util.DateUtil.isLaterDay(videoRewardCache.getLastRewardDate(), System.currentTimeMillis())) {
                return videoRewardCache.getTotalTimes();
            } else if (com.torneria.freecall.common.util.DateUtil.isEarlierDay(videoRewardCache.getLastRewardDate(), System.currentTimeMillis())) {
                return 0;
            } else {
                // In the remaining case, the saved remaining count is returned, which
                // saveVideoCache computed as totalTimes minus the count the server sent.
                return videoRewardCache.getRemindTimes();
            }
        }
    }

    /**
     * Reads the flag that RomanAnchorsProminent writes under keyIsAddCredit, and returns false if
     * it was never written.
     */
    public boolean AlongRotorsAltitude() {
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.keyIsAddCredit, false);
    }

    /**
     * Each task has its own key, formed by appending taskId to lastRewardTsPrefix, so one task's
     * timestamp never gates another task.
     */
    public boolean AlphaSafelyPriority(String taskId) {
        long lastTaskTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.lastRewardTsPrefix + taskId, 0L);
        // A stored 0 means saveTaskTime never ran for this taskId, and the task is allowed.
        // Otherwise isLaterDay compares the last saved time with now.
        return lastTaskTime == 0 || com.torneria.freecall.common.util.DateUtil.isLaterDay(lastTaskTime, System.currentTimeMillis());
    }

    /**
     * Returns the locally cached balance, 0 if none is stored. YardsWrittenOverhang and
     * SugarLevelsAggregate both read it, change it and write it back.
     */
    public long AssetPhonesDecigrams() {
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.creditRemain, 0L);
    }

    /**
     * List.remove(Object) drops only the first equal entry, so a listener registered twice stays
     * registered once after one removal.
     */
    public void AudioRadiansChromatic(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> listener) {

        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> listeners = boxListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * No duplicate check is made: adding the same listener twice makes it receive each box
     * response twice.
     */
    public void BendBurstsAlternatives(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> listener) {


        if (boxListeners == null) {
            boxListeners = new ArrayList<>();
        }

        boxListeners.add(listener);
    }

    /**
     * Posts request to ad/sign_double. The credit added on success is taken from
     * request.getSignReward() and not from the response, whose success flag only decides whether
     * the credit is added at all.
     */
    public void BsFindingAttachments(final Context context, @NonNull FeedDoubleRequest request) {

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "ad/sign_double"), request,
                com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> response) {

                        // Listeners are notified first, for failures as well as successes, and
                        // before the balance changes.
                        notifySignDoubleListeners(response);
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // updateSign true also bumps today's counter in updateSignCounter.
                        YardsWrittenOverhang(request.getSignReward(), true);
                        // Each reward path passes its own fixed code to reportCreditSuccess, and
                        // this path passes 5.
                        com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(5);
                    }
                });
    }

    public void CellsExpiresMetering(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo>> listeners =
                signStatusListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Posts request to ad/box_double. On success, the credit added is
     * request.getDoubleFormReward(), and the response supplies only the success flag.
     */
    public void CheckFastestRearrange(Context context, final CreditVideoDoubleRequest request) {


        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"ad/box_double"), request,
                com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
                    @Override
                    public void onTask(Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> response) {
                        // Listeners hear every response, ahead of the success check and the
                        // balance update.
                        notifyBoxDoubleListeners(response);
                        if (response.isSuccessful()) {
                            YardsWrittenOverhang(request.getDoubleFormReward(), true);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(8);
                        }
                    }
                });
    }

    /**
     * Posts a CreditServerRequest that carries availableVideoPlat to box/1. The reward credit and
     * the next allowed time both come from the returned RewardSchedule.
     */
    public void ClearColorsDetermine(Context context, String availableVideoPlat) {
        CreditServerRequest request = new CreditServerRequest();
        request.setAvailableAdPlat(availableVideoPlat);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"box/1"), request,
                RewardSchedule.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>() {
                    @Override
                    public void onTask(@NonNull Task<RewardSchedule> response) {

                        notifyBoxListeners(response);

                        // A null result stops here: listeners have been told, but no credit is
                        // added and the stored nextBoxTs stays unchanged.
                        if (response.getResult() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            YardsWrittenOverhang(response.getResult().getReward(), true);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(1);
                        }
                        // This runs whenever a result exists, even an unsuccessful one, so the
                        // server's getNextAfter delay always replaces the stored countdown.
                        saveNextSignTime(response.getResult().getNextAfter());
                    }
                });
    }

    public void ConnAnglesAdministrative(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus>> listeners =
                adVideoListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void CoptImpactPanorama(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit>> listeners =
                videoRewardListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void CvPartnerAttachment(com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long>> listeners = remainCreditListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Overwrites the balance rather than adding to it, then notifies. Every balance change in this
     * class passes through here, including the server value from GainTablesViolation.
     */
    public void DaysWebsiteIdempotent(long credit) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.creditRemain, credit);
        notifyRemainCreditListeners(credit);
    }

    /**
     * When IoOverallContributors reports no play left, the method returns false without calling
     * RewardAdManager. Otherwise it returns whatever
     * RewardAdManager.SugarLevelsAggregate(activity) returns.
     */
    public boolean DodgeProfileChanging(Activity activity) {

        if (IoOverallContributors()) {
            return false;
        }
        return com.telsavio.handler.DestGatherRecovery.RewardAdManager.SugarLevelsAggregate(activity);
    }

    public void EasyDivisorInserting(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>>
                listeners = signListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Posts an InviteApplyRequest with enterCode to invite/by. When no user is signed in, uid and
     * token are left unset, and the request still goes out.
     */
    public void EchoServiceAuthorities(Context context, String enterCode) {
        InviteApplyRequest request = new InviteApplyRequest();
        User model = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (model != null) {
            request.setUid(model.getUid());
            request.setToken(model.getToken());
        }
        request.setEnterCode(enterCode);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"invite/by"), request,
                com.torneria.freecall.common.invite.response.InviteCredit.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.invite.response.InviteCredit> response) {
                        // On success, the credit added is the response's getInviteCredit, so a
                        // missing result adds nothing.
                        if (response.isSuccessful() && response.getResult() != null) {
                            YardsWrittenOverhang(response.getResult().getInviteCredit(), true);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(10);
                        }
                        // Called whatever the outcome, and after any credit update, so
                        // inviteApplyListeners see the new balance.
                        notifyInviteApplyListeners(response);
                    }
                });
    }

    public void ExitRecoverTransformation(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> listener) {

        if (signDoubleListeners == null) {
            signDoubleListeners = new ArrayList<>();
        }

        signDoubleListeners.add(listener);
    }

    public void FullySlashesMedication(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward> listener) {

        if (taskListeners == null) {
            taskListeners = new ArrayList<>();
        }

        taskListeners.add(listener);
    }

    /**
     * Fetches the server balance from credit/info and reports how long the call took. start is
     * captured before sending, so the elapsed time covers the whole round trip.
     */
    public void GainTablesViolation(final Context context) {
        final long start = System.currentTimeMillis();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"credit/info"), new BaseRequest(),
                com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RemainCredit.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RemainCredit>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RemainCredit> response) {
                        // A positive error code still reports the real elapsed time, but the local
                        // balance is left alone.
                        if (response.getErrorCode() > 0) {
                            // The elapsed milliseconds are cast to int, which holds durations up
                            // to about 24 days before wrapping.
                            com.torneria.freecall.common.report.biz.ApiCallReport.reportCallTime(context, (int) (System.currentTimeMillis() - start));

                        } else if (response.getErrorCode() == 0) {
                            if (response.getResult() != null) {
                                // The server balance replaces the local one outright through
                                // DaysWebsiteIdempotent, so any local additions not yet reflected
                                // on the server are overwritten.
                                DaysWebsiteIdempotent(response.getResult().getRemainCredit());
                            }

                            com.torneria.freecall.common.report.biz.ApiCallReport.reportCallTime(context, (int) (System.currentTimeMillis() - start));

                        } else if (response.getErrorCode() == -18) {
                            com.torneria.freecall.common.report.biz.ApiCallReport.reportCallTime(context, -1);

                        } else {
                            com.torneria.freecall.common.report.biz.ApiCallReport.reportCallTime(context, -2);

                        }
                    }
                });
    }

    /**
     * Public notifier for taskListeners. SentSwahiliMicroseconds calls it after it has stamped
     * taskId onto the result.
     */
    public void HallStretchPreparation(Task<TaskReward> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward>> listeners =
                taskListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward> listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    public void HidesHighestReverting(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>>
                listeners = boxDoubleListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void HighForeverAdvances(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
                listeners = inviteApplyListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Answers whether the video allowance is used up. When no cache is stored, or
     * isLaterDay(lastRewardDate, now) holds, it returns false. When isEarlierDay holds, it returns
     * true.
     */
    public boolean IoOverallContributors() {
        VideoRewardCache videoRewardCache = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, null, VideoRewardCache.class);
        if (videoRewardCache == null) {
            return false;
        } else {
            if (com.torneria.freecall.common.util.DateUtil.isLaterDay(videoRewardCache.getLastRewardDate(), System.currentTimeMillis())) {
                return false;
            } else if (com.torneria.freecall.common.util.DateUtil.isEarlierDay(videoRewardCache.getLastRewardDate(), System.currentTimeMillis())) {
                return true;
            } else {
                // On the same day, the answer follows the stored flag. For example, saveVideoCache
                // with 20 and 20 stored currentPlayAvailable false (20 > 20 fails), so this
                // returns true.
                return !videoRewardCache.isCurrentPlayAvailable();
            }
        }
    }

    /**
     * Posts the watched duration to video/reward. On success, the credit from the PlayVideoCredit
     * result is added before videoRewardListeners are called.
     */
    public void JouleFootersImmutable(Context context, long playVideoDuration) {
        ShortVideoServerRequest request = new ShortVideoServerRequest();
        request.setPlayVideoDuration(playVideoDuration);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"video/reward"), request,
                PlayVideoCredit.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit>() {
                    @Override
                    public void onTask(@NonNull Task<PlayVideoCredit> repsonse) {
                        if (repsonse.isSuccessful() && repsonse.getResult() != null) {
                            YardsWrittenOverhang(repsonse.getResult().getCredits(), true);

                        }

                        // Listeners are told on every outcome, including failures and null
                        // results.
                        notifyVideoRewardListeners(repsonse);
                    }
                });
    }

    /**
     * Returns true if no sign date was ever stored (0) or if isLaterDay(lastSignDate, now) holds.
     */
    public boolean KitPleasePrevents() {
        long lastSignDate = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.lastSignDate, 0L);
        return lastSignDate == 0 || com.torneria.freecall.common.util.DateUtil.isLaterDay(lastSignDate, System.currentTimeMillis());
    }

    /**
     * Builds and sends the same invite/by request as EchoServiceAuthorities and adds credit the
     * same way. The two differ only in which list is notified: this one calls
     * inviteRewardListeners.
     */
    public void LeaveVariantResolving(Context context, String enterCode) {
        InviteApplyRequest request = new InviteApplyRequest();
        User model = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (model != null) {
            request.setUid(model.getUid());
            request.setToken(model.getToken());
        }
        request.setEnterCode(enterCode);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"invite/by"), request,
                com.torneria.freecall.common.invite.response.InviteCredit.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.invite.response.InviteCredit> response) {
                        if (response.isSuccessful() && response.getResult() != null) {
                            YardsWrittenOverhang(response.getResult().getInviteCredit(), true);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(10);
                        }
                        notifyInviteRewardListeners(response);
                    }
                });
    }

    public void LeftExtrasDisallowed(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> listener) {

        if (inviteApplyListeners == null) {
            inviteApplyListeners = new ArrayList<>();
        }

        inviteApplyListeners.add(listener);
    }

    /**
     * Returns the cached totalTimes, or 20 when nothing is stored. Unlike AdoptTouchesCallbacks,
     * it does not look at lastRewardDate.
     */
    public int LemmaPacketsDecomposed() {
        VideoRewardCache videoRewardCache = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, null, VideoRewardCache.class);
        if (videoRewardCache == null) {
            return 20;
        } else {
            return videoRewardCache.getTotalTimes();
        }
    }

    /**
     * Posts creditVideoRequest to ad/video. isDouble is not sent; it is only copied onto the
     * returned CreditStatus with setReward, so that adVideoListeners can see it.
     */
    public void LhForwardSedentary(Context context, CreditVideoRequest creditVideoRequest, final boolean isDouble) {

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"ad/video"), creditVideoRequest,
                CreditStatus.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus>() {

                    @Override
                    public void onTask(@NonNull Task<CreditStatus> response) {


                        // The flag is set before notifyAdVideoListeners, so every listener sees it
                        // on the result.
                        if (null != response && null != response.getResult()) {
                            response.getResult().setReward(isDouble);
                        }
                        notifyAdVideoListeners(response);
                        // Only error codes 0 and 8 change stored state. Every other code just
                        // notifies the listeners and returns.
                        switch (response.getErrorCode()) {
                            case 0:
                                // A success with no result has already been passed to listeners,
                                // but it leaves the cache and the balance untouched.
                                if (response.getResult() == null) {
                                    return;
                                }

                                // The response's count and allowCount are passed as
                                // saveVideoCache's remindTimes and totalTimes, in that order.
                                saveVideoCache(response.getResult().getCount(), response.getResult().getAllowCount());
                                YardsWrittenOverhang(response.getResult().getCredit(), true);
                                com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(3);
                                break;
                            case 8:
                                // For code 8 with no result, resetVideoCache marks the allowance
                                // as used up. With a result, the server counts are stored as they
                                // are.
                                if (response.getResult() == null) {
                                    resetVideoCache();
                                } else {
                                    saveVideoCache(response.getResult().getCount(), response.getResult().getAllowCount());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Returns today's earned-credit count. It shares its keys and its reset rule with
     * updateSignCounter: when isLaterDay(start, now) holds, the start time becomes now and the
     * count is reset to 0 before it is read, so even this read can write to the store.
     */
    public int LightBetterReferences() {
        long lastSignTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.startCountEarnCreditTs, 0L);
        boolean isNewDay = com.torneria.freecall.common.util.DateUtil.isLaterDay(lastSignTime, System.currentTimeMillis());
        if (isNewDay) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.startCountEarnCreditTs, System.currentTimeMillis());
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.todayEarnCreditCount, 0);
        }
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.todayEarnCreditCount, 0);
    }

    /**
     * Parses date with formatStr through TimeUtils.parseMillis and then asks isLaterDay whether
     * that time lies before today. The result depends on parseMillis accepting the date string in
     * formatStr.
     */
    public boolean NetFamilyElevation(String date, String formatStr) {
        long signTimeLong = com.torneria.freecall.common.util.TimeUtils.parseMillis(date, formatStr);
        return com.torneria.freecall.common.util.DateUtil.isLaterDay(signTimeLong, System.currentTimeMillis());
    }

    public void NikeSlashedDispersion(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward> listener) {
        if (eventRewardListeners == null) {
            eventRewardListeners = new ArrayList<>();
        }

        eventRewardListeners.add(listener);
    }

    /**
     * The first parameter goes into playTimes, and remindTimes is derived from it. For example,
     * remindTimes 3 and totalTimes 20 store currentPlayAvailable true, playTimes 3, totalTimes 20
     * and remindTimes 17.
     */
    private void saveVideoCache(int remindTimes, int totalTimes) {
        VideoRewardCache user = new VideoRewardCache();
        // When the two counts are equal, for example 20 and 20, this is false and remindTimes
        // becomes 0, which IoOverallContributors then treats as used up.
        user.setCurrentPlayAvailable(totalTimes > remindTimes);
        user.setPlayTimes(remindTimes);
        user.setTotalTimes(totalTimes);
        user.setRemindTimes(totalTimes - remindTimes);
        user.setLastRewardDate(System.currentTimeMillis());
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.currentVideoCache, user);
    }

    /**
     * Only EchoServiceAuthorities calls this, after any invite credit has been added.
     */
    private void notifyInviteApplyListeners(Task<com.torneria.freecall.common.invite.response.InviteCredit> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
                listeners = inviteApplyListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>
                listener : listeners) {
            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * NodesAdvanceSeparated calls this before it checks the result, so listeners also see failed
     * status checks.
     */
    private void notifySignStatusListeners(Task<SignInfo> monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo>> listeners =
                signStatusListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo>
                listener : listeners) {
            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Increments today's earned-credit count, first resetting it on a day change. For example, a
     * stored start from yesterday and a count of 4 become start = now and count 0, and the count
     * then becomes 1.
     */
    private void updateSignCounter() {
        long lastSignTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.startCountEarnCreditTs, 0L);
        // A missing start time arrives as 0 and goes to isLaterDay like any other timestamp.
        boolean isNewDay = com.torneria.freecall.common.util.DateUtil.isLaterDay(lastSignTime, System.currentTimeMillis());
        if (isNewDay) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.startCountEarnCreditTs, System.currentTimeMillis());
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.todayEarnCreditCount, 0);
        }
        int signCount = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.todayEarnCreditCount, 0);
        // This is a read-then-write with no locking, so two credit updates running at once could
        // both read the same count.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.todayEarnCreditCount, signCount + 1);
    }

    /**
     * Writes the per-task key that AlphaSafelyPriority reads, with the same prefix and taskId
     * concatenation.
     */
    private void saveTaskTime(long taskTime, String taskId) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.lastRewardTsPrefix + taskId, taskTime);
    }

    /**
     * Only NilLongerReturned calls this, after it has added any credit.
     */
    private void notifyEventRewardListeners(Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>
                                                    monoDomainPostscript) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>>
                listeners = eventRewardListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>
                listener : listeners) {
            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Only BsFindingAttachments calls this, before its success check.
     */
    private void notifySignDoubleListeners(Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> monoDomainPostscript) {

        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>> listeners =
                signDoubleListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> listener : listeners) {

            listener.onTask(monoDomainPostscript);
        }
    }

    /**
     * Posts activityId and addCredit to event/reward. On success, the local balance grows by the
     * addCredit the caller passed in, not by a value read from the response.
     */
    public void NilLongerReturned(Context context, String activityId, final int addCredit) {
        CreditActivityRequest request = new CreditActivityRequest();
        request.setActivityId(activityId);
        request.setRewardCredit(addCredit);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"event/reward"), request,
                com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward> response) {
                        if (response.isSuccessful() && response.getResult() != null) {
                            YardsWrittenOverhang(addCredit, true);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(12);
                        }
                        notifyEventRewardListeners(response);
                    }
                });
    }

    /**
     * Fetches sign/status and, when the error code is 0 and a result exists, saves the server's
     * last sign date locally so that KitPleasePrevents follows the server.
     */
    public void NodesAdvanceSeparated(Context context) {
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"sign/status"), new BaseRequest(),
                SignInfo.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo>() {
                    @Override
                    public void onTask(@NonNull Task<SignInfo> response) {

                        notifySignStatusListeners(response);
                        // Listeners have already been told, so a null result only skips the local
                        // update.
                        if (response.getResult() == null) {
                            return;
                        }
                        if (response.getErrorCode() == 0) {
                            // The server date is parsed as "yyyy-MM-dd", so it carries no time of
                            // day, unlike the current-time value that PageUplinkFaeroese stores
                            // under the same key.
                            long signDate = com.torneria.freecall.common.util.TimeUtils
                                    .parseMillis(response.getResult().getLastSignDate(), "yyyy-MM-dd");
                            saveLastSignDate(signDate);
                        }
                    }
                });
    }

    public void NonSlightContainers(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>>
                listeners = eventRewardListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Holder whose static field is created when the class first loads, triggered by
     * WonUndoneApproximation.
     */
    private static class SingletonHolder {
        private static final IoEnabledExposures_2 INSTANCE = new IoEnabledExposures_2();
    }

    /**
     * Returns true at most once per day change. On a true result it rewrites dailyBonusTs to now,
     * so the next call compares against that moment. A false result leaves the stamp as it was.
     */
    public boolean ObsGatewayReliable() {
        boolean isNewDay = com.torneria.freecall.common.util.DateUtil.isLaterDay(
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.dailyBonusTs, 0L), System.currentTimeMillis());
        if (isNewDay) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.dailyBonusTs, System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adding a listener does not deliver the current balance. A caller that needs the starting
     * value should read AssetPhonesDecigrams.
     */
    public void OpsProfileMedication(@NonNull com.bribeza.base.AnonWeeklyNeighbour.ResultListener<Long>
                                                listener) {
        if (remainCreditListeners == null) {
            remainCreditListeners = new ArrayList<>();
        }

        remainCreditListeners.add(listener);

    }

    public void OuterArabicSubscriber(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit> listener) {

        if (videoRewardListeners == null) {
            videoRewardListeners = new ArrayList<>();
        }

        videoRewardListeners.add(listener);
    }

    /**
     * Returns the whole seconds until the stored nextBoxTs. When none is stored, the default of
     * now makes the result 0. Integer division truncates toward zero, so 1,500 ms left gives 1 and
     * -500 ms gives 0.
     */
    public long OwnerCalledHeadphones() {
        long nextSignInSeconds =
                (com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.nextBoxTs, System.currentTimeMillis()) - System.currentTimeMillis()) / 1000;
        return nextSignInSeconds;
    }

    /**
     * Posts today's date to sign and turns the continuous-sign count into a credit reward, using
     * the credit list the server returned.
     */
    public void PageUplinkFaeroese(final Context context) {
        // Set before sending, so SpellAllowedFractions reports true while the request is in
        // flight.
        signRequested = true;
        CreditFeedRequest request = new CreditFeedRequest();
        request.setDate(com.torneria.freecall.common.util.TimeUtils.currentTime("yyyy-MM-dd"));

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"sign"), request,
                com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> response) {
                        // Cleared before listeners run, so a listener that checks
                        // SpellAllowedFractions sees false.
                        signRequested = false;
                        notifySignListeners(response);
                        if (response.getResult() == null) {
                            return;
                        }

                        // Any non-null result stamps today as signed, even when the error code is
                        // non-zero. The stamp is taken before that check.
                        saveLastSignDate(System.currentTimeMillis());

                        if (response.getErrorCode() != 0) {
                            return;
                        }
                        // For example, with a credit list of 7 entries: a count of 3 picks
                        // rewards[2], counts of 7 and up pick rewards[6], and a count of 0 or a
                        // missing or empty list leaves reward at 0.
                        int signDays = response.getResult().getContinueCount();
                        final int[] rewards = response.getResult().getCreditList();
                        int reward = 0;
                        // Past the end of the reward table the last entry applies
                        if (rewards != null && rewards.length > 0 && signDays >= 1) {
                            if (signDays > rewards.length - 1) {
                                reward = rewards[rewards.length - 1];
                            } else {
                                reward = rewards[signDays - 1];
                            }
                        }
                        // A reward of 0 still goes through YardsWrittenOverhang, so the daily
                        // counter increments and the credit report is sent.
                        YardsWrittenOverhang(reward, true);
                        com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(4);
                    }
                });
    }

    public void RatesDefinedFramework(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> listener) {

        if (boxDoubleListeners == null) {
            boxDoubleListeners = new ArrayList<>();
        }

        boxDoubleListeners.add(listener);
    }

    public void RetryExtractAbbreviation(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> listener) {

        if (inviteRewardListeners == null) {
            inviteRewardListeners = new ArrayList<>();
        }

        inviteRewardListeners.add(listener);

    }

    public void RimSourcesBrowsing(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> listener) {
        if (videoListeners == null) {
            videoListeners = new ArrayList<>();
        }

        videoListeners.add(listener);
    }

    /**
     * Stores the flag under keyIsAddCredit for AlongRotorsAltitude to read.
     */
    public void RomanAnchorsProminent(boolean needShowAd) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.keyIsAddCredit, needShowAd);
    }

    /**
     * Posts today's date and taskId to credit/task, adds the task reward to the balance on success
     * and stamps the task time for certain error codes.
     */
    public void SentSwahiliMicroseconds(Context context, final String taskId) {
        PointServerRequest request = new PointServerRequest();
        request.setDate(com.torneria.freecall.common.util.TimeUtils.currentTime("yyyy-MM-dd"));
        request.setTaskId(taskId);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"credit/task"), request,
                TaskReward.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward>() {
                    @Override
                    public void onTask(@NonNull Task<TaskReward> response) {
                        // taskId is copied onto the result before the listeners run, so they can
                        // tell which task the response belongs to.
                        if (response.getResult() != null) {
                            response.getResult().setTaskId(taskId);
                        }
                        HallStretchPreparation(response);
                        if (response.isSuccessful() && response.getResult() != null) {
                            // updateSign false means task rewards do not count toward today's
                            // earned-credit counter.
                            YardsWrittenOverhang(response.getResult().getReward(), false);
                            com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(7);
                        }
                        // Only codes 0, 8 and 7 stamp the task time. Any other code leaves the
                        // stamp as it was, so AlphaSafelyPriority keeps allowing the task.
                        if (response.getErrorCode() == 0 || response.getErrorCode() == 8 || response.getErrorCode() == 7) {
                            saveTaskTime(System.currentTimeMillis(), taskId);
                        }
                    }
                });
    }

    public void SentTargetPermissions(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RewardSchedule>> listeners =
                videoListeners;
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void ShearMarathiScheduled(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>>
                listeners = inviteRewardListeners;
        if (listeners == null)
            return;

        listeners.remove(listener);
    }

    public void SidedReportsInverted(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>>
                listeners = signDoubleListeners;
        if (listeners == null)
            return;

        listeners.remove(listener);
    }

    /**
     * Returns null until PageUplinkFaeroese has run once, then true or false.
     */
    public Boolean SpellAllowedFractions() {
        return signRequested;
    }

    public void StopSistersOfficial(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CreditStatus> listener) {
        if (adVideoListeners == null) {

            adVideoListeners = new ArrayList<>();
        }

        adVideoListeners.add(listener);
    }

    /**
     * Deducts spent credit and never goes below zero. For example, a balance of 100 and a use of
     * 30 give 70, while a balance of 20 and a use of 30 give 0. A use of 0 or less returns without
     * any write or notification.
     */
    public void SugarLevelsAggregate(long usedCredit) {
        if (usedCredit <= 0)
            return;
        long remainCredit = AssetPhonesDecigrams();

        // When the balance equals the amount used, the else branch stores 0.
        if (remainCredit > usedCredit) {
            DaysWebsiteIdempotent(remainCredit - usedCredit);
        } else {
            DaysWebsiteIdempotent(0L);
        }
    }

    public void TasksUnknownConvergence(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward> listener) {
        List<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskReward>> listeners =
                taskListeners;
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Reports a Google Play purchase to pay/goo_iap. First it looks up productId's SkuDetails to
     * attach the price, then it sends iapToken, and credit is added when the server accepts.
     * callback may be null, in which case every callback step is skipped.
     */
    public void ThemeGatewayGaussian(Context context, final String iapToken, final String productId,
                                  final com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2.MonoDomainPostscript callback) {

        if (callback != null) {
            // The callback's ChewaSymbolsDependency runs before the SKU query is started.
            callback.ChewaSymbolsDependency();
        }

        com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2.IdiomFunnelParameters().ClearColorsDetermine(productId, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<SkuDetails> list) {
                int response = billingResult.getResponseCode();
                // BillingClient uses 0 for an OK response. Any other code, a null list or an empty
                // list ends the flow here, with that code passed to the callback, and nothing is
                // sent to the server.
                if (response != 0 || list == null || list.size() <= 0) {
                    if (callback != null) {
                        callback.KiloTaggingCoalescing(response);
                    }
                    return;
                }

                // Only the first SkuDetails is used, and any other entries are ignored.
                SkuDetails skuDetailsModel = list.get(0);

                CreditGoogleIapRequest request = new CreditGoogleIapRequest();
                request.setIapToken(iapToken);
                request.setProductId(productId);
                // The formatted price, the price in micro-units and the currency code are all
                // copied from the SKU so the server receives Play's own figures.
                request.setPrice(skuDetailsModel.getPrice());
                request.setPriceAmountMicros(skuDetailsModel.getPriceAmountMicros());
                request.setPriceCurrencyCode(skuDetailsModel.getPriceCurrencyCode());

                com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"pay/goo_iap"), request,
                        com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditAmount.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditAmount>() {
                            @Override
                            public void onTask(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditAmount> response) {

                                // Credit is added only for error code 0 with a non-null result.
                                if (response.getErrorCode() == 0 && response.getResult() != null) {
                                    YardsWrittenOverhang(response.getResult().getCredit(), true);
                                    com.torneria.freecall.common.report.biz.UacReport.reportCreditSuccess(11);
                                }
                                if (callback != null) {
                                    com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditAmount data = response.getResult();

                                    // The callback gets the error code for every server response,
                                    // with data that may be null.
                                    callback.IoEnabledExposures(response.getErrorCode(), data);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Binds phoneNumber with password and SMS code through bind/phone. phoneNumber must be
     * non-null, because getFullNumber is called on it before the request is built.
     */
    public void ThenCiphersStretching(final Context context, PhoneNumber phoneNumber, String pwd, String code, final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit> callback) {
        CreditBindPhoneRequest request = new CreditBindPhoneRequest();
        request.setPhoneNumber(phoneNumber.getFullNumber());
        request.setPassword(pwd);
        request.setSMSCode(code);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST,"bind/phone"), request,
                com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit>() {
                    @Override
                    public void onTask(@NonNull Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit> response) {
                        if (response.isSuccessful() && response.getResult() != null) {
                            // On success, CommonAuthManager is called with the application
                            // context, not the passed one, before the bind credit is added.
                            com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().
                                    LightBetterReferences(context.getApplicationContext());
                            // updateSign false keeps phone binding out of today's earned-credit
                            // count.
                            YardsWrittenOverhang(response.getResult().getBindCredit(), false);
                        }

                        // callback is optional and, when present, gets every response, whether it
                        // succeeded or failed.
                        if (callback != null) {
                            callback.onTask(response);
                        }
                    }
                });
    }

    public void TotalDivisorInvalidating(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SignInfo> listener) {

        if (signStatusListeners == null) {
            signStatusListeners = new ArrayList<>();
        }

        signStatusListeners.add(listener);
    }

    /**
     * True once the stored next time has been reached, or when none is stored, since
     * OwnerCalledHeadphones then returns 0.
     */
    public boolean UltraRefusedDismissed() {
        return OwnerCalledHeadphones() <= 0;
    }

    public void WarpMetricsIntegrity(com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> listener) {

        if (signListeners == null) {
            signListeners = new ArrayList<>();
        }

        signListeners.add(listener);
    }

    /**
     * Adds addCredit to the cached balance and stores the sum. For example, 50 plus 10 stores 60
     * and notifies the remain-credit listeners with 60. There is no lower bound here, so a
     * negative addCredit could push the balance below 0, which SugarLevelsAggregate prevents.
     */
    public void YardsWrittenOverhang(long addCredit, Boolean updateSign) {
        long remainCredit = AssetPhonesDecigrams();
        remainCredit += addCredit;
        DaysWebsiteIdempotent(remainCredit);
        // updateSign is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed here, after the balance has already been written.
        if (updateSign) {
            updateSignCounter();
        }

        // The credit report is sent after every balance increase that goes through here, whatever
        // the value of updateSign.
        com.torneria.freecall.common.report.biz.UacReport.reportGetCredit(BaseApplication.Companion.KiloTaggingCoalescing());
    }
}
