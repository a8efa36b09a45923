/*
 * Plain holder for a purchase with the same names as PurchaseInfo, minus autoRenewing and
 * acknowledged; it has no Gson annotations, so any JSON mapping uses the field names as they
 * stand. Every accessor just reads or writes its field.
 */
package com.torneria.freecall.common.billing.ParFieldsExpression;

public class PurchaseRecord {

    private String packageName;

    private String productId;

    private long purchaseTime;

    private String purchaseToken;

    /**
     * An int here, whereas PurchaseInfo keeps purchaseState as a String, so values moved between
     * the two classes must be converted.
     */
    private int purchaseState;

    private String orderId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
