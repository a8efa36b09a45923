/*
 * One SIP server entry read by Gson, with a latency that starts at DEFAULT_LATENCY, ordered by
 * weight and matched by ip.
 */
package com.torneria.freecall.common.LinesNotifyPerformed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class SipServerInfo implements Comparable<SipServerInfo> {
    public static final int DEFAULT_LATENCY = 5000;

    public SipServerInfo() {
    }

    public SipServerInfo(String ip, int weight, Integer sumLatency) {
        this.ip = ip;
        this.weight = weight;
        this.sumLatency = sumLatency;
    }

    @SerializedName("ip")
    public String ip;
    @SerializedName("weight")
    public Integer weight;
    public Integer sumLatency = DEFAULT_LATENCY;

    @Override
    public int compareTo(SipServerInfo sipServerInfo) {
        // Compares the other weight to this one, so sorting puts the highest weight first, e.g. 10
        // before 3; both weights must be non-null.
        return sipServerInfo.weight.compareTo(this.weight);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        SipServerInfo newItem = (SipServerInfo) obj;
        // Identity is the ip alone, compared with TextUtils.equals, so two entries whose ip is
        // null are equal.
        if (TextUtils.equals(newItem.ip, this.ip)) {
            return true;
        }
        return false;
    }
}
