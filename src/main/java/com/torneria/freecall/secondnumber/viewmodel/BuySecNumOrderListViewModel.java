/*
 * Keeps three purchase lists in LiveData for observers: unchecked Google Play purchases, unchecked
 * orders and purchase history. Only the history list is filled by the class itself, through a
 * listener registered with SlabInsertsYesterday in the constructor and removed in onCleared. The
 * other two lists change only through the public setters. All writes use setValue, so every call,
 * including the listener callback, must run on the main thread.
 */
package com.torneria.freecall.secondnumber.viewmodel;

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

public class BuySecNumOrderListViewModel extends AndroidViewModel {

    private MutableLiveData<List<Purchase>> mGpPurchaseUnCheckedLiveData;
    private MutableLiveData<List<OrderUnCheckedBean>> mUnCheckedOrderLiveData;
    private MutableLiveData<List<PurchaseHistoryBean>> mPurchaseHistoryLiveData;

    /**
     * Reads only the first of the varargs results, so a call with none throws and any extra
     * results are ignored.
     */
    private MultiResultListener<PurchaseHistoryBeanResponse> mPurchaseHistoryListener = new MultiResultListener<PurchaseHistoryBeanResponse>() {
        @Override
        public void KiloTaggingCoalescing(PurchaseHistoryBeanResponse... tasks) {
            setPurchaseHistoryLiveData(tasks[0].getPurchaseHistoryBeans());
        }
    };

    public BuySecNumOrderListViewModel(@NonNull Application application) {
        super(application);

        mGpPurchaseUnCheckedLiveData = new MutableLiveData<>();
        mPurchaseHistoryLiveData = new MutableLiveData<>();
        mUnCheckedOrderLiveData = new MutableLiveData<>();

        // Registered after the three LiveData fields exist, so a callback never writes through a
        // null field. onCleared removes it so the shared instance stops holding this ViewModel
        // through the anonymous listener.
        SlabInsertsYesterday.getInstance().addHistoryListener(mPurchaseHistoryListener);
    }

    private void setPurchaseHistoryLiveData(List<PurchaseHistoryBean> historyBeans) {
        mPurchaseHistoryLiveData.setValue(historyBeans);
    }

    public LiveData<List<Purchase>> getGpPurchaseUnCheckedLiveData() {
        return mGpPurchaseUnCheckedLiveData;
    }

    /**
     * Returned as MutableLiveData, so callers can also overwrite the history list directly.
     */
    public MutableLiveData<List<PurchaseHistoryBean>> getPurchaseHistoryLiveData() {
        return mPurchaseHistoryLiveData;
    }

    public MutableLiveData<List<OrderUnCheckedBean>> getUnCheckedOrderLiveData() {
        return mUnCheckedOrderLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        SlabInsertsYesterday.getInstance().removeHistoryListener(mPurchaseHistoryListener);
    }

    public void setGpPurchaseUnCheckedLiveData(List<Purchase> purchases) {
        mGpPurchaseUnCheckedLiveData.setValue(purchases);
    }

    public void setUnCheckedOrderLiveData(List<OrderUnCheckedBean> unCheckedBeans) {
        mUnCheckedOrderLiveData.setValue(unCheckedBeans);
    }
}
