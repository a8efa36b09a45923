/*
 * Turns events from the CreditCallbackHub singleton into Boolean and Integer LiveData for a credit
 * status screen. The constructor adds four listeners to the hub, and onCleared removes the same
 * four field instances, so hub events reach this instance only while it is alive. The clean and
 * feed listeners ignore the event payload and post a Boolean read at that moment from the object
 * returned by IoEnabledExposures_2.WonUndoneApproximation(). The resume event always posts false
 * to the video status, and the countdown event copies its Integer into the clean countdown.
 */
package com.torneria.freecall.credit.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.credit.CreditCallbackHub;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

public class CreditStatusViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mPlayStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mCleanStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFeedStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mVideoStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mCreditAvailableLiveData = new MutableLiveData<>();
    // 播放
    private MutableLiveData<Integer> mPlayCountDownLiveData = new MutableLiveData<>();
    // 清理
    private MutableLiveData<Integer> mCleanCountDownLiveData = new MutableLiveData<>();

    /**
     * Getters return the MutableLiveData itself, so a caller can post into it as well as observe
     * it.
     */
    public MutableLiveData<Boolean> getPlayStatusLiveData() {
        return mPlayStatusLiveData;
    }

    public MutableLiveData<Boolean> getCleanStatusLiveData() {
        return mCleanStatusLiveData;
    }

    public MutableLiveData<Boolean> getFeedStatusLiveData() {
        return mFeedStatusLiveData;
    }

    public MutableLiveData<Boolean> getVideoStatusLiveData() {
        return mVideoStatusLiveData;
    }

    public MutableLiveData<Boolean> getCreditAvailableLiveData() {
        return mCreditAvailableLiveData;
    }

    public MutableLiveData<Integer> getCleanCountDownLiveData() {
        return mCleanCountDownLiveData;
    }

    /**
     * Field initializers run before this body, so each listener field is already assigned when it
     * is added, even though the fields are declared below.
     */
    public CreditStatusViewModel(Application application) {
        super(application);
        CreditCallbackHub.getInstance()
                .addDismissListener(mOnCleanStatusListener);
        CreditCallbackHub.getInstance()
                .addFirstFinishListener(mOnFeedStatusListener);
        CreditCallbackHub.getInstance()
                .addResumeListener(mOnVideoStatusListener);
        CreditCallbackHub.getInstance()
                .addFirstTickListener(mOnCleanCountDownListener);
    }

    /**
     * Each remove call mirrors one add call in the constructor with the same field, so keep the
     * four pairs matched when editing either list.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        CreditCallbackHub.getInstance()
                .removeDismissListener(mOnCleanStatusListener);
        CreditCallbackHub.getInstance()
                .removeFirstFinishListener(mOnFeedStatusListener);
        CreditCallbackHub.getInstance()
                .removeResumeListener(mOnVideoStatusListener);
        CreditCallbackHub.getInstance()
                .removeFirstTickListener(mOnCleanCountDownListener);
    }

    /**
     * Declared with a raw type but implemented for Integer, so the hub must deliver an Integer
     * here. Any other payload makes the generated bridge method throw ClassCastException.
     */
    private ResultListener mOnCleanCountDownListener = new ResultListener<Integer>() {

        @Override
        public void KiloTaggingCoalescing(Integer millUntilFinished) {
            // Unlike the other listeners this uses setValue, which LiveData allows only on the
            // main thread. Called from any other thread it throws IllegalStateException.
            mCleanCountDownLiveData.setValue(millUntilFinished);
        }
    };

    private ResultListener mOnVideoStatusListener = new ResultListener() {
        @Override
        public void KiloTaggingCoalescing(Object anyModel) {
            // The payload is ignored, and a resume event always marks the video status false.
            mVideoStatusLiveData.postValue(false);
        }
    };

    private ResultListener mOnFeedStatusListener = new ResultListener() {
        @Override
        public void KiloTaggingCoalescing(Object anyModel) {
            // The payload is ignored, and the status is read again from the shared object when the
            // event arrives. The posted value therefore reflects that object's state, not the
            // event contents.
            mFeedStatusLiveData
                    .postValue(com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                            .KitPleasePrevents());
        }
    };

    private ResultListener mOnCleanStatusListener = new ResultListener() {
        @Override
        public void KiloTaggingCoalescing(Object anyModel) {
            // Same pattern as the feed listener, but it reads UltraRefusedDismissed() for the
            // clean status.
            mCleanStatusLiveData
                    .postValue(com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                            .UltraRefusedDismissed());
        }
    };
}
