/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.bg.BaseService), which runs a native VPN and is not
 * served: the called members only. Holds the in-process service state and hands each change to the connected
 * ShadowsocksConnection callbacks; no tunnel.
 */
package com.github.shadowsocks.bg;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.preference.MMKVStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The VPN service's state, shared by the service, Core and the connections bound to it. */
public final class BaseService {

    /** The service states, in the order their ordinals are sent. */
    public enum State {
        Idle, Connecting, Connected, Stopping, Stopped;

        /** Whether a stop request makes sense now: while connecting or connected. */
        public boolean getCanStop() {
            return this == Connecting || this == Connected;
        }
    }

    private static volatile State state = State.Idle;
    private static volatile String profileName = "";
    private static final List<ShadowsocksConnection> connections = new CopyOnWriteArrayList<>();

    private BaseService() {
    }

    public static State getState() {
        return state;
    }

    public static String getProfileName() {
        return profileName;
    }

    /** Records the new state (also in MMKVStore, for other readers) and tells every bound connection. */
    public static void changeState(State newState, String name, String msg) {
        state = newState;
        profileName = name == null ? "" : name;
        MMKVStore.KiloTaggingCoalescing.putString(MMKVStore.KEY_STATE, newState.name());
        for (ShadowsocksConnection connection : connections) {
            connection.dispatchState(newState, profileName, msg);
        }
    }

    public static void bind(ShadowsocksConnection connection) {
        if (!connections.contains(connection)) {
            connections.add(connection);
        }
    }

    public static void unbind(ShadowsocksConnection connection) {
        connections.remove(connection);
    }
}
