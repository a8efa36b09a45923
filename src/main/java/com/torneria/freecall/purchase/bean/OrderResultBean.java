/*
 * Carries the outcome of an order as an int result type plus, depending on the constructor, a
 * credit amount or a sku id.
 */
package com.torneria.freecall.purchase.bean;

public class OrderResultBean {

    private int mResultType;
    private long mResultCredit;
    private String mSkuId;

    public OrderResultBean(int resultType, long resultCredit) {
        this.mResultType = resultType;
        this.mResultCredit = resultCredit;
    }

    public long getResultCredit() {
        return mResultCredit;
    }

    public int getResultType() {
        return mResultType;
    }

    public String getSkuId() {
        return mSkuId;
    }

    public void setResultCredit(long resultCredit) {
        mResultCredit = resultCredit;
    }

    public void setResultType(int resultType) {
        mResultType = resultType;
    }

    public void setSkuId(String skuId) {
        mSkuId = skuId;
    }

    /**
     * Fields not passed to a constructor keep their defaults: credit 0 and sku id null.
     */
    public OrderResultBean(int resultType, String skuId) {
        this.mResultType = resultType;
        this.mSkuId = skuId;
    }

    public OrderResultBean(int resultType) {
        this.mResultType = resultType;
    }
}
