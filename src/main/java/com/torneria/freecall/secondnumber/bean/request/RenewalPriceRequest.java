/*
 * Request carrying one phone number, serialized under the JSON key number in addition to the
 * BaseRequest fields.
 */
package com.torneria.freecall.secondnumber.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class RenewalPriceRequest extends BaseRequest {

    @SerializedName("number")
    private String mPhoneNumber;

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }
}
