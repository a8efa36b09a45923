/*
 * Gson model for one purchase: each field is filled from the JSON key named in its
 * @SerializedName, and the getters and setters only read and write that field with no checks. A
 * key missing from the JSON leaves the Java default, so strings stay null, purchaseTime stays 0
 * and both flags stay false. Unlike PurchaseRecord, purchaseState is held as a String and the
 * class also carries autoRenewing and acknowledged.
 */
package com.torneria.freecall.common.billing.ParFieldsExpression;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("productId")
    private String productId;

    @SerializedName("purchaseTime")
    private long purchaseTime;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    /**
     * Kept as a String, so copying it into PurchaseRecord, whose purchaseState is an int, needs an
     * explicit conversion.
     */
    @SerializedName("purchaseState")
    private String purchaseState;

    @SerializedName("autoRenewing")
    private boolean autoRenewing;

    /**
     * False both when the JSON says false and when the key is absent; the two cases cannot be told
     * apart here.
     */
    @SerializedName("acknowledged")
    private boolean acknowledged;

    @SerializedName("orderId")
    private String orderId;

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
