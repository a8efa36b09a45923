/*
 * Static helpers that pick servers and drive the VPN service through Core.j. toggleConnection
 * checks the service state, and the network when idle or stopped, then sets per-app proxying of a
 * fixed package list on every profile in the group. It then hands the group to connectGroup or
 * calls Core.j.z(false). connectGroup first drops servers recorded by markServerFailed within the
 * last 15 minutes. connectIfNotConnected does nothing when connected, and otherwise toggles to the
 * US group or shows TurnOnVpnFragment, depending on DataStore.INSTANCE.L().
 */
package com.torneria.freecall.vpn;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.R;
import com.bribeza.base.util.InterTimersBleeding;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ToastUtils;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.latency2.LatencyCache;
import com.github.shadowsocks.preference.DataStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VpnManager {
  public static final int PING_TIMEOUT_MS = 3000;
  public static final int STATE_CHECK_TIMEOUT_MS = 3000;
  public static final int POLL_INTERVAL_MS = 1000;
  public static final int FAILED_SERVER_TTL_MS = 15 * 60 * 1000; // 15 minutes
  public static final int SHORT_DELAY_MS = 300;

  /**
   * Kept so that a new prompt replaces an earlier one instead of stacking on top of it.
   */
  private static DialogFragment turnOnDialog;

  /**
   * Records a host and port that failed, the iso code used to clear records by group, and the time
   * that starts its 15-minute window.
   */
  private static class FailedServer {
    public String host;
    public int port;
    public String isoCode;
    public long failedAtMillis;

    public FailedServer(String host, int port, String isoCode, long failedAtMillis) {
      this.host = host;
      this.port = port;
      this.isoCode = isoCode;
      this.failedAtMillis = failedAtMillis;
    }
  }

  /**
   * Expired records stay in the list but are ignored by filterFailedServers, and removed only
   * there, by iso code.
   */
  private static final List<FailedServer> failedServers = new ArrayList<>();

  /**
   * Matches on host and port only. A repeat failure within the window keeps the first timestamp,
   * so it does not extend the 15 minute window; one after the window starts a new window.
   */
  public static void markServerFailed(String host, int port, String isoCode) {
    for (FailedServer f : failedServers) {
      if (TextUtils.equals(host, f.host) && port == f.port) {
        // Example: failures at 0 and 10 minutes keep the window ending at 15; a failure at 16
        // minutes moves the end to 31.
        if (System.currentTimeMillis() - f.failedAtMillis >= FAILED_SERVER_TTL_MS) {
          f.isoCode = isoCode;
          f.failedAtMillis = System.currentTimeMillis();
        }
        return;
      }
    }

    failedServers.add(new FailedServer(host, port, isoCode, System.currentTimeMillis()));
  }

  /**
   * Returns false for a null or empty list. Returns true only when no server has a LatencyCache.latencyCache value
   * below 2000.
   */
  public static boolean allServersUnreachable(List<Profile> servers) {
    if (servers == null || servers.size() <= 0) {
      return false;
    }

    for (Profile p : servers) {
      String key = p.getHost() + ":" + p.getRemotePort();
      Long time = LatencyCache.latencyCache.get(key);
      if (time == null) {
        continue;
      }
      if (time >= 2000) {
        continue;
      }
      return false;
    }
    return true;
  }

  /**
   * Replaces group.servers with the filtered list before handing it to Core.j.s when reloading, or
   * Core.j.c otherwise.
   */
  private static void connectGroup(ServerGroup group, boolean reload) {
    group.servers = filterFailedServers(group.servers, group.isoCode);
    if (group.servers == null) {
      return;
    }
    if (reload) {
      Core.j.s(group.servers);
    } else {
      Core.j.c(group.servers);
    }
  }

  /**
   * Removes recently failed servers from the given list in place, after taking a copy. If that
   * leaves nothing, every record with this iso code is forgotten and the copy is returned, so a
   * non-empty list is never emptied here. Example: A and B both failed 5 minutes ago, so both are
   * removed, the records are cleared and [A, B] is returned.
   */
  private static @Nullable
  List<Profile> filterFailedServers(List<Profile> servers, String isoCode) {
    if (servers == null) {
      return null;
    }
    // Copy taken before any removal, used as the fallback below.
    List<Profile> pruned = new ArrayList<>(servers);
    long currentTime = System.currentTimeMillis();
    List<FailedServer> availableFilters = new ArrayList<>();
    for (FailedServer f : failedServers) {
      if (currentTime - f.failedAtMillis < FAILED_SERVER_TTL_MS) {
        availableFilters.add(f);
      }
    }

    Iterator<Profile> it = servers.iterator();
    while (it.hasNext()) {
      Profile p = it.next();
      for (FailedServer f : availableFilters) {
        if (TextUtils.equals(p.getHost(), f.host) && p.getRemotePort() == f.port) {
          it.remove();
        }
      }
    }
    if (servers.isEmpty()) {
      Iterator<FailedServer> itServer = failedServers.iterator();
      while (itServer.hasNext()) {
        FailedServer f = itServer.next();
        if (TextUtils.equals(f.isoCode, isoCode)) {
          itServer.remove();
        }
      }
      return pruned;
    }
    return servers;
  }

  /**
   * When DataStore.INSTANCE.L() is true, connects straight to the US group. Otherwise it dismisses
   * any earlier prompt that is still added and shows a new one.
   */
  private static void connectOrPrompt(Context c, FragmentManager fm) {
    if (DataStore.INSTANCE.L()) {
      toggleConnection(c, getUsServerGroup(), true);
    } else {
      if (turnOnDialog != null) {
        if (turnOnDialog.isAdded()) {
          turnOnDialog.dismiss();
        }
        turnOnDialog = null;
      }
      turnOnDialog = TurnOnVpnFragment.show(fm);
    }
  }

  /**
   * First group whose iso code matches us, ignoring case. With no match, an empty ServerGroup is
   * returned; its null servers make enableAppProxy and connectGroup return early.
   */
  public static ServerGroup getUsServerGroup() {
    VpnConfig config = ServerManager.getServerConfig();
    for (ServerGroup serverGroup : config.serverGroups) {
      if (TextUtils.equals(serverGroup.isoCode.toLowerCase(), "US".toLowerCase())) {
        return serverGroup;
      }
    }
    return new ServerGroup();
  }

  /**
   * Joins the package names with newlines and drops the last newline with substring, then sets the
   * proxy flags and that list on every profile.
   */
  private static void enableAppProxy(ServerGroup group) {
    StringBuilder sb = new StringBuilder();
    for (String s : proxiedApps) {
      sb.append(s)
          .append("\n");
    }
    if (group.servers == null) {
      return;
    }
    for (Profile p : group.servers) {
      p.setProxyApps(true);
      p.setBypass(true);
      p.setIndividual(sb.substring(0, sb.length() - 1));
    }
  }

  /**
   * Filled by the static block during class initialization, before any method here can run.
   */
  private static final List<String> proxiedApps = new ArrayList<>();
  static {
    proxiedApps.add("com.android.vending");
    proxiedApps.add("com.google.android.youtube");
    proxiedApps.add("com.facebook.katana");
    proxiedApps.add("com.facebook.orca");
    proxiedApps.add("com.twitter.android");
    proxiedApps.add("com.instagram.android");
    proxiedApps.add("com.android.chrome");
    proxiedApps.add("com.google.android.googlequicksearchbox");
  }

  /**
   * The network check applies only when idle or stopped, and a connecting state is refused with a
   * toast; both return before any profile is changed. If the state can stop, reload chooses
   * between connectGroup with reload and Core.j.z(false). Otherwise connectGroup runs without
   * reload.
   */
  public static void toggleConnection(Context context, ServerGroup group, boolean reload) {
    BaseService.State state = Core.j.n();
    if (state == BaseService.State.Idle || state == BaseService.State.Stopped) {
      if (InterTimersBleeding.NibMinderDecoration(context) == false) {
        ToastUtils.showToast(R.string.network_unavailable_warning_str);
        return;
      }
    }
    if (state == BaseService.State.Connecting) {
      ToastUtils.showToast(R.string.vpn_is_connecting_warning_str);
      return;
    }
    enableAppProxy(group);
    if (state.getCanStop()) {
      if (reload) {
        connectGroup(group, true);
      } else {
        Core.j.z(false);
      }
    } else {
      connectGroup(group, false);
    }
  }

  public static void connectIfNotConnected(Context c, FragmentManager fm) {
    if (Core.j.n() == BaseService.State.Connected) {
      return;
    }
    connectOrPrompt(c, fm);
  }
}
