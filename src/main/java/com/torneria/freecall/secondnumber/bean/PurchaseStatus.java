/*
 * Pairs a billing-library Purchase with one of three integer status codes.
 */
package com.torneria.freecall.secondnumber.bean;

import com.android.billingclient.api.Purchase;

public class PurchaseStatus {

    public static final int STATUS_TYPE_1 = 1;
    public static final int STATUS_TYPE_2 = 2;
    public static final int STATUS_TYPE_3 = 3;

    private Purchase purchase;

    /**
     * Starts at STATUS_TYPE_1. setStatusType accepts any int, not only the three constants.
     */
    private int statusType = STATUS_TYPE_1;

    public int getStatusType() {
        return statusType;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
