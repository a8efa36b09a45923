/*
 * Bridges the process-wide LuckyCardManager to a screen's LiveData. The constructor registers
 * three listeners with the manager and asks it to push the saved total at once, so the total
 * LiveData gets a value before any game is played. onCleared removes the same three listeners, so
 * the singleton stops holding this ViewModel. Each listener posts only the first argument it
 * receives.
 */
package com.torneria.freecall.luckycard.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardReward;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardStartResponse;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class LuckyCardViewModel extends AndroidViewModel {
    /**
     * postValue may be called from any thread, so these listeners work whichever thread the
     * network callback uses; only task[0] is read, matching the single value the manager passes.
     */
    private MultiResultListener<Task<LuckyCardStartResponse>> mLuckyCardStartListener =
            new MultiResultListener<Task<LuckyCardStartResponse>>() {
                @Override
                public void KiloTaggingCoalescing(Task<LuckyCardStartResponse>... task) {
                    getLuckyCardStartLiveData().postValue(task[0]);
                }
            };

    private MultiResultListener<Task<LuckyCardReward>> mLuckyCardWinListener =
            new MultiResultListener<Task<LuckyCardReward>>() {
                @Override
                public void KiloTaggingCoalescing(Task<LuckyCardReward>... task) {
                    getLuckyCardWinLiveData().postValue(task[0]);
                }
            };

    private MultiResultListener<Long> mTotalWinCreditListener = new MultiResultListener<Long>() {
        @Override
        public void KiloTaggingCoalescing(Long... task) {
            getTotalWinLiveData().postValue(task[0]);
        }
    };

    /**
     * Values arrive through postValue, so observers see them later on the main thread, and with
     * several quick posts only the last may be delivered.
     */
    private MutableLiveData<Task<LuckyCardStartResponse>> mLuckyCardStartLivedata = new MutableLiveData<>();
    private MutableLiveData<Task<LuckyCardReward>> mLuckyCardWinLivedata = new MutableLiveData<>();
    private MutableLiveData<Long> mTotalWinLiveData = new MutableLiveData<>();

    public LuckyCardViewModel(@NonNull Application application) {
        super(application);
        LuckyCardManager.getInstance().addStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().addWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().addTotalWinListener(mTotalWinCreditListener);
        // Pushes the stored total to every registered total listener, including those of other
        // live ViewModels, not only this one.
        LuckyCardManager.getInstance().notifyTotalWinListeners();
    }


    public MutableLiveData<Task<LuckyCardStartResponse>> getLuckyCardStartLiveData() {
        return mLuckyCardStartLivedata;
    }

    public MutableLiveData<Task<LuckyCardReward>> getLuckyCardWinLiveData() {
        return mLuckyCardWinLivedata;
    }

    public MutableLiveData<Long> getTotalWinLiveData() {
        return mTotalWinLiveData;
    }

    /**
     * Removes exactly the instances added in the constructor, which the fields keep; other
     * listener objects would not match.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        LuckyCardManager.getInstance().removeStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().removeWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().removeTotalWinListener(mTotalWinCreditListener);
    }
}
