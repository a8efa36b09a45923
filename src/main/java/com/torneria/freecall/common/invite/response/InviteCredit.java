/*
 * Read-only holder for a long invite credit value parsed from the invite_credit key.
 */
package com.torneria.freecall.common.invite.response;

import com.google.gson.annotations.SerializedName;

public class InviteCredit {
  @SerializedName("invite_credit")
  private long inviteCredit;

  public long getInviteCredit() {
    return inviteCredit;
  }
}
