/*
 * Request body with one field: the available ad platforms as a single string under the JSON key
 * available_ad_plat. How several platforms are joined into it is left to the caller.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditServerRequest extends BaseRequest {

    /**
     * 可用的广告平台
     */
    @SerializedName("available_ad_plat")
    private String mAvailableAdPlat;

    public String getAvailableAdPlat() {
        return mAvailableAdPlat;
    }

    public void setAvailableAdPlat(final String availableAdPlat) {
        mAvailableAdPlat = availableAdPlat;
    }

}
