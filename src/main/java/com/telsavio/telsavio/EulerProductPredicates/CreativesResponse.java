/*
 * Gson target whose "creatives" JSON array becomes a list of TelsaVioPushBean; the list is left
 * null when the key is absent.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

public class CreativesResponse {

    @SerializedName("creatives")
    public List<TelsaVioPushBean> creatives;

}
