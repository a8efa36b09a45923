/*
 * Describes one purchasable credit package as parsed by Gson from the server's product list, plus
 * a selection flag set on the client. PurchaseCardAdapter reads its new and hot flags, prices,
 * credits and selection to draw a card.
 */
package com.torneria.freecall.purchase.bean;

import com.google.gson.annotations.SerializedName;

public class ProductOrderBean {

    /**
     * The serialized names are the JSON keys, so parsing follows the annotations, not the field
     * names; changing an annotation changes which key fills the field.
     */
    @SerializedName("new")
    private boolean isNew;

    @SerializedName("is_hot")
    private boolean isHot;

    @SerializedName("is_sale")
    private boolean isOnSale;

    @SerializedName("credits")
    private long mCredits;

    /**
     * Prices are floats; the card shows the original price only when it is greater than this one.
     */
    @SerializedName("price")
    private float mPrice;

    @SerializedName("original_price")
    private float mOriginalPrice;

    @SerializedName("product_id")
    private String mProductId;

    @SerializedName("desc")
    private String mProductDesc;

    @SerializedName("expire")
    private String mExpireDate;

    @SerializedName("available")
    private boolean isAvailable;

    /**
     * Carries no key annotation; the card adapter reads it to pick the selected or normal style,
     * and setSelected changes it.
     */
    private boolean isSelected;

    public long getCredits() {
        return mCredits;
    }

    public String getExpireDate() {
        return mExpireDate;
    }

    public float getOriginalPrice() {
        return mOriginalPrice;
    }

    public float getPrice() {
        return mPrice;
    }

    public String getProductDesc() {
        return mProductDesc;
    }

    public String getProductId() {
        return mProductId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCredits(long credits) {
        mCredits = credits;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setExpireDate(String expireDate) {
        mExpireDate = expireDate;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setOnSale(boolean onSale) {
        isOnSale = onSale;
    }

    public void setOriginalPrice(float originalPrice) {
        mOriginalPrice = originalPrice;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setProductDesc(String productDesc) {
        mProductDesc = productDesc;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
