/*
 * Holds three lists: unchecked Play Billing purchases, unchecked order beans and purchase history.
 * Only the history list is filled automatically, through a listener that the constructor registers
 * with the SlabInsertsYesterday singleton and that onCleared removes. Callers fill the other two
 * through the public setters. All writes use setValue, so every setter, and the listener, must run
 * on the main thread.
 */
package com.torneria.freecall.purchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBeanResponse;
import com.android.billingclient.api.Purchase;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

import java.util.List;

public class PurchaseOrderListViewModel extends AndroidViewModel {

  private MutableLiveData<List<Purchase>> mGPPurchaseUnCheckedLiveData = new MutableLiveData<>();

  private MutableLiveData<List<OrderUnCheckedBean>> mUnCheckedOrderLiveData = new MutableLiveData<>();
  private MutableLiveData<List<PurchaseHistoryBean>> mPurchaseHistoryLiveData =
      new MutableLiveData<>();

  private MultiResultListener<PurchaseHistoryBeanResponse> mPurchaseHistoryListener =
      new MultiResultListener<PurchaseHistoryBeanResponse>() {
        // Uses only the first response and forwards its history beans. A null list is stored as it
        // is and reaches observers as null.
        @Override
        public void KiloTaggingCoalescing(PurchaseHistoryBeanResponse... objects) {
          setPurchaseHistoryLiveData(objects[0].getPurchaseHistoryBeans());
        }
      };

  private void setPurchaseHistoryLiveData(
      List<PurchaseHistoryBean> purchaseHistoryLiveData) {
    this.mPurchaseHistoryLiveData.setValue(purchaseHistoryLiveData);
  }

  public PurchaseOrderListViewModel(@NonNull Application application) {
    super(application);
    // onCleared passes this same instance to removeHistoryListener, so the field must not be
    // reassigned.
    SlabInsertsYesterday.getInstance().addHistoryListener(mPurchaseHistoryListener);
  }

  /**
   * Returned as read-only LiveData, unlike the other two getters. Those hand out MutableLiveData,
   * which callers can also write to directly.
   */
  public LiveData<List<Purchase>> getGPPurchaseUnCheckedLiveData() {
    return mGPPurchaseUnCheckedLiveData;
  }

  public MutableLiveData<List<PurchaseHistoryBean>> getPurchaseHistoryLiveData() {
    return mPurchaseHistoryLiveData;
  }

  public MutableLiveData<List<OrderUnCheckedBean>> getUnCheckedOrderLiveData() {
    return mUnCheckedOrderLiveData;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    SlabInsertsYesterday.getInstance()
        .removeHistoryListener(mPurchaseHistoryListener);
  }

  public void setGPPurchaseUnCheckedLiveData(List<Purchase> gpPurchaseUnCheckedLiveData) {
    this.mGPPurchaseUnCheckedLiveData.setValue(gpPurchaseUnCheckedLiveData);
  }

  public void setUnCheckedOrderLiveData(
      List<OrderUnCheckedBean> unCheckedBeanList) {
    this.mUnCheckedOrderLiveData.setValue(unCheckedBeanList);
  }


}
