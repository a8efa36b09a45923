/*
 * A response body that Gson fills with a single callee string from the callee key, added to
 * whatever BaseResponse holds; the string is null when the key is absent.
 */
package com.torneria.freecall.common.call;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CalleeNameBean extends BaseResponse {
    @SerializedName("callee")
    private String callee = null;

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }
}
