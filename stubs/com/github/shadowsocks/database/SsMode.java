/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.database.SsMode), not served: the called members only.
 */
package com.github.shadowsocks.database;

/** The relay modes a profile may name. */
public enum SsMode {
    TCP_AND_UDP("tcp_and_udp"), TCP_ONLY("tcp_only"), UDP_ONLY("udp_only");

    private final String mode;

    SsMode(String mode) {
        this.mode = mode;
    }

    /** The mode as a profile names it. */
    public String getMode() {
        return mode;
    }
}
