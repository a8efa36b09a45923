/*
 * Gson writes the four fields under their snake_case keys as the request body. Only the setters
 * fill them; a setter that is never called leaves its field null.
 */
package com.torneria.freecall.common.server.vip;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Body of pay/gp: the Play subscription purchase that the server verifies before granting VIP.
 */
public class VipSubscriptionsRequest extends BaseRequest {

    /**
     * The Play product id of the subscription that was bought.
     */
    @SerializedName("product_id")
    private String productId;

    /**
     * The purchase token from Play that the server checks.
     */
    @SerializedName("purchase_token")
    private String purchaseToken;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("pkg_name")
    private String pkgName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
