/*
 * Holds purchase data for the UI as LiveData. Product details and unchecked orders are pushed in
 * through the setters. Purchase history arrives from the SlabInsertsYesterday singleton through a
 * listener that the constructor registers and onCleared removes. Every update uses postValue, so
 * callers may be on any thread and observers still receive values on the main thread.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBeanResponse;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PurchaseViewModel extends AndroidViewModel {
    private MutableLiveData<List<SkuDetails>> purchases = new MutableLiveData<>();
    private MutableLiveData<List<OrderUnCheckedBean>> uncheckedOrders = new MutableLiveData<>();
    private MutableLiveData<List<PurchaseHistoryBean>> purchaseHistory = new MutableLiveData<>();

    private MultiResultListener<PurchaseHistoryBeanResponse> purchaseListener = new MultiResultListener<PurchaseHistoryBeanResponse>() {
        @Override
        public void KiloTaggingCoalescing(PurchaseHistoryBeanResponse... objects) {
            // Only the first result of the callback is used, and the list it returns is posted
            // unchanged.
            postPurchaseHistory(objects[0].getPurchaseHistoryBeans());
        }
    };

    public PurchaseViewModel(@NonNull Application application) {
        super(application);
        SlabInsertsYesterday.getInstance().addHistoryListener(purchaseListener);
    }

    private void postPurchaseHistory(List<PurchaseHistoryBean> purchaseHistoryBeans) {
        purchaseHistory.postValue(purchaseHistoryBeans);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering stops the singleton from holding this cleared view model and posting into
        // it.
        SlabInsertsYesterday.getInstance().removeHistoryListener(purchaseListener);
    }

    /**
     * This getter is typed read-only, so only setPurchases changes it; the other two getters hand
     * out the mutable holders.
     */
    public LiveData<List<SkuDetails>> getPurchases() {
        return purchases;
    }

    public MutableLiveData<List<PurchaseHistoryBean>> getPurchaseHistory() {
        return purchaseHistory;
    }

    public MutableLiveData<List<OrderUnCheckedBean>> getUncheckedOrders() {
        return uncheckedOrders;
    }

    public void setPurchases(List<SkuDetails> purchases) {
        // postValue coalesces updates: if several calls arrive before the main thread runs,
        // observers see only the last list.
        this.purchases.postValue(purchases);
    }

    public void setUncheckedOrders(List<OrderUnCheckedBean> uncheckedOrders) {
        this.uncheckedOrders.postValue(uncheckedOrders);
    }
}
