/*
 * Holds per-call details that Gson maps from a JSON response through the SerializedName keys:
 * minute allowances and credit rates at two tiers, the callee's display name, avatar and area, a
 * timezone, a TLS flag, a call token and a list of SIP servers. Fields are plain values with
 * getters and setters. The object is also Parcelable so it can be carried inside a Callee. Keys
 * missing from the JSON leave fields at 0, null or false.
 */
package com.torneria.freecall.common.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneria.freecall.common.LinesNotifyPerformed.SipServerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalleeInfo implements Parcelable {
    @SerializedName("afford_mins")
    private long        affordMins        = 0;
    @SerializedName("credit_rate")
    private long        creditRate        = 0;
    @SerializedName("high_afford_mins")
    private long        highAffordMins    = 0;
    @SerializedName("high_credit_rate")
    private long        highCreditRate    = 0;
    @SerializedName("callee_nickname")
    private String      nickname          = null;
    @SerializedName("callee_avatar")
    private String      avatarUrl         = null;
    @SerializedName("area")
    private String      area              = null;
    @SerializedName("tz")
    private String      timezone          = null;
    @SerializedName("use_tls")
    private boolean     useTls            = false;
    @SerializedName("call_token")
    private String      callToken         = null;
    /**
     * The server list comes from the sip_server key and has no default, so it is null when the key
     * is absent.
     */
    @SerializedName("sip_server")
    private List<SipServerInfo> sipServers;

    /**
     * Reads fields in the exact order writeToParcel writes them: four longs, four strings, the TLS
     * int, then the token. A change on one side must be mirrored on the other, or every later
     * value is read from the wrong slot.
     */
    protected CalleeInfo(Parcel in) {
        this.affordMins = in.readLong();
        this.creditRate = in.readLong();
        this.highAffordMins = in.readLong();
        this.highCreditRate = in.readLong();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.area = in.readString();
        this.timezone = in.readString();
        // Any value other than 1 reads back as false; writeToParcel only ever writes 1 or 0.
        this.useTls = in.readInt() == 1;
        this.callToken = in.readString();
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUseTls(boolean useTls) {
        this.useTls = useTls;
    }

    /**
     * afford_mins and credit_rate pair with high_afford_mins and high_credit_rate, and every
     * getter returns the stored value with no fallback.
     */
    public long getAffordMins() {
        return affordMins;
    }

    public String getArea() {
        return area;
    }

    public String getCallToken() {
        return callToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public long getCreditRate() {
        return creditRate;
    }

    public long getHighAffordMins() {
        return highAffordMins;
    }

    public long getHighCreditRate() {
        return highCreditRate;
    }

    public List<SipServerInfo> getSipServers() {
        return sipServers;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isUseTls() {
        return useTls;
    }

    public void setAffordMins(long affordMins) {
        this.affordMins = affordMins;
    }

    public void setAffordMinsValue(long m) { this.affordMins = m; }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCallToken(String token) {
        this.callToken = token;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCreditRate(long creditRate) {
        this.creditRate = creditRate;
    }

    public void setHighAffordMins(long highAffordMins) {
        this.highAffordMins = highAffordMins;
    }

    public void setHighCreditRate(long highCreditRate) {
        this.highCreditRate = highCreditRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.affordMins);
        dest.writeLong(this.creditRate);
        dest.writeLong(this.highAffordMins);
        dest.writeLong(this.highCreditRate);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.area);
        dest.writeString(this.timezone);
        // The boolean goes out as an int, true as 1 and false as 0, which the constructor turns
        // back with == 1.
        boolean b = this.useTls;
        dest.writeInt((int)(b ? 1 : 0));
        dest.writeString(this.callToken);
    }

    /**
     * Parcel readers use this to rebuild instances, for example Callee's constructor through
     * readParcelable; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CalleeInfo> CREATOR = new Parcelable.Creator<CalleeInfo>() {
        @Override
        public CalleeInfo createFromParcel(Parcel source) {
            return new CalleeInfo(source);
        }

        @Override
        public CalleeInfo[] newArray(int size) {
            return new CalleeInfo[size];
        }
    };

    public void setSipServers(List<SipServerInfo> sipServers) {
        this.sipServers = sipServers;
    }
}
