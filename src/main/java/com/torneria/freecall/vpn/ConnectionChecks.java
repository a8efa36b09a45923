/*
 * Combines a VPN connection-state check with a second boolean check into one static test.
 */
package com.torneria.freecall.vpn;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

public class ConnectionChecks {
    public static boolean isDisconnectedAndPermitted() {
        // Short-circuits, so the second check runs only when the state is not Connected.
        return MMKVStore.KiloTaggingCoalescing.InterTimersBleeding() != BaseService.State.Connected
                && com.bribeza.base.util.InterTimersBleeding.DestGatherRecovery();
    }
}
