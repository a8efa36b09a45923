package com.torneria.freecall.common.server.vip;

import com.google.gson.annotations.SerializedName;

/**
 * Reply data of vip/status and pay/gp: whether the account holds an active VIP subscription.
 */
public class VipStatusResponse {

    @SerializedName("is_vip")
    private boolean isVip;

    public boolean isVip() {
        return isVip;
    }
}
