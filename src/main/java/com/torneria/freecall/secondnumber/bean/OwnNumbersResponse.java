/*
 * Extends BaseResponse with the own_numbers list, which callers read straight from the public
 * field; it is null when the key is missing.
 */
package com.torneria.freecall.secondnumber.bean;

import com.torneria.freecall.game.server.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnNumbersResponse extends BaseResponse {

    @SerializedName("own_numbers")
    public List<OwnNumberBean> ownNumbers;
}
