/*
 * Holds a single install channel string, read and written by Gson under the JSON key cnl.
 */
package com.torneria.freecall.common.installl.bean;

import com.google.gson.annotations.SerializedName;

public class InstallChannel {
  @SerializedName("cnl")
  private String cnl;

  public void setCnl(String cnl) {
    this.cnl = cnl;
  }

  public String getCnl() {
    return cnl;
  }
}
