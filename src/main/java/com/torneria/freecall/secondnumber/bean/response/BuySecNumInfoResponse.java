/*
 * Gson target for the price list, available duration and available numbers. Unlike the other
 * responses here, it does not extend BaseResponse, so it carries no BaseResponse fields.
 */
package com.torneria.freecall.secondnumber.bean.response;

import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuySecNumInfoResponse {

    /**
     * Mapped from phonenumber_price. It is null, not empty, when the server omits the key.
     */
    @SerializedName("phonenumber_price")
    private List<BuySecNumPriceBean> priceList;

    /**
     * Stays 0 when available_duration is missing, so a real zero cannot be told apart from an
     * absent value.
     */
    @SerializedName("available_duration")
    private int availableDuration;
    @SerializedName("available_phone_numbers")
    private List<BuyNumberDetailBean> availableNumbers;

    public List<BuySecNumPriceBean> getPriceList() {
        return priceList;
    }

    public void setAvailableDuration(int availableDuration) {
        this.availableDuration = availableDuration;
    }

    public int getAvailableDuration() {
        return availableDuration;
    }

    public List<BuyNumberDetailBean> getAvailableNumbers() {
        return availableNumbers;
    }

    public void setPriceList(List<BuySecNumPriceBean> priceList) {
        this.priceList = priceList;
    }

    public void setAvailableNumbers(List<BuyNumberDetailBean> availableNumbers) {
        this.availableNumbers = availableNumbers;
    }
}
