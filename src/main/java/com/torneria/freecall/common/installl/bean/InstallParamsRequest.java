/*
 * Request extending BaseRequest that carries the install referrer, a cost string, an info source
 * and a first-install flag, each under its annotated JSON key.
 */
package com.torneria.freecall.common.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class InstallParamsRequest extends BaseRequest {
  @SerializedName("referrer")
  public String mReferrer;
  @SerializedName("cpi_cost")
  public String mCpiCost;
  @SerializedName("info_source")
  public String mInfoSource;
  @SerializedName("is_first_install")
  public boolean isFirstInstall;
}
