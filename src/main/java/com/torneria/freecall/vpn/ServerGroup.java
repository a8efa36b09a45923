/*
 * Holds one server group of the VPN config; Gson fills it from JSON, and it is passed between
 * components as a Parcelable. getNormalServers and getVipServers sort the shared server list in
 * place, stamp each profile with the group's iso code and group id, and split the profiles on
 * their VIP flag. The pick methods narrow those lists to servers whose LatencyCache entry is under
 * 2000, up to the group's show counts. mode chooses how the group is used and is parcelled with
 * the other fields.
 */
package com.torneria.freecall.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.latency2.LatencyCache;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerGroup implements Parcelable {
  @SerializedName("iso_code")
  public String isoCode;
  @SerializedName("group_id")
  public String groupId;
  @SerializedName("desc")
  public String desc;
  /**
   * Limit for pickNormalServers, except when there is only one normal server. With a count of 0,
   * the loop stops at once and the fallback returns an empty list.
   */
  @SerializedName("normal_show_cnt")
  public int normalShowCount;
  @SerializedName("vip_show_cnt")
  public int vipShowCount;
  @SerializedName("servers")
  public List<Profile> servers;

  /**
   * Values for mode; getModeName maps any other value to all-smart.
   */
  public class ServerGroupMode {
    public static final int MODE_SINGLE_SERVER = 0;
    public static final int MODE_GROUP_SMART = 1;
    public static final int MODE_ALL_SMART = 2;
  }

  /**
   * Defaults to 0, which is MODE_SINGLE_SERVER.
   */
  public int mode;

  /**
   * Collections.sort changes the order of the group's own list, and every profile is stamped with
   * the iso code and group id, VIP or not, before filtering.
   */
  @NonNull
  public List<Profile> getNormalServers() {
    List<Profile> list = new ArrayList<>();
    if (servers == null) {
      return list;
    }
    Collections.sort(servers);
    for (Profile p : servers) {
      p.setIsoCode(isoCode);
      p.setGroupId(groupId);
      if (!p.isVip()) {
        list.add(p);
      }
    }
    return list;
  }

  @NonNull
  public List<Profile> getVipServers() {
    List<Profile> list = new ArrayList<>();
    if (servers == null) {
      return list;
    }
    Collections.sort(servers);
    for (Profile p : servers) {
      p.setIsoCode(isoCode);
      p.setGroupId(groupId);
      if (p.isVip()) {
        list.add(p);
      }
    }
    return list;
  }

  /**
   * A single server is returned whatever its latency entry. Otherwise this takes up to
   * normalShowCount servers whose LatencyCache.latencyCache value is present and under 2000. If none qualify, it takes
   * the first normalShowCount in sorted order. For example, with 5 servers, a count of 3 and no
   * entries, the first 3 are returned.
   */
  public @NonNull
  List<Profile> pickNormalServers() {
    List<Profile> normalServers = getNormalServers();
    if (normalServers.size() == 1) {
      return normalServers;
    }
    List<Profile> picked = new ArrayList<>();

    for (Profile p : normalServers) {
      if (picked.size() >= normalShowCount) {
        break;
      }
      // Latency key in host:port form, the same form VpnManager.allServersUnreachable uses.
      String key = p.getHost() + ":" + p.getRemotePort();
      Long time = LatencyCache.latencyCache.get(key);
      if (time == null) {
        continue;
      }
      if (time >= 2000) {
        continue;
      }
      picked.add(p);
    }

    if (picked.size() > 0) {
      return picked;
    }

    if (normalServers.size() > normalShowCount) {
      return normalServers.subList(0, normalShowCount);
    }
    return normalServers;
  }

  public @NonNull
  List<Profile> pickVipServers() {
    List<Profile> vipServers = getVipServers();
    if (vipServers.size() == 1) {
      return vipServers;
    }
    List<Profile> picked = new ArrayList<>();

    for (Profile p : vipServers) {
      if (picked.size() >= vipShowCount) {
        break;
      }
      String key = p.getHost() + ":" + p.getRemotePort();
      Long time = LatencyCache.latencyCache.get(key);
      if (time == null) {
        continue;
      }
      if (time >= 2000) {
        continue;
      }
      picked.add(p);
    }

    if (picked.size() > 0) {
      return picked;
    }


    if (vipServers.size() > vipShowCount) {
      return vipServers.subList(0, vipShowCount);
    }
    return vipServers;
  }

  public String getModeName() {
    switch (this.mode) {
      case ServerGroupMode.MODE_SINGLE_SERVER:
        return "single-server";
      case ServerGroupMode.MODE_GROUP_SMART:
        return "group-smart";
      default:
        return "all-smart";
    }
  }

  /**
   * Smart modes need every server to be VIP, so an empty list counts as all VIP. Single-server
   * mode needs exactly one server, and that server must be VIP. Any other mode or server count
   * gives false.
   */
  public boolean isAllVip() {
    if (servers == null) {
      return false;
    }
    if (this.mode == ServerGroupMode.MODE_ALL_SMART || this.mode == ServerGroupMode.MODE_GROUP_SMART) {
      for (Profile p : servers) {
        if (!p.isVip()) {
          return false;
        }
      }
      return true;
    } else if (this.mode == ServerGroupMode.MODE_SINGLE_SERVER && servers.size() == 1) {
      return servers.get(0)
                     .isVip();
    }
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here must match the read order in the Parcel constructor exactly.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.isoCode);
    dest.writeString(this.groupId);
    dest.writeString(this.desc);
    dest.writeInt(this.normalShowCount);
    dest.writeInt(this.vipShowCount);
    dest.writeTypedList(this.servers);
    dest.writeInt(this.mode);
  }

  public ServerGroup() {
  }

  protected ServerGroup(Parcel in) {
    this.isoCode = in.readString();
    this.groupId = in.readString();
    this.desc = in.readString();
    this.normalShowCount = in.readInt();
    this.vipShowCount = in.readInt();
    this.servers = in.createTypedArrayList(Profile.CREATOR);
    this.mode = in.readInt();
  }

  public static final Creator<ServerGroup> CREATOR = new Creator<ServerGroup>() {
    @Override
    public ServerGroup createFromParcel(Parcel source) {
      return new ServerGroup(source);
    }

    @Override
    public ServerGroup[] newArray(int size) {
      return new ServerGroup[size];
    }
  };
}
