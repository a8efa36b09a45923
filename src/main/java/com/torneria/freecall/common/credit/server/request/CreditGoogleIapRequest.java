/*
 * Request body that reports a Google Play in-app purchase: the product id, the purchase token and
 * the price in three forms, each written by Gson under the snake_case key on its field. The
 * setters store values unchanged, so the caller must fill the price fields so they agree before
 * sending.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditGoogleIapRequest extends BaseRequest {

    @SerializedName("product_id")
    private String mProductId;

    @SerializedName("iap_token")
    private String mIapToken;

    /**
     * Price as a display string, kept apart from the numeric micros amount and the currency code.
     */
    @SerializedName("price")
    private String mPrice;

    /**
     * Price in millionths of the currency unit, so 1.99 is sent as 1990000; a long holds amounts
     * that would not fit in an int.
     */
    @SerializedName("price_amount_micros")
    private long mPriceAmountMicros;

    @SerializedName("price_currency_code")
    private String mPriceCurrencyCode;

    public String getIapToken() {
        return mIapToken;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }


    public String getProductId() {
        return mProductId;
    }

    public void setIapToken(final String iapToken) {
        mIapToken = iapToken;
    }

    public void setPrice(final String price) {
        mPrice = price;
    }

    public void setPriceAmountMicros(final long priceAmountMicros) {
        mPriceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(final String priceCurrencyCode) {
        mPriceCurrencyCode = priceCurrencyCode;
    }


    public void setProductId(final String productId) {
        mProductId = productId;
    }

}
