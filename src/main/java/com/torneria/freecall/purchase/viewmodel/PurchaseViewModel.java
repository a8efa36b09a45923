/*
 * Serves purchase data as LiveData, but each getter builds a new LiveData on every call instead of
 * sharing a field. An observer therefore sees only the result of the call that returned its
 * LiveData.
 */
package com.torneria.freecall.purchase.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.purchase.bean.PurchaseTokenBean;
import com.blankj.utilcode.util.LogUtils;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.network.BaseRequest;

public class PurchaseViewModel extends ViewModel {

  public PurchaseViewModel() {
  }

  /**
   * Each call starts a new request to the exchange_token path on ApiConstants.HOST with an empty
   * BaseRequest. The result arrives later through the callback.
   */
  public LiveData<ArrayMap<String, String>> getBuyToken() {
    final MutableLiveData<ArrayMap<String, String>> liveData = new MutableLiveData<>();
    com.bribeza.base.network.RequestManager
        .PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder
            .buildUrl(ApiConstants.HOST,
                "exchange_token"), new BaseRequest(),
        PurchaseTokenBean.class, new TaskCallback<PurchaseTokenBean>() {
          @Override
          public void onTask(
              @NonNull Task<PurchaseTokenBean> result) {
            ArrayMap<String, String> arr = new ArrayMap<>();
            // Both branches set a value, so observers are notified on failure too. On failure the
            // map is empty, so observers tell success from failure by whether UID and BUY_TOKEN
            // are present.
            if (result.isSuccessful()) {
              arr.put("UID", BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing()
                  .getUid());
              arr.put("BUY_TOKEN", result.getResult().getWebtoken());
              liveData.setValue(arr);
            } else {
              liveData.setValue(arr);
            }
          }
        });
    return liveData;
  }

  public LiveData<Long> getCredit() {
    MutableLiveData<Long> liveData = new MutableLiveData<>();
    // Read synchronously, so the LiveData already holds the value when it is returned.
    long kitty =
        IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
    liveData.setValue(kitty);
    return liveData;
  }

  public LiveData<String> getUserId() {
    MutableLiveData<String> liveData = new MutableLiveData<>();
    String uid = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUid();
    // If the uid is empty or null, nothing is set, so observers of the returned LiveData are never
    // called.
    if (TextUtils.isEmpty(uid)) {
      LogUtils.d("ID为NULL");
    } else {
      liveData.setValue(uid);
    }
    return liveData;
  }
}
