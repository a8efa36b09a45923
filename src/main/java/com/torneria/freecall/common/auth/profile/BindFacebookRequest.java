/*
 * Gson request body that extends BaseRequest and carries one Facebook token, serialized under the
 * key ftoken.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindFacebookRequest extends BaseRequest {
    @SerializedName("ftoken")
    private String ftoken = null;

    public String getFtoken() {
        return ftoken;
    }

    public void setFtoken(String ftoken) {
        this.ftoken = ftoken;
    }
}
