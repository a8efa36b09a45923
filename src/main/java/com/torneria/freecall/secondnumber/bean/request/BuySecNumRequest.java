/*
 * Request body that Gson serializes with the keys dur_name and number, on top of the BaseRequest
 * fields.
 */
package com.torneria.freecall.secondnumber.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BuySecNumRequest extends BaseRequest {

    /**
     * Sent under the key dur_name, not under a key matching the field or getter name.
     */
    @SerializedName("dur_name")
    private String mBuyName;

    @SerializedName("number")
    private String mPhoneNumber;

    public String getBuyName() {
        return mBuyName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setBuyName(String buyName) {
        mBuyName = buyName;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }
}
