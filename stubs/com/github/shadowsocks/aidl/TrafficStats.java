/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.aidl.TrafficStats), not served. Without a tunnel there
 * is no traffic: the type only, as the callers name it.
 */
package com.github.shadowsocks.aidl;

/** Traffic counters of the VPN; none here, since there is no tunnel. */
public class TrafficStats {
}
