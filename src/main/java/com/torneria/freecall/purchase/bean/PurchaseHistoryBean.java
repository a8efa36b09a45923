/*
 * Holds one purchase history record parsed from JSON: status, credits granted, price text and
 * creation time.
 */
package com.torneria.freecall.purchase.bean;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryBean extends BaseResponse {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("credit")
    private long mCredit;

    /**
     * Price is kept as text and shown unchanged by the history adapter.
     */
    @SerializedName("price")
    private String mPrice;

    /**
     * The ct key holds the creation time, which PurchaseHistoryAdapter passes to java.util.Date as
     * epoch milliseconds.
     */
    @SerializedName("ct")
    private long mCreateTime;

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getCredit() {
        return mCredit;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setCredit(long credit) {
        mCredit = credit;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
