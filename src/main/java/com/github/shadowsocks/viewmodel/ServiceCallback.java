package com.github.shadowsocks.viewmodel;

import com.github.shadowsocks.aidl.ServiceProfile;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

/**
 * What ServiceConnection tells its registered listeners about the VPN service, on the main thread.
 */
public interface ServiceCallback {
    /** The connection to the service is up. */
    void onStarted();

    /** The connection to the service is gone. */
    void onStopped();

    void onProfileChanged(ServiceProfile profile);

    void onStateChanged(BaseService.State state, String profileName, String msg);

    void onTrafficUpdated(Long txRate, TrafficStats trafficStats);

    void onPingUpdated(Long ping);
}
