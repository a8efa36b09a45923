package com.torneria.freecall.secondnumber.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of number/renewal_price: the renewal prices of one own number, in the shape of the buy
 * prices ("phonenumber_price").
 */
public class RenewalPriceBean {

    @SerializedName("phonenumber_price")
    private List<BuySecNumPriceBean> priceList;

    public List<BuySecNumPriceBean> getPriceList() {
        return priceList;
    }
}
