/*
 * Request with public fields that sends a number and its friendly_name alias on top of
 * BaseRequest.
 */
package com.torneria.freecall.secondnumber.bean.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class SetNumberAliasRequest extends BaseRequest {
  @SerializedName("number")
  public String number;

  @SerializedName("friendly_name")
  public String friendlyName;
}
