/*
 * Exposes as LiveData whether a rewarded ad is available, as reported by
 * AdCatRewardHelper.isAvailable. A listener registered for the view model's lifetime re-posts this
 * from its c callback, and refreshReward lets a screen ask for it directly.
 */
package com.torneria.freecall.credit.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.telsavio.telsavio.listener.c_2;

import d.l.a.c.b.i;

public class AdRewardViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> rewardState = new MutableLiveData<>();

    public AdRewardViewModel(Application application) {
        super(application);
        // adListener is a field initializer, and those run before the constructor body, so it is
        // already non-null here even though it is declared below.
        AdCatRewardHelper.addListener(adListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AdCatRewardHelper.removeListener(adListener);
    }

    private c_2 adListener = new c_2() {
        @Override
        public void onLoadFailed() {

        }

        @Override
        public void d() {

        }

        @Override
        public void c(Context context, i adInfo, String covertPrice, int errorType) {
            // Availability is checked against an Activity, so a callback with any other context
            // posts nothing.
            if (context instanceof Activity) {
                rewardState.postValue(AdCatRewardHelper.isAvailable((Activity)context));
            }
        }
    };

    public MutableLiveData<Boolean> getRewardState() {
        return rewardState;
    }

    public void refreshReward(Activity activity) {
        rewardState.postValue(AdCatRewardHelper.isAvailable(activity));
    }
}
