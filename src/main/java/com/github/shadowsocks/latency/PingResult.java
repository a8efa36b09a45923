package com.github.shadowsocks.latency;

import com.github.shadowsocks.database.Profile;

/**
 * What TcpPing.testLatency measured for a profile: the time taken and the bytes of the first reply (0 when
 * nothing came back, in which case the latency is not to be trusted).
 */
public class PingResult {
    public Profile profile;
    public long latency;
    public long bytes;
}
