package com.torneria.freecall.vpn;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;

/**
 * Whether the server list is to be left alone now: while the VPN is connected, ServerManager
 * neither rewrites nor re-tests the profiles.
 */
public class IdiomFunnelParameters {

    public static boolean KiloTaggingCoalescing() {
        return Core.j.n() == BaseService.State.Connected;
    }
}
