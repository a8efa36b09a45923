package com.torneria.freecall.vpn;

import com.torneria.freecall.base.util.NetworkUtils;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;

public class VpnRequirement {

  /**
   * Reports false whenever the state is Connected, whatever needsProxy says.
   */
  public static boolean isVpnNeeded() {
    if (Core.j.n() == BaseService.State.Connected) {
      return false;
    } else if (NetworkUtils.needsProxy()) {
      return true;
    } else {
      return false;
    }
  }
}
