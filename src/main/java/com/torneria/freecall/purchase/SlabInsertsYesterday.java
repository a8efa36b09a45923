/*
 * Holds the app's purchase state as one shared instance. It asks the billing layer whether the
 * user owns a purchase, fetches purchase history and product orders from the server, and hands
 * each result to its own list of registered listeners. The last product order is kept in memory
 * and in storage under KEY_PURCHASE_ORDER, so a listener added later is given it at once.
 * Listeners must be added before a load or refresh call to receive that call's result. It also
 * stores a next-ad-show timestamp, which delayNextAdShow pushes forward and shouldShowAd compares
 * with the current time.
 */
package com.torneria.freecall.purchase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.billing.GooglePlayManager;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.purchase.bean.ProductOrderBeanResponse;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBeanResponse;
import com.android.billingclient.api.Purchase;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SlabInsertsYesterday {
    /**
     * Storage key for the last product order fetched; loadProducts writes it and
     * getCachedProductOrder reads it.
     */
    public static final String KEY_PURCHASE_ORDER = "sp_key_purchase_purchase_order";
    /**
     * Despite the word "ts", this key holds the earliest epoch-millis moment at which an ad may
     * show, not the time one was shown.
     */
    private static final String KEY_NEXT_AD_SHOW_TS = "sp_key_purchase_next_ad_show_ad_ts";
    /**
     * The three listener lists stay null until the first matching add call, so the notify and
     * remove methods must tolerate null.
     */
    private List<StateListener> stateListeners;
    private List<MultiResultListener<ProductOrderBeanResponse>> productListeners;
    private List<MultiResultListener<PurchaseHistoryBeanResponse>> historyListeners;
    /**
     * Memory copy of the product order, filled lazily from storage or replaced by each successful
     * loadProducts.
     */
    private ProductOrderBeanResponse cachedProductOrder;

    /**
     * Reads storage only while the memory copy is null; if nothing is stored, it stays null and
     * storage is read again on the next call.
     */
    private ProductOrderBeanResponse getCachedProductOrder() {
        if (cachedProductOrder == null) {
            cachedProductOrder = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(
                    KEY_PURCHASE_ORDER, null, ProductOrderBeanResponse.class);
        }

        return cachedProductOrder;
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance exactly once.
     */
    private static class SingletonHolder {
        private static final SlabInsertsYesterday INSTANCE = new SlabInsertsYesterday();
    }

    public static SlabInsertsYesterday getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Called only with a successful task whose result is non-null, so listeners never receive null
     * from here.
     */
    private void notifyHistoryListeners(@NonNull Task<PurchaseHistoryBeanResponse> task) {
        if (historyListeners == null) {
            return;
        }

        for (MultiResultListener<PurchaseHistoryBeanResponse> listener : historyListeners) {
            listener.KiloTaggingCoalescing(task.getResult());
        }
    }

    private void notifyProductListeners(@NonNull Task<ProductOrderBeanResponse> task) {
        if (productListeners == null) {
            return;
        }

        for (MultiResultListener<ProductOrderBeanResponse> listener : productListeners) {
            listener.KiloTaggingCoalescing(task.getResult());
        }
    }

    /**
     * Each listener is told synchronously, in the order it was added; a listener added twice is
     * called twice.
     */
    private void notifyStateListeners(boolean hasPurchase) {
        if (stateListeners == null) {
            return;
        }

        for (StateListener listener : stateListeners) {
            listener.onChanged(hasPurchase);
        }
    }

    /**
     * 刷新购买state信息
     */
    public void refreshPurchaseState() {
        // The billing callback delivers subscription and in-app results together, and in-app
        // purchases take priority.
        GooglePlayManager.WonUndoneApproximation().LeaveVariantResolving(new SizeSwahiliIncorrect_2.EulerProductPredicates() {
            @Override
            public void KiloTaggingCoalescing(@NotNull Purchase.PurchasesResult subsResult, @NotNull Purchase.PurchasesResult inAppResult) {
                // Any in-app purchase at all counts as owning a purchase, with no acknowledgement
                // or state check.
                if (!inAppResult.getPurchasesList().isEmpty()) {
                    notifyStateListeners(true);
                } else if (!subsResult.getPurchasesList().isEmpty()) {
                    // Only the first subscription is checked, and it counts only if it is both
                    // acknowledged and purchased.
                    Purchase purchase = subsResult.getPurchasesList().get(0);
                    // purchase state 1: purchased
                    if (purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                        notifyStateListeners(true);
                    } else {
                        notifyStateListeners(false);
                    }
                } else {
                    notifyStateListeners(false);
                }
            }
        });

    }

    public interface StateListener {
        void onChanged(boolean hasPurchase);
    }

    /**
     * Removes the first matching entry; this does nothing if the list was never created or the
     * listener is absent.
     */
    public void removeStateListener(StateListener listener) {
        if (stateListeners == null) {
            return;
        }

        stateListeners.remove(listener);
    }

    /**
     * remove Purchased History Listener
     */
    public void removeHistoryListener(MultiResultListener<PurchaseHistoryBeanResponse> productOrderListener) {
        if (historyListeners == null) {
            return;
        }

        historyListeners.remove(productOrderListener);
    }

    /**
     * remove Purchased Product Listener
     */
    public void removeProductListener(MultiResultListener<ProductOrderBeanResponse> productOrderListener) {
        if (productListeners == null) {
            return;
        }

        productListeners.remove(productOrderListener);
    }

    /**
     * 是否可以展示广告（已过下次展示时间）
     */
    public boolean shouldShowAd() {
        // Defaults to 0 when nothing is stored, so an ad may show until delayNextAdShow has been
        // called.
        long lastShowTs = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(
                KEY_NEXT_AD_SHOW_TS, 0);

        return System.currentTimeMillis() > lastShowTs;
    }

    /**
     * Get All Purchase History from server
     */
    public void loadPurchaseHistory(Context context) {
        // The request goes to HOST + "pay/history"; a failed or empty result is dropped and no
        // listener is told.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                        com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "pay/history"),
                new BaseRequest(), PurchaseHistoryBeanResponse.class,
                new TaskCallback<PurchaseHistoryBeanResponse>() {
                    @Override
                    public void onTask(@NonNull Task<PurchaseHistoryBeanResponse> task) {
                        // Both checks must pass before notifying, which keeps null out of every
                        // history listener.
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                notifyHistoryListeners(task);
                            }
                        }
                    }
                });
    }

    /**
     * Get All Purchased Products Information from server
     */
    public void loadProducts(Context context) {
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                        com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "pay/products"),
                new BaseRequest(), ProductOrderBeanResponse.class,
                new TaskCallback<ProductOrderBeanResponse>() {
                    @Override
                    public void onTask(@NonNull Task<ProductOrderBeanResponse> task) {
                        // On failure, the cached product order and the stored copy keep their old
                        // values.
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                // Current listeners are told before the cache changes, and later
                                // addProductListener calls replay this new order.
                                notifyProductListeners(task);
                                cachedProductOrder = task.getResult();
                                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.putValue(
                                        KEY_PURCHASE_ORDER, task.getResult(), true);
                            }
                        }
                    }
                });
    }

    /**
     * The new listener is added to the list first and then, if an order is cached, given it right
     * away without waiting for loadProducts.
     */
    public void addProductListener(MultiResultListener<ProductOrderBeanResponse> productOrderListener) {
        if (productListeners == null) {
            productListeners = new ArrayList<>();
        }

        productListeners.add(productOrderListener);

        if (getCachedProductOrder() != null) {
            productOrderListener.KiloTaggingCoalescing(getCachedProductOrder());
        }
    }

    /**
     * Delays add up: if the next show is 10 minutes ahead and delayMin is 30, it moves to 40
     * minutes ahead; if that time has already passed, it becomes now plus 30 minutes.
     */
    public void delayNextAdShow(long delayMin) {
        long lastShowTs = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(
                KEY_NEXT_AD_SHOW_TS, 0);

        if (lastShowTs > System.currentTimeMillis()) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(KEY_NEXT_AD_SHOW_TS,
                    lastShowTs + delayMin * 60000L);
        } else {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(KEY_NEXT_AD_SHOW_TS,
                    System.currentTimeMillis() + delayMin * 60000L);
        }
    }

    /**
     * The listener only hears from later refreshPurchaseState calls, because no past state is
     * replayed to it.
     */
    public void addStateListener(StateListener stateListener) {
        if (stateListeners == null) {
            stateListeners = new ArrayList<>();
        }

        stateListeners.add(stateListener);
    }

    /**
     * The listener only receives results from later loadPurchaseHistory calls, because history is
     * not cached.
     */
    public void addHistoryListener(MultiResultListener<PurchaseHistoryBeanResponse> productOrderListener) {
        if (historyListeners == null) {
            historyListeners = new ArrayList<>();
        }

        historyListeners.add(productOrderListener);
    }
}
