/*
 * Request extending BaseRequest that carries one invite code, serialized as invite_code and null
 * until setEnterCode is called.
 */
package com.torneria.freecall.common.invite.response;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class InviteApplyRequest extends BaseRequest {
  public String getEnterCode() {
    return mEnterCode;
  }

  public void setEnterCode(String mEnterCode) {
    this.mEnterCode = mEnterCode;
  }

  @SerializedName("invite_code")
  private String mEnterCode = null;
}
