/*
 * Adds a spent_credit amount to the BaseResponse fields. Gson fills it from JSON and leaves it at
 * zero when the key is missing.
 */
package com.torneria.freecall.secondnumber.bean;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class BuySecNumResultResponse extends BaseResponse {

    @SerializedName("spent_credit")
    private long spentCredit;

    public void setSpentCredit(long spentCredit) {
        this.spentCredit = spentCredit;
    }

    public long getSpentCredit() {
        return spentCredit;
    }
}
