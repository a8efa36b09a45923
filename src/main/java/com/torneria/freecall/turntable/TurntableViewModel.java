package com.torneria.freecall.turntable;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.turntable.bean.TurntablePrizeBean;

/**
 * The spin wheel's prize: asks the server (ad/wheel) which prize a finished rewarded video won; the
 * wheel then stops on it. The server credits the prize; the credit manager adds it locally.
 */
public class TurntableViewModel extends ViewModel {

    /** One request per call; the reply (code and prize) is posted to the LiveData. */
    public LiveData<Task<TurntablePrizeBean>> fetchPrize(Context context, SpinRequest request) {
        final MutableLiveData<Task<TurntablePrizeBean>> result = new MutableLiveData<>();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, ApiConstants.AD_WHEEL_PATH),
                request, TurntablePrizeBean.class,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TurntablePrizeBean>() {
                    @Override
                    public void onTask(@NonNull Task<TurntablePrizeBean> task) {
                        result.postValue(task);
                    }
                });
        return result;
    }
}
