/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.Core), which drives a native VPN and is not served:
 * the called members only. Stores the profiles, picks one by the project's own latency cache and starts the
 * stand-in VPN service (no tunnel).
 */
package com.github.shadowsocks;

import android.content.Context;
import android.content.Intent;

import com.bribeza.base.app.BaseApplication;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.latency2.LatencyCache;
import com.github.shadowsocks.preference.DataStore;

import java.util.ArrayList;
import java.util.List;

/** Starts, reloads and stops the VPN service and tells its state. */
public final class Core {

    /** The shared instance. */
    public static final Core j = new Core();

    private Core() {
    }

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    /** The service's current state. */
    public BaseService.State n() {
        return BaseService.getState();
    }

    /**
     * Starts the service with these profiles: they replace the stored ones, and the best by weight and measured
     * latency is used. Without a usable profile the service reports Stopped.
     */
    public void c(List<Profile> profiles) {
        if (profiles == null || profiles.isEmpty()) {
            BaseService.changeState(BaseService.State.Stopped, "", "no server");
            return;
        }
        ProfileManager.replaceProfiles(profiles);
        Profile profile = LatencyCache.select(context(), new ArrayList<>(profiles));
        if (profile == null) {
            BaseService.changeState(BaseService.State.Stopped, "", "no usable server");
            return;
        }
        DataStore.INSTANCE.setProfileId(profile.getId());
        context().startService(new Intent(context(), VpnService.class));
    }

    /** Reloads: the running service switches to the best of these profiles (or starts with it). */
    public void s(List<Profile> profiles) {
        c(profiles);
    }

    /** Stops the service; with restart it starts again on the stored profiles. */
    public void z(boolean restart) {
        context().startService(new Intent(context(), VpnService.class).setAction(VpnService.ACTION_STOP));
        if (restart) {
            c(ProfileManager.getAllProfiles());
        }
    }
}
