/*
 * Returns false when the VPN service is Connected; otherwise returns whatever
 * InterTimersBleeding.DestGatherRecovery() reports.
 */
package com.torneria.freecall.vpn;

import com.bribeza.base.util.InterTimersBleeding;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;

public class VpnRequirement {

  public static boolean isVpnNeeded() {
    if (Core.j.n() == BaseService.State.Connected) {
      return false;
    } else if (InterTimersBleeding.DestGatherRecovery()) {
      return true;
    } else {
      return false;
    }
  }
}
