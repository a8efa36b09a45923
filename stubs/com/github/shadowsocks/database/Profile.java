/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.database.Profile), not served: the called members
 * only. Read by Gson from the server list, passed as a Parcelable, kept by ProfileManager.
 */
package com.github.shadowsocks.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One server: address, credentials, weight, group and the per-app proxy settings. */
public class Profile implements Parcelable, Comparable<Profile> {

    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("host")
    private String host;
    @SerializedName("port")
    private int remotePort;
    @SerializedName("password")
    private String password;
    @SerializedName("method")
    private String method = SsEncMethod.AES_256_GCM.getMethod();
    @SerializedName("mode")
    private String mode = SsMode.TCP_AND_UDP.getMode();
    /** 0..99; heavier servers are preferred. */
    @SerializedName("weight")
    private int weight;
    @SerializedName("vip")
    private boolean vip;
    private String isoCode;
    private String groupId;
    private boolean proxyApps;
    private boolean bypass;
    private String individual = "";

    public Profile() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The name, or host:port when it has none. */
    public String getName() {
        return name == null || name.isEmpty() ? getFormattedAddress() : name;
    }

    public String getHost() {
        return host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getPassword() {
        return password;
    }

    public String getMethod() {
        return method;
    }

    public String getMode() {
        return mode;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isVip() {
        return vip;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }

    /** With proxyApps, true lets the listed apps skip the VPN; false sends only them through it. */
    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    /** The per-app list: package names, one a line. */
    public void setIndividual(String individual) {
        this.individual = individual;
    }

    /** host:port */
    public String getFormattedAddress() {
        // This stub joins host and port as they are, so an IPv6 host gives an address without
        // brackets, unlike the shadowsocks core, whose formattedAddress wraps a host containing
        // ':' in square brackets.
        return host + ":" + remotePort;
    }

    /** Heavier first. */
    @Override
    public int compareTo(Profile another) {
        return Integer.compare(another.weight, weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(remotePort);
        dest.writeString(password);
        dest.writeString(method);
        dest.writeString(mode);
        dest.writeInt(weight);
        dest.writeInt(vip ? 1 : 0);
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeInt(proxyApps ? 1 : 0);
        dest.writeInt(bypass ? 1 : 0);
        dest.writeString(individual);
    }

    protected Profile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        host = in.readString();
        remotePort = in.readInt();
        password = in.readString();
        method = in.readString();
        mode = in.readString();
        weight = in.readInt();
        vip = in.readInt() != 0;
        isoCode = in.readString();
        groupId = in.readString();
        proxyApps = in.readInt() != 0;
        bypass = in.readInt() != 0;
        individual = in.readString();
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
