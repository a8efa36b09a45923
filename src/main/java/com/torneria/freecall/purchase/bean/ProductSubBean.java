/*
 * Holds one purchasable product as parsed by Gson from JSON. Each field is bound to a JSON key by
 * @SerializedName, so a Java field can be renamed freely, but the annotation value must match the
 * key the server sends. Gson fills the fields directly, not through the setters. Any key missing
 * from the JSON leaves the field null, 0 or false.
 */
package com.torneria.freecall.purchase.bean;

import com.google.gson.annotations.SerializedName;

public class ProductSubBean {

  @SerializedName("title")
  private String mTitle;

  @SerializedName("credits")
  private long mCredits;

  /**
   * Prices are floats, so a value such as 0.99 is held only approximately; format it for display
   * instead of comparing for equality.
   */
  @SerializedName("price")
  private float mPrice;

  @SerializedName("original_price")
  private float mOriginalPrice;

  @SerializedName("btn")
  private String mBtnDesc;

  @SerializedName("desc")
  private String mProductDesc;

  @SerializedName("subscription_id")
  private String mSubId;

  @SerializedName("is_sale")
  private boolean isOnSale;

  @SerializedName("is_hot")
  private boolean isHot;

  /**
   * The JSON key is plain new, which Java cannot use as an identifier, so it maps to isNew.
   */
  @SerializedName("new")
  private boolean isNew;

  public String getSubId() {
    return mSubId;
  }

  public void setSubId(String subId) {
    mSubId = subId;
  }

  public String getProductTitle() {
    return mTitle;
  }

  public long getCredits() {
    return mCredits;
  }

  public float getPrice() {
    return mPrice;
  }

  public float getOriginalPrice() {
    return mOriginalPrice;
  }

  public String getProductBtnDesc() {
    return mBtnDesc;
  }

  public String getProductDesc() {
    return mProductDesc;
  }

  public void setProductTitle(String title) {
    mTitle = title;
  }

  public void setCredits(long credits) {
    mCredits = credits;
  }

  public void setPrice(float price) {
    mPrice = price;
  }

  public void setOriginalPrice(float originalPrice) {
    mOriginalPrice = originalPrice;
  }

  public void setProductBtnDesc(String btnDesc) {
    mBtnDesc = btnDesc;
  }

  public void setProductDesc(String productDesc) {
    mProductDesc = productDesc;
  }

  public boolean isOnSale() {
    return isOnSale;
  }

  public void setOnSale(boolean onSale) {
    isOnSale = onSale;
  }

  public boolean isHot() {
    return isHot;
  }

  public void setHot(boolean hot) {
    isHot = hot;
  }

  public boolean isNew() {
    return isNew;
  }

  public void setNew(boolean aNew) {
    isNew = aNew;
  }
}
