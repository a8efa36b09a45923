/*
 * Gson request body that extends BaseRequest and carries one Google token, serialized under the
 * key gtoken.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BindGoogleRequest extends BaseRequest {

    @SerializedName("gtoken")
    private String gtoken = null;

    public String getGtoken() {
        return gtoken;
    }

    public void setGtoken(String gtoken) {
        this.gtoken = gtoken;
    }
}
