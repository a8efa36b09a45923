/*
 * Pairs a profile with a latency in milliseconds that starts at TIMEOUT and orders pairs by that
 * latency for sorting. Two pairs are equal when their trimmed host:port addresses match, which
 * LatencyCache uses both to deduplicate tests and as its cache key.
 */
package com.github.shadowsocks.latency2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.github.shadowsocks.database.Profile;

public class ProfileLatency implements Comparable<ProfileLatency> {
    /**
     * Serves both as the connect timeout and as the latency of an untested or failed server.
     */
    public static final int TIMEOUT = 2000;

    public Profile profile;
    public Long latency;

    public ProfileLatency(Profile profile) {
        this.latency = Long.valueOf(TIMEOUT);
        this.profile = profile;
    }

    @Override
    public int compareTo(ProfileLatency another) {
        return this.latency.compareTo(another.latency);
    }

    public String address() {
        return new StringBuffer(profile.getHost().trim()).append(":").append(profile.getRemotePort()).toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return TextUtils.equals(address(), ((ProfileLatency) obj).address());
    }
}
