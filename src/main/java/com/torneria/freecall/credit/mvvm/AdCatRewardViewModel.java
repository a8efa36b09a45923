/*
 * Exposes one Boolean LiveData holding the reward ad status that
 * RewardAdManager.SugarLevelsAggregate reports for an activity. initStatus sets it once, and the
 * ad listener sets it again each time its IoEnabledExposures callback fires with an Activity
 * context. The constructor hands the same listener instance to one RewardAdManager method, and
 * onCleared hands it to another.
 */
package com.torneria.freecall.credit.mvvm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.ExtendedAdEventListener;

public class AdCatRewardViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mCatRewardAdStatusLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCatRewardAdStatusLiveData() {
        return mCatRewardAdStatusLiveData;
    }

    /**
     * The listener field is assigned before this body runs, because field initializers run first.
     * So a non-null instance is passed here, even though the field is declared further down.
     */
    public AdCatRewardViewModel(Application application) {
        super(application);
        RewardAdManager.LhForwardSedentary(mOnAdLoadSceneListener);
    }

    /**
     * postValue lets this be called from any thread, and observers get the value on the main
     * thread. If several posts come before the main thread runs, only the last one is delivered.
     */
    public void initStatus(Activity activity) {
        mCatRewardAdStatusLiveData
                .postValue(RewardAdManager.SugarLevelsAggregate(activity));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RewardAdManager.LightBetterReferences(mOnAdLoadSceneListener);
    }

    private ExtendedAdEventListener mOnAdLoadSceneListener = new ExtendedAdEventListener() {
        @Override
        public void KiloTaggingCoalescing(Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {
            //没有事件
        }

        @Override
        public void IoEnabledExposures(Context context, KiloTaggingCoalescing_2 adObject, String platformType, int priority) {
            // Other Context types are skipped and the previous status stays, because
            // SugarLevelsAggregate takes an Activity.
            if (context instanceof Activity) {
                mCatRewardAdStatusLiveData
                        .postValue(RewardAdManager
                                .SugarLevelsAggregate((Activity) context));
            }
        }

        @Override
        public void ChewaSymbolsDependency() {
            // 没有事件
        }
    };
}
