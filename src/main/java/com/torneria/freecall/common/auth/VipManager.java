/*
 * Keeps the user's VIP flag and the last purchase record in persistent storage, and tells
 * registered listeners when the flag changes. Two network paths set the flag: refreshVipStatus
 * asks the server for the current status, and verifyPurchase sends a Play purchase to the server
 * for checking. Both paths end in onVipChanged, which stores the value first and then notifies
 * listeners. Only one instance exists, obtained through getInstance. Boolean fields stop a new
 * request from starting while a matching one is still in flight.
 */
package com.torneria.freecall.common.auth;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.billing.ParFieldsExpression.PurchaseInfo;
import com.torneria.freecall.common.server.vip.VipStatusResponse;
import com.torneria.freecall.common.server.vip.VipSubscriptionsRequest;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class VipManager {
    /**
     * True while a purchase verification request is in flight; the request callback clears it.
     */
    private boolean verifying = false;
    /**
     * Once true, every later verifyPurchase call returns at once for the life of the instance;
     * only a granted result sets it.
     */
    private boolean verified = false;
    /**
     * Blocks a second status request until the first callback arrives; it is cleared on success
     * and on failure.
     */
    private boolean requesting = false;

    private List<ResultListener<Boolean>> listeners = new ArrayList<>();

    /**
     * The holder class is initialised by the JVM on first access, so the single instance is
     * created lazily without explicit locking.
     */
    public static VipManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Switches the ad SDK flags according to the stored VIP state.
    private void toggleSlabInserts(){
        if(isVip()){
            com.telsavio.handler.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates_2 = false;
            AdCacheConfig.EulerProductPredicates(false);
        }else {
            AdCacheConfig.EulerProductPredicates(true);
            com.telsavio.handler.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates_2 = true;
        }
    }

    /**
     * A failed task leaves the stored flag and the listeners untouched; only the in-flight guard
     * is reset.
     */
    public void refreshVipStatus(){
        if(requesting){
            return;
        }
        requesting = true;
        BaseRequest request = new BaseRequest();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.VIP_STATUS_URL, request, VipStatusResponse.class, new TaskCallback<VipStatusResponse>() {
            @Override
            public void onTask(@NonNull Task<VipStatusResponse> task) {
                requesting = false;
                if(task.isSuccessful()){
                    onVipChanged(task.getResult().isVip());
                }
            }
        });
    }

    /**
     * Returns false when no value has ever been stored.
     */
    public boolean isVip() {
        return StorageFacade.getBoolean(com.torneria.freecall.common.DestGatherRecovery.AdConfig.vipSubscribeKey, false);
    }

    /**
     * The value is written before notifying, so a listener that calls isVip sees the new state.
     */
    public void onVipChanged(boolean isVip) {
        StorageFacade.put(com.torneria.freecall.common.DestGatherRecovery.AdConfig.vipSubscribeKey, isVip);
        notifyListeners(isVip);
    }

    public void removeListener(ResultListener<Boolean> listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }


    /**
     * Decodes the purchase's original JSON into a PurchaseInfo, stores it, and posts the product
     * id from that JSON together with the token, order id and package name taken from the
     * Purchase.
     */
    public void verifyPurchase(Purchase purchase) {
        if(verifying){
            return;
        }
        if(verified){
            return;
        }
        verifying = true;
        PurchaseInfo subscription = new Gson().fromJson(purchase.getOriginalJson(), PurchaseInfo.class);
        // The record is saved before the server answers, so it is kept even when verification
        // fails.
        saveSubscription(subscription);
        VipSubscriptionsRequest request = new VipSubscriptionsRequest();
        request.setProductId(subscription.getProductId());
        request.setPurchaseToken(purchase.getPurchaseToken());
        request.setOrderId(purchase.getOrderId());
        request.setPkgName(purchase.getPackageName());
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "pay/gp"), request, VipStatusResponse.class, new TaskCallback<VipStatusResponse>() {
            @Override
            public void onTask(@NonNull Task<VipStatusResponse> task) {
                verifying = false;
                // Error code 0 with a result and error code 82 both grant VIP and set verified;
                // any other outcome stores false and leaves verified unset, so a later call can
                // retry.
                if (task.getErrorCode() == 0 && task.getResult() != null) {
                    onVipChanged(true);
                    verified = true;
                }else if(task.getErrorCode() == 82){
                    onVipChanged(true);
                    verified = true;
                } else {
                    onVipChanged(false);
                }
            }
        });

    }

    /**
     * Listeners are called in the order they were added.
     */
    public void notifyListeners(boolean isVip) {
        if (listeners == null) {
            return;
        }
        for (ResultListener<Boolean> listener : listeners) {
            listener.KiloTaggingCoalescing(isVip);
        }
    }

    /**
     * Recreates the list if it is null, and ignores a listener already present by equals, so each
     * listener is notified once per change.
     */
    public void addListener(ResultListener<Boolean> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void saveSubscription(PurchaseInfo subBean) {
        StorageFacade.put(com.torneria.freecall.common.DestGatherRecovery.AdConfig.vipSubscribeInfoKey, subBean);
    }

    /**
     * Reads the same key that saveSubscription writes; returns null when nothing has been stored.
     */
    public PurchaseInfo loadSubscription() {
        return StorageFacade.getValue(com.torneria.freecall.common.DestGatherRecovery.AdConfig.vipSubscribeInfoKey, null, PurchaseInfo.class);
    }

    private VipManager() {
    }

    private static class InstanceHolder {
        private static final VipManager INSTANCE = new VipManager();
    }
}
