/*
 * Server reply whose buy_history array Gson maps to PurchaseHistoryBean records, alongside the
 * BaseResponse fields.
 */
package com.torneria.freecall.purchase.bean;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseHistoryBeanResponse extends BaseResponse {

    /**
     * Null when the reply has no buy_history key; this is the list type
     * PurchaseHistoryAdapter.setData accepts.
     */
    @SerializedName("buy_history")
    private List<PurchaseHistoryBean> mPurchaseHistoryBeans;

    public List<PurchaseHistoryBean> getPurchaseHistoryBeans() {
        return mPurchaseHistoryBeans;
    }

    public void setPurchaseHistoryBeans(List<PurchaseHistoryBean> purchaseHistoryBeans) {
        mPurchaseHistoryBeans = purchaseHistoryBeans;
    }
}
