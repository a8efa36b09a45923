/*
 * Request body that queryAndBuy fills from the Play purchase token and the queried SKU details,
 * then sends under the Gson keys given by each SerializedName.
 */
package com.torneria.freecall.common.secondnumber;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BuySecNumIapRequest extends BaseRequest {
    @SerializedName("product_id")
    public String productId;

    @SerializedName("iap_token")
    public String iapToken;

    @SerializedName("number")
    public String number;

    @SerializedName("dur_name")
    public String durationName;

    @SerializedName("price")
    public String price;

    /**
     * Micros are millionths of the currency unit, so a price of 1.99 is sent as 1990000.
     */
    @SerializedName("price_amount_micros")
    public long priceAmountMicros;

    @SerializedName("price_currency_code")
    public String priceCurrencyCode;
}
