package com.torneria.freecall.common.call;

import com.torneria.freecall.f.n.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Response bean that adds a single "callee" string to the fields inherited from BaseBean.
 */
public class CalleeNameBean extends BaseBean {
    @SerializedName("callee")
    private String callee = null;

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }
}
