/*
 * Keeps the app's reward-credit balance and the per-day limits on earning it, in one process-wide
 * instance reached through getInstance. Each server action (sign-in, video ads, boxes, tasks,
 * invites, events, phone binding, purchases) builds a request bean and sends it through ApiClient
 * to a path under ApiConfig.BASE_URL. The callback handed to request then updates local state and
 * hands the Task to the matching listener list, before or after that update depending on the
 * action. Local state is kept through StorageFacade under RewardKeys entries: the balance, the
 * last sign and task times, the box ready time, the video quota cache and a daily counter. Every
 * balance change passes through setCreditBalance, which also tells the credit listeners, and the
 * is and get queries compare the kept timestamps with the current day through DateUtils.
 */
package com.torneria.freecall.credit2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.g0;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.auth.User;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.credit.bean.VideoRewardCache;
import com.torneria.freecall.common.util.DateUtils;
import com.torneria.freecall.common.util.DateUtil;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.feature.billing.BillingManager;
import com.torneria.freecall.feature.billing.BillingManager.BillingCallback;
import com.torneria.freecall.feature.config.ApiConfig;
import com.torneria.freecall.feature.credit.constant.RewardKeys;
import com.torneria.freecall.feature.credit.bean.request.EventRewardRequest;
import com.torneria.freecall.feature.credit.bean.request.BindPhoneRequest;
import com.torneria.freecall.feature.credit.bean.request.SignRequest;
import com.torneria.freecall.feature.credit.bean.request.PayRequest;
import com.torneria.freecall.feature.credit.bean.request.OpenBoxRequest;
import com.torneria.freecall.feature.credit.bean.request.BoxDoubleRequest;
import com.torneria.freecall.feature.credit.bean.request.CreditRecord;
import com.torneria.freecall.feature.credit.bean.request.CreditRecord2;
import com.torneria.freecall.feature.credit.bean.request.TaskRequest;
import com.torneria.freecall.feature.credit.bean.request.VideoRewardRequest;
import com.torneria.freecall.feature.credit.bean.response.EventRewardResult;
import com.torneria.freecall.feature.credit.bean.response.BindData;
import com.torneria.freecall.feature.credit.bean.response.CheckInListResponse;
import com.torneria.freecall.feature.credit.bean.response.CheckInStatus;
import com.torneria.freecall.feature.credit.bean.response.CreditInfoResult;
import com.torneria.freecall.feature.credit.bean.response.PayResult;
import com.torneria.freecall.feature.credit.bean.response.OpenBoxResult;
import com.torneria.freecall.feature.credit.bean.response.AdVideoResponse;
import com.torneria.freecall.feature.credit.bean.response.TaskResult;
import com.torneria.freecall.feature.credit.bean.response.VideoRewardResult;
import com.torneria.freecall.feature.invite.bean.InviteRequest;
import com.torneria.freecall.feature.invite.bean.InviteResult;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.feature.analytics.event.TimingReporter;
import com.torneria.freecall.feature.network.BaseBean;
import com.torneria.freecall.feature.network.AdResult;
import com.torneria.freecall.feature.network.ApiClient;
import com.torneria.freecall.feature.network.UrlBuilder;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class CreditManager {

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first touched, which is the first
     * getInstance call, and JVM class initialisation makes that creation happen once even if
     * several threads call at the same moment.
     */
    private static class InstanceHolder {
        private static final CreditManager INSTANCE = new CreditManager();
    }

    public static CreditManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each listener list stays null until the first add call for its kind, and the notify and
     * remove methods return early on null. boxListeners and boxObservers share an element type but
     * are separate lists with their own add, remove and notify methods.
     */
    private List<TaskCallback<OpenBoxResult>> boxListeners = null;
    private List<TaskCallback<OpenBoxResult>> boxObservers = null;
    private List<TaskCallback<CheckInListResponse>> signListeners = null;
    private List<TaskCallback<AdResult>> adListeners = null;
    private List<TaskCallback<CheckInStatus>> signStatusListeners = null;
    private List<TaskCallback<AdVideoResponse>> videoAdListeners = null;
    private List<TaskCallback<AdResult>> boxDoubleListeners = null;
    private List<TaskCallback<EventRewardResult>> eventRewardListeners = null;
    private List<ResultListener<Long>> creditListeners = null;
    private List<TaskCallback<InviteResult>> inviteListeners = null;
    private List<TaskCallback<InviteResult>> inviteByListeners = null;
    private List<TaskCallback<VideoRewardResult>> videoRewardListeners = null;
    private List<TaskCallback<TaskResult>> taskListeners = null;
    /**
     * Boxed, so it is null until signIn first runs; signIn sets it true before sending and its
     * callback sets it false, so getSignInPending may return null, true or false.
     */
    private Boolean signInPending;

    /**
     * Private so that only InstanceHolder can build the single instance.
     */
    private CreditManager() {

    }

    /**
     * Builds a fresh cache from the server's counts and derives availability and the remaining
     * count from them: played 3 of 20 gives available true and 17 remaining, while 20 of 20 gives
     * available false and 0. The current time goes in as the last reward date, which
     * getRemainingVideoTimes and isVideoLimitReached later compare with today.
     */
    private void saveRewardCache(int played, int total) {
        VideoRewardCache rc = new VideoRewardCache();
        rc.setCurrentPlayAvailable(total > played);
        rc.setPlayTimes(played);
        rc.setTotalTimes(total);
        rc.setRemindTimes(total - played);
        rc.setLastRewardDate(System.currentTimeMillis());
        StorageFacade.SkinTraitsChromaticity(RewardKeys.VIDEO_REWARD_CACHE, rc);
    }

    /**
     * The time written under LAST_SIGN_TIME is what isSignAvailable compares with today; signIn
     * passes the current time, fetchSignStatus passes the server's last sign date.
     */
    private void saveSignTime(long time) {
        StorageFacade.SkinTraitsChromaticity(RewardKeys.LAST_SIGN_TIME, time);
    }

    /**
     * The key is TASK_TIME_PREFIX joined with the task id, so isTaskAvailable must be given the
     * same string to build the same key.
     */
    private void saveTaskTime(long time, String taskId) {
        StorageFacade.SkinTraitsChromaticity(RewardKeys.TASK_TIME_PREFIX + taskId, time);
    }

    /**
     * An absolute ready time is written rather than the delay: a 300-second delay at time T
     * becomes T + 300000 ms, and getBoxCooldownSeconds subtracts the clock from it whenever it is
     * asked.
     */
    private void saveBoxCooldown(long delaySeconds) {
        long target = System.currentTimeMillis() + delaySeconds * 1000L;
        StorageFacade.SkinTraitsChromaticity(RewardKeys.BOX_READY_TIME, target);
    }

    // Marks today's video quota as used up
    private void resetVideoRewardCache() {
        // With no cache, a used-up entry of 20 played out of 20 is built. Otherwise the stored
        // total is kept and played is set equal to it.
        VideoRewardCache rc = StorageFacade.NibMinderDecoration(RewardKeys.VIDEO_REWARD_CACHE, null, VideoRewardCache.class);
        if (rc == null) {
            rc = new VideoRewardCache();
            rc.setCurrentPlayAvailable(false);
            rc.setPlayTimes(20);
            rc.setTotalTimes(20);
            rc.setRemindTimes(0);
            rc.setLastRewardDate(System.currentTimeMillis());
        } else {
            rc.setCurrentPlayAvailable(false);
            rc.setPlayTimes(rc.getTotalTimes());
            // Runs after setPlayTimes, so it is always total minus total, which is 0.
            rc.setRemindTimes(rc.getTotalTimes() - rc.getPlayTimes());
            rc.setLastRewardDate(System.currentTimeMillis());
        }
        StorageFacade.SkinTraitsChromaticity(RewardKeys.VIDEO_REWARD_CACHE, rc);
    }

    /**
     * Passes the same Task to each registered callback in the order they were added, and a
     * callback added twice runs twice. A callback must not add or remove listeners of the same
     * kind while it is being called, because the for-each walk over an ArrayList would then throw
     * ConcurrentModificationException; the other notify methods below follow the same rule.
     */
    private void notifyEventRewardListeners(Task<EventRewardResult> cd) {
        if (null == this.eventRewardListeners) return;
        for (TaskCallback<EventRewardResult> cb : this.eventRewardListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * openBox calls this before touching any local state, so box listeners see the response while
     * the balance and cooldown still hold their old values.
     */
    private void notifyBoxListeners(Task<OpenBoxResult> cd) {
        if (null == this.boxListeners) return;
        for (TaskCallback<OpenBoxResult> cb : this.boxListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * submitVideoReward calls this after any credit has been added, so listeners already see the
     * new balance.
     */
    private void notifyVideoRewardListeners(Task<VideoRewardResult> cd) {
        if (null == this.videoRewardListeners) return;
        for (TaskCallback<VideoRewardResult> cb : this.videoRewardListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * boxDouble calls this before it adds the credit taken from its request.
     */
    private void notifyBoxDoubleListeners(Task<AdResult> cd) {
        if (null == this.boxDoubleListeners) return;
        for (TaskCallback<AdResult> cb : this.boxDoubleListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * Only signDouble sends to these, and it does so before adding the doubled sign reward.
     */
    private void notifyAdListeners(Task<AdResult> cd) {
        if (null == this.adListeners) return;
        for (TaskCallback<AdResult> cb : this.adListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * signIn calls this after clearing signInPending and before looking at the
     * IoEnabledExposures() result, so listeners also get responses that carry no result.
     */
    private void notifySignListeners(Task<CheckInListResponse> cd) {
        if (null == this.signListeners) return;
        for (TaskCallback<CheckInListResponse> cb : this.signListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * fetchSignStatus calls this first, whatever the code or result.
     */
    private void notifySignStatusListeners(Task<CheckInStatus> cd) {
        if (null == this.signStatusListeners) return;
        for (TaskCallback<CheckInStatus> cb : this.signStatusListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * Receives the new balance, not the change; setCreditBalance is its only caller.
     */
    private void notifyCreditListeners(long credit) {
        if (null == this.creditListeners) return;
        for (ResultListener<Long> cb : this.creditListeners) {
            cb.KiloTaggingCoalescing(credit);
        }
    }

    /**
     * Used by bindInvite; submitInvite tells inviteListeners instead, through
     * notifyInviteListeners.
     */
    private void notifyInviteByListeners(Task<InviteResult> cd) {
        if (null == this.inviteByListeners) return;
        for (TaskCallback<InviteResult> cb : this.inviteByListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    private void notifyBoxObservers(Task<OpenBoxResult> cd) {
        if (null == this.boxObservers) return;
        for (TaskCallback<OpenBoxResult> cb : this.boxObservers) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * Used by submitInvite after any credit has been added.
     */
    private void notifyInviteListeners(Task<InviteResult> cd) {
        if (null == this.inviteListeners) return;
        for (TaskCallback<InviteResult> cb : this.inviteListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * watchVideoAd calls this after copying in the afterPlay flag and before it updates the quota
     * cache or the balance.
     */
    private void notifyVideoAdListeners(Task<AdVideoResponse> cd) {
        if (null == this.videoAdListeners) return;
        for (TaskCallback<AdVideoResponse> cb : this.videoAdListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    // Resets the counter on a new day, then counts one more reward
    private void updateDailyCounter() {
        // A missing date defaults to 0L. When isEarlierDay reports the stored date as an earlier
        // day, the date moves to now and the count is zeroed before the increment, so a count of 5
        // left from yesterday becomes 1. getDailyCount runs the same rollover, so either one may
        // be the call that resets the day.
        boolean newDay = DateUtils.isEarlierDay(StorageFacade.SlabInsertsYesterday(RewardKeys.DAILY_COUNT_DATE, 0L), System.currentTimeMillis());
        if (newDay) {
            StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_COUNT_DATE, System.currentTimeMillis());
            StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_COUNT, 0);
        }
        // Only addCredit reaches this method; addCreditAndRefresh changes the balance without
        // advancing the counter.
        int current = StorageFacade.AnonWeeklyNeighbour(RewardKeys.DAILY_COUNT, 0);
        StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_COUNT, current + 1);
    }

    /**
     * Credits the amount the server returns through getCredit, not the points argument sent in the
     * request. It uses addCreditAndRefresh, so the daily counter does not move. Listeners are told
     * after the balance change, whether or not credit was added.
     */
    public void submitVideoReward(Context cx, long points) {
        VideoRewardRequest br = new VideoRewardRequest();
        br.setPoints(points);
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "video/reward"), br, new TaskCallback<VideoRewardResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<VideoRewardResult> cd) {
                if (cd.PickSpecialBaselines() && null != cd.IoEnabledExposures()) {
                    addCreditAndRefresh(cd.IoEnabledExposures().getCredit());
                }
                notifyVideoRewardListeners(cd);
            }
        });
    }

    /**
     * List.remove drops only the first occurrence, so a callback that was added twice stays
     * registered once. Unknown callbacks and a list that was never built are ignored; every remove
     * method below behaves the same way.
     */
    public void removeAdListener(TaskCallback<AdResult> cb) {
        if (null == this.adListeners) return;
        this.adListeners.remove(cb);
    }

    /**
     * Sends today's date formatted as yyyy-MM-dd. signInPending stays true until the callback
     * runs.
     */
    public void signIn(Context cx) {
        signInPending = true;
        SignRequest br2 = new SignRequest();
        br2.setDate(DateUtil.formatNow("yyyy-MM-dd"));
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "sign"), br2, new TaskCallback<CheckInListResponse>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<CheckInListResponse> cd) {
                // Cleared and listeners told before the result check, so a response without a
                // result still ends the pending state.
                signInPending = false;
                notifySignListeners(cd);
                if (null == cd.IoEnabledExposures()) {
                    return;
                }
                // The sign time is written for any response that carries a result, whatever its
                // code, and isSignAvailable then compares that time with today.
                saveSignTime(System.currentTimeMillis());
                // Credit is added only for code 0.
                if (cd.KiloTaggingCoalescing() == 0) {
                    int reward = cd.IoEnabledExposures().getDays();
                    int[] arr = cd.IoEnabledExposures().getRewards();
                    long rewardValue;
                    // Days past the end of the table get the last entry
                    if (reward > arr.length - 1) {
                        rewardValue = arr[arr.length - 1];
                    } else {
                        // Day counts index rewards from 1. With rewards {10, 20, 30}, day 2 gives
                        // arr[1] = 20. Day 4 is more than length - 1 = 2, so it takes arr[2] = 30.
                        // Day 3 also takes arr[2] through the first branch, the same entry direct
                        // indexing would give.
                        rewardValue = arr[reward - 1];
                    }
                    addCredit(rewardValue);
                }
            }
        });
    }

    public void removeSignListener(TaskCallback<CheckInListResponse> cb) {
        if (null == this.signListeners) return;
        this.signListeners.remove(cb);
    }

    /**
     * On a true PickSpecialBaselines() the credit comes from the reward stored in the request
     * bean, not from the response. Listeners are told first, so they hear every response and see
     * the balance before the addition.
     */
    public void signDouble(Context cx, @g0 CreditRecord2 br) {
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "ad/sign_double"), br, new TaskCallback<AdResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<AdResult> cd) {
                notifyAdListeners(cd);
                if (!cd.PickSpecialBaselines()) return;
                addCredit(br.getReward());
            }
        });
    }

    public void removeSignStatusListener(TaskCallback<CheckInStatus> cb) {
        if (null == this.signStatusListeners) return;
        this.signStatusListeners.remove(cb);
    }

    /**
     * afterPlay is never sent. It is copied into the response so that listeners can tell which
     * kind of call produced it.
     */
    public void watchVideoAd(Context cx, CreditRecord br, boolean afterPlay) {
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "ad/video"), br, new TaskCallback<AdVideoResponse>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<AdVideoResponse> cd) {
                if (null != cd && null != cd.IoEnabledExposures()) {
                    cd.IoEnabledExposures().setAfterPlay(afterPlay);
                }
                notifyVideoAdListeners(cd);
                // Code 0 with a result refreshes the quota cache from the server's counts and adds
                // the returned credit. Code 8 only updates the cache, and marks today's quota used
                // when no result came. Other codes leave local state alone.
                if (cd.KiloTaggingCoalescing() == 0) {
                    if (null == cd.IoEnabledExposures()) return;
                    saveRewardCache(cd.IoEnabledExposures().getPlayTimes(), cd.IoEnabledExposures().getTotalTimes());
                    addCredit(cd.IoEnabledExposures().getCredit());
                } else if (cd.KiloTaggingCoalescing() == 8) {
                    if (null == cd.IoEnabledExposures()) {
                        resetVideoRewardCache();
                    } else {
                        saveRewardCache(cd.IoEnabledExposures().getPlayTimes(), cd.IoEnabledExposures().getTotalTimes());
                    }
                }
            }
        });
    }

    public void removeCreditListener(ResultListener<Long> cb) {
        if (null == this.creditListeners) return;
        this.creditListeners.remove(cb);
    }

    /**
     * Runs the same day rollover as updateDailyCounter before reading. A count left from an
     * earlier day is therefore stored as 0 and returned as 0.
     */
    public int getDailyCount() {
        boolean newDay = DateUtils.isEarlierDay(StorageFacade.SlabInsertsYesterday(RewardKeys.DAILY_COUNT_DATE, 0L), System.currentTimeMillis());
        if (newDay) {
            StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_COUNT_DATE, System.currentTimeMillis());
            StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_COUNT, 0);
        }
        return StorageFacade.AnonWeeklyNeighbour(RewardKeys.DAILY_COUNT, 0);
    }

    public void removeInviteByListener(TaskCallback<InviteResult> cb) {
        if (null == this.inviteByListeners) return;
        this.inviteByListeners.remove(cb);
    }

    /**
     * The user id and token are set only when AuthManager has a user; the invite code is sent
     * either way. It posts to invite/by like submitInvite, but tells inviteByListeners instead of
     * inviteListeners.
     */
    public void bindInvite(Context cx, String inviteCode) {
        InviteRequest br = new InviteRequest();
        User user = AuthManager.getInstance().getUser();
        if (null != user) {
            br.setUid(user.getUid());
            br.setToken(user.getToken());
        }
        br.setInviteCode(inviteCode);
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "invite/by"), br, new TaskCallback<InviteResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<InviteResult> cd) {
                // Credit is added before listeners run, so they already see the new balance.
                if (cd.PickSpecialBaselines() && null != cd.IoEnabledExposures()) {
                    addCredit(cd.IoEnabledExposures().getCredit());
                }
                notifyInviteByListeners(cd);
            }
        });
    }

    public void removeBoxObserver(TaskCallback<OpenBoxResult> cb) {
        if (null == this.boxObservers) return;
        this.boxObservers.remove(cb);
    }

    public void removeTaskListener(TaskCallback<TaskResult> cb) {
        if (null == this.taskListeners) return;
        this.taskListeners.remove(cb);
    }

    /**
     * False until setRewardEnabled has written a value.
     */
    public boolean isRewardEnabled() {
        return StorageFacade.PickSpecialBaselines(RewardKeys.REWARD_ENABLED, false);
    }

    public void removeInviteListener(TaskCallback<InviteResult> cb) {
        if (null == this.inviteListeners) return;
        this.inviteListeners.remove(cb);
    }

    public long getBoxCooldownSeconds() {
        // Gives the seconds left until the stored ready time, cut toward zero by integer division,
        // and goes negative once that time has passed. With no stored time the default is the
        // clock read just before, so the result is 0. 120 seconds after a 300-second cooldown was
        // saved, it returns 180.
        return (StorageFacade.SlabInsertsYesterday(RewardKeys.BOX_READY_TIME, System.currentTimeMillis()) - System.currentTimeMillis()) / 1000L;
    }

    public void removeVideoAdListener(TaskCallback<AdVideoResponse> cb) {
        if (null == this.videoAdListeners) return;
        this.videoAdListeners.remove(cb);
    }

    /**
     * The task id is written into the result before listeners run, so one listener registered for
     * several tasks can tell them apart.
     */
    public void submitTask(Context cx, final String taskId) {
        TaskRequest br2 = new TaskRequest();
        br2.setDate(DateUtil.formatNow("yyyy-MM-dd"));
        br2.setTaskId(taskId);
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "credit/task"), br2, new TaskCallback<TaskResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<TaskResult> cd) {
                if (null != cd.IoEnabledExposures()) {
                    cd.IoEnabledExposures().setTaskId(taskId);
                }
                notifyTaskListeners(cd);
                // Uses addCreditAndRefresh, so the daily counter does not move.
                if (cd.PickSpecialBaselines() && null != cd.IoEnabledExposures()) {
                    addCreditAndRefresh(cd.IoEnabledExposures().getCredit());
                }
                // Codes 0, 8 and 7 all record the task time, even when no credit was added.
                // isTaskAvailable for the same id then compares that time with today instead of
                // returning true. Other codes leave no record.
                if (cd.KiloTaggingCoalescing() == 0 || cd.KiloTaggingCoalescing() == 8 || cd.KiloTaggingCoalescing() == 7) {
                    saveTaskTime(System.currentTimeMillis(), taskId);
                }
            }
        });
    }

    /**
     * The local balance, 0 until something has been written; fetchCreditInfo replaces it with the
     * server's value.
     */
    public long getCreditBalance() {
        return StorageFacade.SlabInsertsYesterday(RewardKeys.CREDIT_BALANCE, 0L);
    }

    /**
     * No cache gives 20. A cache from an earlier day gives its full total, since the quota counts
     * as renewed. A cache dated on a later day than now gives 0. Otherwise the stored remaining
     * count is returned.
     */
    public int getRemainingVideoTimes() {
        VideoRewardCache rc = StorageFacade.NibMinderDecoration(RewardKeys.VIDEO_REWARD_CACHE, null, VideoRewardCache.class);
        if (null == rc) return 20;
        boolean newDay = DateUtils.isEarlierDay(rc.getLastRewardDate(), System.currentTimeMillis());
        if (newDay) return rc.getTotalTimes();
        boolean futureDay = DateUtils.isLaterDay(rc.getLastRewardDate(), System.currentTimeMillis());
        if (futureDay) return 0;
        return rc.getRemindTimes();
    }

    /**
     * Unlike getRemainingVideoTimes it ignores the date, so an old cache still reports its stored
     * total; no cache gives 20.
     */
    public int getTotalVideoTimes() {
        VideoRewardCache rc = StorageFacade.NibMinderDecoration(RewardKeys.VIDEO_REWARD_CACHE, null, VideoRewardCache.class);
        if (null == rc) return 20;
        return rc.getTotalTimes();
    }

    public void setRewardEnabled(boolean enabled) {
        StorageFacade.SkinTraitsChromaticity(RewardKeys.REWARD_ENABLED, enabled);
    }

    /**
     * Sends an empty BaseBean. On code 0 with a result, the server's yyyy-MM-dd last sign date is
     * parsed and saved as the sign time, so isSignAvailable follows the server's record rather
     * than only local sign-ins.
     */
    public void fetchSignStatus(Context cx) {
        BaseBean br = new BaseBean();
        ApiClient.getInstance(cx).request(UrlBuilder.build(ApiConfig.BASE_URL, "sign/status"), br, new TaskCallback<CheckInStatus>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<CheckInStatus> cd) {
                notifySignStatusListeners(cd);
                if (null == cd.IoEnabledExposures()) return;
                if (cd.KiloTaggingCoalescing() == 0) {
                    long last = DateUtil.parseTime(cd.IoEnabledExposures().getLastSignDate(), "yyyy-MM-dd");
                    saveSignTime(last);
                }
            }
        });
    }

    public boolean isSameDate(String date, String pattern) {
        // Returns DateUtils.isEarlierDay for the date parsed with the given pattern against the
        // current time; the pattern has to match the string's format for parseTime.
        boolean newDay = DateUtils.isEarlierDay(DateUtil.parseTime(date, pattern), System.currentTimeMillis());
        return newDay;
    }

    /**
     * Every balance change passes through here. It writes first and notifies second, so a credit
     * listener that calls getCreditBalance gets the value it was handed.
     */
    public void setCreditBalance(long balance) {
        StorageFacade.SkinTraitsChromaticity(RewardKeys.CREDIT_BALANCE, balance);
        notifyCreditListeners(balance);
    }


    /**
     * A task with no recorded time (stored as 0) is available; otherwise the answer is
     * isEarlierDay on its last recorded time against now.
     */
    public boolean isTaskAvailable(String taskName) {
        long lastTime = StorageFacade.SlabInsertsYesterday(RewardKeys.TASK_TIME_PREFIX + taskName, 0L);
        if (0 == lastTime) return true;
        return DateUtils.isEarlierDay(lastTime, System.currentTimeMillis());
    }

    public void fetchCreditInfo(Context context) {
        // Timing is measured from before the request is sent.
        final long ts = System.currentTimeMillis();
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "credit/info"), new BaseBean(), new TaskCallback<CreditInfoResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<CreditInfoResult> cd) {
                // Positive codes and code 0 report the elapsed milliseconds, code -18 reports -1,
                // and any other negative code reports -2. Only code 0 with a result replaces the
                // local balance, and that replacement also tells credit listeners.
                if (cd.KiloTaggingCoalescing() > 0) {
                    TimingReporter.report(context, (int) (System.currentTimeMillis() - ts));
                } else if (0 == cd.KiloTaggingCoalescing()) {
                    if (cd.IoEnabledExposures() != null) {
                        setCreditBalance(cd.IoEnabledExposures().getBalance());
                    }
                    TimingReporter.report(context, (int) (System.currentTimeMillis() - ts));
                } else if (cd.KiloTaggingCoalescing() == -18) {
                    TimingReporter.report(context, -1);
                } else {
                    TimingReporter.report(context, -2);
                }
            }
        });
    }

    /**
     * Ready once the cooldown is 0 or below, including when no ready time was ever saved. Because
     * of the rounding, 800 ms left gives 0 seconds and already counts as ready.
     */
    public boolean isBoxReady() {
        long delay = getBoxCooldownSeconds();
        return delay <= 0;
    }

    /**
     * The local daily video limit is checked first, so AdCatRewardHelper is asked only while the
     * quota is not used up.
     */
    public boolean isAdAvailable(Activity activity) {
        if (isVideoLimitReached()) return false;
        return AdCatRewardHelper.isAvailable(activity);
    }

    /**
     * Same rule as isTaskAvailable: never signed (stored 0) means available; otherwise
     * isEarlierDay on the last sign time decides.
     */
    public boolean isSignAvailable() {
        long lastTime = StorageFacade.SlabInsertsYesterday(RewardKeys.LAST_SIGN_TIME, 0L);
        if (0 == lastTime) return true;
        return DateUtils.isEarlierDay(lastTime, System.currentTimeMillis());
    }

    /**
     * Checks and claims in one step. When the stored bonus date is on an earlier day, it moves to
     * now and true is returned, so a second call on the same day compares today's time with today.
     * A missing date defaults to 0L.
     */
    public boolean tryClaimDailyBonus() {
        boolean newDay = DateUtils.isEarlierDay(StorageFacade.SlabInsertsYesterday(RewardKeys.DAILY_BONUS_DATE, 0L), System.currentTimeMillis());
        if (newDay) {
            StorageFacade.SkinTraitsChromaticity(RewardKeys.DAILY_BONUS_DATE, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public Boolean getSignInPending() {
        return signInPending;
    }

    /**
     * Mirrors getRemainingVideoTimes: no cache or a cache from an earlier day means not reached, a
     * cache dated on a later day means reached, and otherwise the stored availability flag
     * decides.
     */
    public boolean isVideoLimitReached() {
        VideoRewardCache rc = StorageFacade.NibMinderDecoration(RewardKeys.VIDEO_REWARD_CACHE, null, VideoRewardCache.class);
        if (null == rc) return false;
        boolean newDay = DateUtils.isEarlierDay(rc.getLastRewardDate(), System.currentTimeMillis());
        if (newDay) return false;
        boolean futureDay = DateUtils.isLaterDay(rc.getLastRewardDate(), System.currentTimeMillis());
        if (futureDay) return true;
        return !rc.isCurrentPlayAvailable();
    }

    /**
     * Public, unlike the other notify methods, so callers outside this class can also hand a
     * TaskResult to the task listeners; submitTask calls it for every response.
     */
    public void notifyTaskListeners(Task<TaskResult> cd) {
        if (null == this.taskListeners) return;
        for (TaskCallback<TaskResult> cb : this.taskListeners) {
            cb.KiloTaggingCoalescing(cd);
        }
    }

    /**
     * Builds the list on first use. There is no duplicate check, so a callback added twice runs
     * twice per notification; the other add methods work the same way.
     */
    public void addEventRewardListener(TaskCallback<EventRewardResult> cb) {
        if (null == this.eventRewardListeners) {
            this.eventRewardListeners = new ArrayList<>();
        }
        this.eventRewardListeners.add(cb);
    }

    public void addBoxListener(TaskCallback<OpenBoxResult> cb) {
        if (null == this.boxListeners) {
            this.boxListeners = new ArrayList<>();
        }
        this.boxListeners.add(cb);
    }

    public void addVideoRewardListener(TaskCallback<VideoRewardResult> cb) {
        if (null == this.videoRewardListeners) {
            this.videoRewardListeners = new ArrayList<>();
        }
        this.videoRewardListeners.add(cb);
    }

    public void addBoxDoubleListener(TaskCallback<AdResult> cb) {
        if (null == this.boxDoubleListeners) {
            this.boxDoubleListeners = new ArrayList<>();
        }
        this.boxDoubleListeners.add(cb);
    }

    public void addAdListener(TaskCallback<AdResult> cb) {
        if (null == this.adListeners) {
            this.adListeners = new ArrayList<>();
        }
        this.adListeners.add(cb);
    }

    public void addSignListener(TaskCallback<CheckInListResponse> cb) {
        if (null == this.signListeners) {
            this.signListeners = new ArrayList<>();
        }
        this.signListeners.add(cb);
    }

    public void addSignStatusListener(TaskCallback<CheckInStatus> cb) {
        if (null == this.signStatusListeners) {
            this.signStatusListeners = new ArrayList<>();
        }
        this.signStatusListeners.add(cb);
    }

    /**
     * Adds to the stored balance, then advances the daily counter. Sign-in, the double rewards,
     * video ads, boxes, invites, events and phone binding credit through here.
     */
    public void addCredit(long credit) {
        setCreditBalance(getCreditBalance() + credit);
        updateDailyCounter();
    }

    public void addCreditListener(ResultListener<Long> cb) {
        if (null == this.creditListeners) {
            this.creditListeners = new ArrayList<>();
        }
        this.creditListeners.add(cb);
    }

    public void addInviteByListener(TaskCallback<InviteResult> cb) {
        if (null == this.inviteByListeners) {
            this.inviteByListeners = new ArrayList<>();
        }
        this.inviteByListeners.add(cb);
    }

    /**
     * Same balance update as addCredit, but it reports through UacReport.reportGetCredit with the
     * application instance instead of advancing the daily counter. Video rewards, tasks and
     * purchases credit through here.
     */
    public void addCreditAndRefresh(long credit) {
        setCreditBalance(getCreditBalance() + credit);
        UacReport.reportGetCredit(BaseApplication.getInstance());
    }

    public void addBoxObserver(TaskCallback<OpenBoxResult> cb) {
        if (null == this.boxObservers) {
            this.boxObservers = new ArrayList<>();
        }
        this.boxObservers.add(cb);
    }

    public void purchase(final Context context, final String transactionId, String productId, final BillingCallback callback) {
        // onStart runs before the SKU query is even sent.
        if (null != callback) callback.onStart();
        BillingManager.getInstance().querySkuDetails(productId, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult br, List<SkuDetails> skuDetailsList) {
                int code = br.getResponseCode();
                // Any non-zero code, a null list or an empty list goes to onError with the billing
                // code, which is 0 when the query succeeded but returned no details.
                if (0 != code || null == skuDetailsList || 0 >= skuDetailsList.size()) {
                    if (null != callback) {
                        callback.onError(code);
                    }
                    return;
                }
                // Only the first SkuDetails entry is used to fill the request's price fields.
                SkuDetails sd = skuDetailsList.get(0);
                PayRequest payRequest = new PayRequest();
                payRequest.setTransactionId(transactionId);
                payRequest.setProductId(productId);
                PayRequest googlePayRequest = payRequest;
                googlePayRequest.setPrice(sd.k());
                googlePayRequest.setPriceAmountMicros(sd.l());
                googlePayRequest.setPriceCurrencyCode(sd.m());

                ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "pay/goo_iap"), googlePayRequest, new TaskCallback<PayResult>() {
                    @Override
                    public void KiloTaggingCoalescing(@g0 Task<PayResult> cd) {
                        // Credit is added only for code 0 with a result, before the caller's
                        // callback runs. The callback gets every code, with a result that may be
                        // null.
                        if (cd.KiloTaggingCoalescing() == 0 && null != cd.IoEnabledExposures()) {
                            addCreditAndRefresh(cd.IoEnabledExposures().getCredit());
                        }
                        if (null != callback) {
                            PayResult result = cd.IoEnabledExposures();
                            callback.KiloTaggingCoalescing(cd.KiloTaggingCoalescing(), result);
                        }
                    }
                });
            }
        });
    }

    public void addTaskListener(TaskCallback<TaskResult> cb) {
        if (null == this.taskListeners) {
            this.taskListeners = new ArrayList<>();
        }
        this.taskListeners.add(cb);
    }

    public void deductCredit(long credit) {
        // Zero and negative amounts are ignored.
        if (credit <= 0) return;
        // The balance is clamped at zero: with 50 stored, deducting 30 leaves 20 and deducting 80
        // leaves 0, and an equal amount takes the else branch and also leaves 0.
        if (getCreditBalance() > credit) {
            setCreditBalance(getCreditBalance() - credit);
        } else {
            setCreditBalance(0);
        }

    }

    public void addInviteListener(TaskCallback<InviteResult> cb) {
        if (null == this.inviteListeners) {
            this.inviteListeners = new ArrayList<>();
        }
        this.inviteListeners.add(cb);
    }

    public void bindPhone(final Context context, PhoneNumber number, String password, String smsCode, final TaskCallback<BindData> callback) {
        BindPhoneRequest secondaryRegisterRequest = new BindPhoneRequest();
        // number must not be null, because its full number is read before anything is sent.
        secondaryRegisterRequest.setPhoneNumber(number.getFullNumber());
        secondaryRegisterRequest.setPassword(password);

        secondaryRegisterRequest.setSMSCode(smsCode);
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "bind/phone"), secondaryRegisterRequest, new TaskCallback<BindData>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<BindData> cd) {
                // When PickSpecialBaselines() is true and a result came back, the profile is
                // fetched again through the application context and the returned credit is added,
                // both before the caller's callback runs. The callback is optional and gets every
                // response.
                if (cd.PickSpecialBaselines() && null != cd.IoEnabledExposures()) {
                    AuthManager.getInstance().fetchProfile(context.getApplicationContext());
                    addCredit(cd.IoEnabledExposures().getCredit());
                }
                if (null != callback) {
                    callback.KiloTaggingCoalescing(cd);
                }
            }
        });
    }

    public void addVideoAdListener(TaskCallback<AdVideoResponse> cb) {
        if (null == this.videoAdListeners) {
            this.videoAdListeners = new ArrayList<>();
        }
        this.videoAdListeners.add(cb);
    }

    public void openBox(Context context, final String boxId) {
        OpenBoxRequest br = new OpenBoxRequest();
        br.setBoxId(boxId);
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "box/1"), br, new TaskCallback<OpenBoxResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<OpenBoxResult> cd) {
                // Listeners hear every response first. Without a result, nothing else happens.
                notifyBoxListeners(cd);
                if (null == cd.IoEnabledExposures()) return;
                // Credit depends on PickSpecialBaselines(), but the cooldown from the result is
                // saved either way, so a response that adds no credit can still start a wait.
                if (cd.PickSpecialBaselines()) {
                    addCredit(cd.IoEnabledExposures().getCredit());
                }
                saveBoxCooldown(cd.IoEnabledExposures().getCooldown());
            }
        });
    }

    public void removeEventRewardListener(TaskCallback<EventRewardResult> cb) {
        if (null == this.eventRewardListeners) return;
        this.eventRewardListeners.remove(cb);
    }

    public void boxDouble(Context context, final BoxDoubleRequest br) {
        // Like signDouble, the amount comes from the request bean, and listeners run before the
        // credit is added.
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "ad/box_double"), br, new TaskCallback<AdResult>() {
            @Override
            public void KiloTaggingCoalescing(Task<AdResult> cd) {
                notifyBoxDoubleListeners(cd);
                if (cd.PickSpecialBaselines()) {
                    addCredit(br.getCredit());
                }
            }
        });
    }

    public void removeBoxListener(TaskCallback<OpenBoxResult> cb) {
        if (null == this.boxListeners) return;
        this.boxListeners.remove(cb);
    }

    public void claimEventReward(Context context, final String eventId, final int reward) {
        EventRewardRequest br = new EventRewardRequest();
        br.setEventId(eventId);
        br.setReward(reward);
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "event/reward"), br, new TaskCallback<EventRewardResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<EventRewardResult> cd) {
                // Adds the reward argument, not a value from the response, and only when
                // PickSpecialBaselines() is true and a result came back. Listeners run afterwards,
                // for every response.
                if (cd.PickSpecialBaselines()) {
                    if (null != cd.IoEnabledExposures()) {
                        addCredit(reward);
                    }
                }
                notifyEventRewardListeners(cd);
            }
        });
    }

    public void removeVideoRewardListener(TaskCallback<VideoRewardResult> cb) {
        if (null == this.videoRewardListeners) return;
        this.videoRewardListeners.remove(cb);
    }

    /**
     * Builds the same request as bindInvite and posts it to the same invite/by path. The only
     * difference is that inviteListeners are told instead of inviteByListeners.
     */
    public void submitInvite(Context context, String inviteCode) {
        InviteRequest br = new InviteRequest();
        User user = AuthManager.getInstance().getUser();
        if (null != user) {
            br.setUid(user.getUid());
            br.setToken(user.getToken());
        }
        br.setInviteCode(inviteCode);
        ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "invite/by"), br, new TaskCallback<InviteResult>() {
            @Override
            public void KiloTaggingCoalescing(@g0 Task<InviteResult> cd) {
                if (cd.PickSpecialBaselines() && null != cd.IoEnabledExposures()) {
                    addCredit(cd.IoEnabledExposures().getCredit());
                }
                notifyInviteListeners(cd);
            }
        });
    }

    public void removeBoxDoubleListener(TaskCallback<AdResult> cb) {
        if (null == this.boxDoubleListeners) return;
        this.boxDoubleListeners.remove(cb);
    }

}
