/*
 * Holds invite statistics parsed from JSON: the total invite credit and the invite count. Each is
 * an int that can be read and set.
 */
package com.torneria.freecall.common.invite.response;

import com.google.gson.annotations.SerializedName;

public class InviteStats {
  @SerializedName("invite_total_credit")
  private int totalCredit;

  @SerializedName("invite_count")
  private int count;

  public int getTotalCredit() {
    return totalCredit;
  }

  public void setTotalCredit(int mCredit) {
    totalCredit = mCredit;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int mCount) {
    count = mCount;
  }
}
