/*
 * Gathers the results of credit-related requests and the current user profile into LiveData fields
 * that screens observe. The constructor hands ten callbacks to the object returned by
 * IoEnabledExposures_2.WonUndoneApproximation() and one profile listener to CommonAuthManager.
 * onCleared passes each of those same instances to a counterpart method, which ties the callbacks
 * to the view model's lifetime. Each TaskCallback reposts the Task it receives, cast to the
 * network result type, into exactly one LiveData. The Long listener posts the credit amount
 * unchanged, and the profile listener posts the profile or null.
 */
package com.torneria.freecall.credit.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditStatus;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.SignInfo;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RewardSchedule;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.TaskReward;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.UserProfile;

public class CreditViewModel extends AndroidViewModel {

    /**
     * A LiveData keeps only its latest value, so a late observer sees the most recent credit
     * figure and none of the earlier ones.
     */
    private MutableLiveData<Long> mGetCreditInfoLiveData = new MutableLiveData<>();
    /**
     * Play and clean results share the RewardSchedule payload type but go to separate
     * LiveData. Observers tell them apart only by which getter they use.
     */
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule>> mPlayCatCreditLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule>> mCleanShitCreditLiveData =
            new MutableLiveData<>();
    /**
     * Feed results carry ContinueInfo and have their own LiveData, separate from the feed-double
     * result below.
     */
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>> mFeedCatCreditLiveData =
            new MutableLiveData<>();
    /**
     * Feed-double and double-video results share this payload type. As with play and clean,
     * observers tell them apart only by which getter they use.
     */
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>> mFeedDoubleCreditLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<SignInfo>> mFeedStatusCatCreditLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<CreditStatus>> mVideoCreditLiveData =
            new MutableLiveData<>();
    /**
     * Not wrapped in a network result: it holds the UserProfile itself, or null when the auth
     * manager's KiloTaggingCoalescing() returns null.
     */
    private MutableLiveData<UserProfile> mUserProfileMutableLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>> mDoubleVideoCreditLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>> mCreditActivityLiveData =
            new MutableLiveData<>();
    private MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<TaskReward>> mPointTaskLiveData =
            new MutableLiveData<>();

    /**
     * Getters hand out the MutableLiveData itself, not a read-only LiveData, so any caller can
     * post into it as well as observe it.
     */
    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward>> getCreditActivityLiveData() {
        return mCreditActivityLiveData;
    }

    public MutableLiveData<Long> getCreditInfoLiveData() {
        return mGetCreditInfoLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule>> getPlayCatCreditLiveData() {
        return mPlayCatCreditLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule>> getCleanShitCreditLiveData() {
        return mCleanShitCreditLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>> getFeedCatCreditLiveData() {
        return mFeedCatCreditLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>> getFeedDoubleCreditLiveData() {
        return mFeedDoubleCreditLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<SignInfo>> getFeedStatusCatCreditLiveData() {
        return mFeedStatusCatCreditLiveData;
    }

    /**
     * This getter returns mVideoCreditLiveData, which receives the CreditStatus results from
     * mVideoServerResponseListener.
     */
    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<CreditStatus>> getVideoCatCreditLiveData() {
        return mVideoCreditLiveData;
    }

    public MutableLiveData<UserProfile> getUserProfileMutableLiveData() {
        return mUserProfileMutableLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>> getDoubleVideoCreditLiveData() {
        return mDoubleVideoCreditLiveData;
    }

    public MutableLiveData<com.bribeza.base.network.DestGatherRecovery_2<TaskReward>> getPointTaskLiveData() {
        return mPointTaskLiveData;
    }

    /**
     * Field initializers run before this body, so every listener field is already assigned when it
     * is handed over, even though the fields are declared further down.
     */
    public CreditViewModel(@NonNull Application application) {
        super(application);
        // Each line passes one listener to the shared object, and onCleared passes the same
        // instance to a counterpart method in the same order. When adding a result type, add both
        // calls with the same field so the two lists stay in step.
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().OpsProfileMedication(mGetCreditResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().WarpMetricsIntegrity(mFeedServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().ExitRecoverTransformation(mFeedDoubleServerListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().TotalDivisorInvalidating(mFeedStatusServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().BendBurstsAlternatives(mCleanServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RimSourcesBrowsing(mPlayServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().StopSistersOfficial(mVideoServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RatesDefinedFramework(mDoubleServerListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().NikeSlashedDispersion(mActivityResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().FullySlashesMedication(mPointTaskServerListener);
        // The profile listener goes to a different manager. Its counterpart is therefore
        // SlashTextureCombining on CommonAuthManager in onCleared, not one of the calls above.
        CommonAuthManager.LeaveVariantResolving().EulerProductPredicates(mProfileStateListener);
    }

    /**
     * The framework calls this when the owning store clears the view model. The same field
     * instances are passed here because a freshly built listener would not be the object handed
     * over in the constructor.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().CvPartnerAttachment(mGetCreditResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().EasyDivisorInserting(mFeedServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().SidedReportsInverted(mFeedDoubleServerListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().CellsExpiresMetering(mFeedStatusServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AudioRadiansChromatic(mCleanServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().SentTargetPermissions(mPlayServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().ConnAnglesAdministrative(mVideoServerResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().HidesHighestReverting(mDoubleServerListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().NonSlightContainers(mActivityResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().TasksUnknownConvergence(mPointTaskServerListener);
        CommonAuthManager.LeaveVariantResolving().SlashTextureCombining(mProfileStateListener);
    }

    /**
     * 点币回调结果
     */
    private ResultListener<Long> mGetCreditResponseListener = new ResultListener<Long>() {
        @Override
        public void KiloTaggingCoalescing(Long anyModel) {
            // The value is posted unchanged, including null if the source passes null. LiveData
            // accepts null, so observers of getCreditInfoLiveData must handle it.
            getCreditInfoLiveData().postValue(anyModel);
        }
    };

    private TaskCallback<SignInfo> mFeedStatusServerResponseListener = new TaskCallback<SignInfo>() {
        // May run on any thread; postValue hands the result to the main thread. If several results
        // arrive before it runs, observers get only the last one.
        @Override
        public void onTask(Task<SignInfo> result) {
            // The cast drops the generic type so the result fits the network result LiveData. It
            // assumes the object is also a com.bribeza.base.network.DestGatherRecovery_2 and throws
            // ClassCastException otherwise. Every result listener below uses the same cast.
            getFeedStatusCatCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    private TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> mFeedDoubleServerListener = new TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
        @Override
        public void onTask(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> result) {
            // Feed-double results go only to getFeedDoubleCreditLiveData, never to the
            // double-video LiveData, even though the payload type is the same.
            getFeedDoubleCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 喂猫请求结果
     */
    private TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> mFeedServerResponseListener = new TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>() {
        @Override
        public void onTask(Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> result) {
            // The whole Task is posted, not just its payload, so observers read success or failure
            // from the network result themselves.
            getFeedCatCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 播放猫请求结果
     */
    private TaskCallback<RewardSchedule> mPlayServerResponseListener = new TaskCallback<RewardSchedule>() {
        @Override
        public void onTask(Task<RewardSchedule> result) {
            // Play results land here and clean results land in getCleanShitCreditLiveData, even
            // though both carry RewardSchedule.
            getPlayCatCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 开始清理猫请求结果
     */
    private TaskCallback<RewardSchedule> mCleanServerResponseListener = new TaskCallback<RewardSchedule>() {
        @Override
        public void onTask(Task<RewardSchedule> result) {
            getCleanShitCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 视频请求结果
     */
    private TaskCallback<CreditStatus> mVideoServerResponseListener = new TaskCallback<CreditStatus>() {
        @Override
        public void onTask(Task<CreditStatus> result) {
            // Video status results are posted as CreditStatus through getVideoCatCreditLiveData.
            getVideoCatCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 双倍视频请求结果
     */
    private TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> mDoubleServerListener = new TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
        @Override
        public void onTask(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> result) {
            // Double-video results share a payload type with feed-double results but stay in their
            // own LiveData.
            getDoubleVideoCreditLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * 获取活动信息的回调
     */
    private TaskCallback<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward> mActivityResponseListener = result -> postCreditActivity(result);

    /**
     * Named helper behind the lambda above. It takes a raw Task, applies the same cast as the
     * anonymous callbacks, and posts to the activity LiveData.
     */
    private void postCreditActivity(Task result) {
        getCreditActivityLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
    }

    private TaskCallback<TaskReward> mPointTaskServerListener = new TaskCallback<TaskReward>() {
        @Override
        public void onTask(@NonNull Task<TaskReward> result) {
            // Point-task results carry TaskReward and go only to getPointTaskLiveData.
            getPointTaskLiveData().postValue((com.bribeza.base.network.DestGatherRecovery_2) result);
        }
    };

    /**
     * The callback takes no arguments, so it reads the current auth state from BaseAuthManager
     * each time it fires.
     */
    private com.bribeza.base.auth.IoEnabledExposures_2 mProfileStateListener = new com.bribeza.base.auth.IoEnabledExposures_2() {
        @Override
        public void KiloTaggingCoalescing() {
            // The static field is read when the callback runs, not captured at construction, so
            // the result reflects the auth state at that moment.
            BaseAuthManager.KiloTaggingCoalescing instance = BaseAuthManager.KiloTaggingCoalescing;
            if (instance.KiloTaggingCoalescing() == null) {
                // A null auth object posts a null profile instead of leaving the old value, so
                // observers must treat null as the no-profile case.
                getUserProfileMutableLiveData().postValue(null);
            } else {
                UserProfile userProfile = instance.KiloTaggingCoalescing().getUserProfile();
                getUserProfileMutableLiveData()
                        .postValue(userProfile);
            }
        }
    };

}
