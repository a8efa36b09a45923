/*
 * Wraps the server reply whose product_list array Gson maps to ProductOrderBean items, on top of
 * the BaseResponse fields.
 */
package com.torneria.freecall.purchase.bean;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOrderBeanResponse extends BaseResponse {

    /**
     * Stays null when the reply has no product_list key.
     */
    @SerializedName("product_list")
    private List<ProductOrderBean> mProductOrderBeans;

    public List<ProductOrderBean> getProductOrderBeans() {
        return mProductOrderBeans;
    }

    public void setProductOrderBeans(List<ProductOrderBean> productOrderBeans) {
        mProductOrderBeans = productOrderBeans;
    }
}
