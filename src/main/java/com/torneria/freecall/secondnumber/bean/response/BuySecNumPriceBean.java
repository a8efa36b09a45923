package com.torneria.freecall.secondnumber.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One duration offer of a number (buy or renewal): its name ("buy_name", e.g. "month"), the price in
 * credits and the Play price, each with whether it may be used.
 */
public class BuySecNumPriceBean implements Serializable {

    @SerializedName("buy_name")
    private String buyName;

    @SerializedName("credit_title")
    private String creditTitle;

    @SerializedName("credits")
    private long credits;

    @SerializedName("credit_available")
    private boolean creditAvailable;

    @SerializedName("money_available")
    private boolean moneyAvailable;

    @SerializedName("price_info")
    private PriceInfo priceInfo;

    /** The Play price of the offer: the product to buy and its shown prices. */
    public static class PriceInfo implements Serializable {
        @SerializedName("sku_id")
        private String skuId;

        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private String price;

        @SerializedName("original_price")
        private String originalPrice;

        public String getSkuId() {
            return skuId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }

    public String getBuyName() {
        return buyName;
    }

    public String getCreditTitle() {
        return creditTitle;
    }

    public long getCredits() {
        return credits;
    }

    public boolean isCreditAvailable() {
        return creditAvailable;
    }

    public boolean isMoneyAvailable() {
        return moneyAvailable;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
}
