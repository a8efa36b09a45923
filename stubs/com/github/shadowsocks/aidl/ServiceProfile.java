/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.aidl.ServiceProfile), not served: the called members
 * only.
 */
package com.github.shadowsocks.aidl;

/** The service's state as the service reports it with its profile: the state's ordinal. */
public class ServiceProfile {
    private final int state;

    public ServiceProfile(int state) {
        this.state = state;
    }

    /** The ordinal of the BaseService.State. */
    public int getState() {
        return state;
    }
}
