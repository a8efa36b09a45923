package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.v;

import com.torneria.freecall.common.callback.DialCallback;
import com.torneria.freecall.purchase.PurchaseManager;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBeanResponse;
import com.android.billingclient.api.m;

import java.util.List;

/**
 * Holds purchase state for screens. Purchase history comes from PurchaseManager; purchases and
 * unchecked orders are set by callers.
 */
public class PurchaseViewModel extends AndroidViewModel {
    private v<List<m>> purchases = new v<>();
    private v<List<OrderUnCheckedBean>> uncheckedOrders = new v<>();
    private v<List<PurchaseHistoryBean>> purchaseHistory = new v<>();

    /**
     * Forwards only the first response's history list, so the callback must pass at least one
     * response.
     */
    private DialCallback<PurchaseHistoryBeanResponse> purchaseListener = new DialCallback<PurchaseHistoryBeanResponse>() {
        @Override
        public void onResult(PurchaseHistoryBeanResponse... objects) {
            postPurchaseHistory(objects[0].getPurchaseHistoryBeans());
        }
    };

    public PurchaseViewModel(@NonNull Application application) {
        super(application);
        // Registered for the whole life of the view model and removed in onCleared using this same
        // instance.
        PurchaseManager.getInstance().addPurchaseHistoryListener(purchaseListener);
    }

    private void postPurchaseHistory(List<PurchaseHistoryBean> purchaseHistoryBeans) {
        purchaseHistory.p(purchaseHistoryBeans);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        PurchaseManager.getInstance().removePurchaseHistoryListener(purchaseListener);
    }

    public LiveData<List<m>> getPurchases() {
        return purchases;
    }

    public v<List<PurchaseHistoryBean>> getPurchaseHistory() {
        return purchaseHistory;
    }

    public v<List<OrderUnCheckedBean>> getUncheckedOrders() {
        return uncheckedOrders;
    }

    public void setPurchases(List<m> purchases) {
        this.purchases.p(purchases);
    }

    public void setUncheckedOrders(List<OrderUnCheckedBean> uncheckedOrders) {
        this.uncheckedOrders.p(uncheckedOrders);
    }
}
