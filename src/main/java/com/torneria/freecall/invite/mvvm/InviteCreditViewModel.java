/*
 * Collects four invite results (invite config, invite record, promo code credit and install reward
 * credit) into LiveData fields for observers. The constructor passes one listener for each to two
 * shared objects, and each listener only forwards what it receives to its own MutableLiveData via
 * postValue. onCleared hands the same four listeners to a second method on the same objects,
 * mirroring the constructor one for one. Listeners and LiveData are fields, so all exist before
 * the constructor body runs.
 */
package com.torneria.freecall.invite.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.invite.response.IoEnabledExposures_2;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

public class InviteCreditViewModel extends AndroidViewModel {

    /**
     * Field initializers run in textual order, but this listener reads
     * mInviteRecordResponseLiveData only when called, and by then the later field has been set.
     */
    private MultiResultListener<IoEnabledExposures_2> mInviteRecordResponseListener = new MultiResultListener<IoEnabledExposures_2>() {
        @Override
        public void KiloTaggingCoalescing(IoEnabledExposures_2... t) {
            // Only the first value of the varargs is forwarded. A null array or a null first value
            // posts nothing, so observers keep the last value.
            if (t != null && t[0] != null) {
                mInviteRecordResponseLiveData.postValue(t[0]);
            }
        }
    };

    private MultiResultListener<com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2> mInviteConfigResponseListener = new MultiResultListener<com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2>() {
        @Override
        public void KiloTaggingCoalescing(com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2... t) {
            if (t != null && t[0] != null) {
                mInviteConfigResponseLiveData.postValue(t[0]);
            }
        }
    };

    private TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> onPromoCodeListener = new TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>() {

        @Override
        public void KiloTaggingCoalescing(@NonNull Task<com.torneria.freecall.common.invite.response.InviteCredit> t) {
            // Posts the Task itself rather than an unpacked result, so observers decide how to
            // read it.
            mPromoCodeLiveData.postValue(t);
        }
    };
    private TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit> onInstallRewardByInvitedListener = new TaskCallback<com.torneria.freecall.common.invite.response.InviteCredit>() {
        @Override
        public void KiloTaggingCoalescing(@NonNull Task<com.torneria.freecall.common.invite.response.InviteCredit> t) {
            mInstallRewardByInvitedLiveData.postValue(t);
        }
    };
    /**
     * Each getter below returns the same instance for the ViewModel's life, so observers attached
     * at different times share one stream.
     */
    private MutableLiveData<Task<com.torneria.freecall.common.invite.response.InviteCredit>> mInstallRewardByInvitedLiveData =
            new MutableLiveData<>();
    private MutableLiveData<Task<com.torneria.freecall.common.invite.response.InviteCredit>> mPromoCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<IoEnabledExposures_2> mInviteRecordResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2> mInviteConfigResponseLiveData = new MutableLiveData<>();

    /**
     * Registration happens here, after every field initializer has run, so no listener can fire
     * against a null LiveData.
     */
    public InviteCreditViewModel(Application application) {
        super(application);
        com.torneria.freecall.invite.SlabInsertsYesterday.KiloTaggingCoalescing_2.SlabInsertsYesterday()
                .SkinTraitsChromaticity(mInviteConfigResponseListener);
        com.torneria.freecall.invite.SlabInsertsYesterday.KiloTaggingCoalescing_2.SlabInsertsYesterday()
                .LinesNotifyPerformed(mInviteRecordResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .LeftExtrasDisallowed(onPromoCodeListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .RetryExtractAbbreviation(onInstallRewardByInvitedListener);
    }

    public MutableLiveData<Task<com.torneria.freecall.common.invite.response.InviteCredit>> getInstallRewardByInvitedLiveData() {
        return mInstallRewardByInvitedLiveData;
    }

    public MutableLiveData<com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2> getInviteConfigResponseLiveData() {
        return mInviteConfigResponseLiveData;
    }

    /**
     * Returns the LiveData fed by mInviteRecordResponseListener.
     */
    public MutableLiveData<IoEnabledExposures_2> getInviteCountResponseMutableLiveData() {
        return mInviteRecordResponseLiveData;
    }

    public MutableLiveData<Task<com.torneria.freecall.common.invite.response.InviteCredit>> getPromoCodeLiveData() {
        return mPromoCodeLiveData;
    }

    /**
     * Each listener goes back to the same object that received it in the constructor. Skipping one
     * would leave that object holding this ViewModel after it is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        com.torneria.freecall.invite.SlabInsertsYesterday.KiloTaggingCoalescing_2.SlabInsertsYesterday()
                .InterTimersBleeding(mInviteConfigResponseListener);
        com.torneria.freecall.invite.SlabInsertsYesterday.KiloTaggingCoalescing_2.SlabInsertsYesterday()
                .IdiomFunnelParameters(mInviteRecordResponseListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .HighForeverAdvances(onPromoCodeListener);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .ShearMarathiScheduled(onInstallRewardByInvitedListener);
    }


}
