/*
 * Exposes the results of a PlayVideoCredit task as LiveData. The constructor passes one callback
 * to OuterArabicSubscriber on the object from IoEnabledExposures_2.WonUndoneApproximation(), and
 * onCleared passes that same callback to CoptImpactPanorama. Each Task the callback receives is
 * posted to the LiveData for observers.
 */
package com.torneria.freecall.shortvideo.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.PlayVideoCredit;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class CreditShortVideoViewModel extends AndroidViewModel {

    /**
     * Kept as a field so the identical instance is given in the constructor and in onCleared.
     */
    com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit> mCreditShowVideoListener = new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PlayVideoCredit>() {
        @Override
        public void onTask(@NonNull Task<PlayVideoCredit> task) {
            // postValue lets the callback run on any thread; if several tasks arrive before the
            // main thread dispatches, observers see only the last.
            mCreditShowVideoLiveData.postValue(task);
        }
    };
    private MutableLiveData<Task<PlayVideoCredit>> mCreditShowVideoLiveData = new MutableLiveData<>();

    public CreditShortVideoViewModel(Application application) {
        super(application);

        // Field initializers have already run here, so the LiveData exists before the callback can
        // fire.
        IoEnabledExposures_2.WonUndoneApproximation().OuterArabicSubscriber(mCreditShowVideoListener);
    }

    public MutableLiveData<Task<PlayVideoCredit>> getCreditShowVideoLiveData() {
        return mCreditShowVideoLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        IoEnabledExposures_2.WonUndoneApproximation().CoptImpactPanorama(mCreditShowVideoListener);
    }
}
