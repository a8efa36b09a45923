/*
 * Request body that adds the callee's phone number, serialized under the key "callee", to whatever
 * BaseRequest sends.
 */
package com.torneria.freecall.common.call;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CalleeInfoRequest extends BaseRequest {

    @SerializedName("callee")
    private String mCalleePhoneNumber = null;

    public String getCalleePhoneNumber() {
        return mCalleePhoneNumber;
    }

    public void setCalleePhoneNumber(String mCalleePhoneNumber) {
        this.mCalleePhoneNumber = mCalleePhoneNumber;
    }
}
