/*
 * Request carrying one region code, serialized under the JSON key region_code alongside the
 * BaseRequest fields.
 */
package com.torneria.freecall.secondnumber.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class GetAvailableNumListRequest extends BaseRequest {

    @SerializedName("region_code")
    private String mRegionCode;

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }
}
