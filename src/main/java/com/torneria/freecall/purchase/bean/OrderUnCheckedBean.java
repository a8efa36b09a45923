/*
 * Holds one in-app purchase awaiting verification: product id, credits, purchase time, purchase
 * token and a status. UnusualOrderAdapter turns that status into the row panel it shows.
 */
package com.torneria.freecall.purchase.bean;

// 应用内购买订单未校验实体类

public class OrderUnCheckedBean {

    /**
     * Values 1 to 3 match the switch cases in UnusualOrderAdapter; any other value leaves its
     * panels unchanged.
     */
    public static final int ORDER_UN_CHECKED = 1;
    public static final int ORDER_LOADING = 2;
    public static final int ORDER_FINISHED = 3;

    private String productId;
    private long mCredits;
    private long mProductTime;
    private String purchaseToken;
    /**
     * Starts unchecked, so a newly built order shows the retry state.
     */
    private int mStatusType = ORDER_UN_CHECKED;

    public long getCredits() {
        return mCredits;
    }

    public String getProductId() {
        return productId;
    }

    public long getProductTime() {
        return mProductTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getStatusType() {
        return mStatusType;
    }

    public void setCredits(long credits) {
        mCredits = credits;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTime(long productTime) {
        mProductTime = productTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setStatusType(int statusType) {
        mStatusType = statusType;
    }
}
