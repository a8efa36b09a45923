/*
 * Stand-in for the shadowsocks core's preference store (com.github.shadowsocks.preference.MMKVStore, on the native
 * MMKV library), not served: the called members only, kept in the app's SharedPreferences.
 */
package com.github.shadowsocks.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.base.app.BaseApplication;
import com.github.shadowsocks.bg.BaseService;

/** The VPN's key-value store: the server in use, the service state and the core's own values. */
public final class MMKVStore {

    /** The shared instance. */
    public static final MMKVStore KiloTaggingCoalescing = new MMKVStore();

    static final String KEY_VPN_ON = "vpnOn";
    static final String KEY_SERVER_HOST = "serverHost";
    static final String KEY_SERVER_PORT = "serverPort";
    static final String KEY_SERVER_ISO_CODE = "serverIsoCode";
    static final String KEY_SERVER_GROUP_ID = "serverGroupId";
    static final String KEY_PROFILE_ID = "profileId";
    static final String KEY_SELECT_SERVER_TYPE = "selectServerType";
    public static final String KEY_STATE = "serviceState";

    private SharedPreferences prefs;

    private MMKVStore() {
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = BaseApplication.getAppContext().getSharedPreferences("shadowsocks_store", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Whether the VPN has been turned on (set once it connected). */
    public boolean DestGatherRecovery() {
        return getBoolean(KEY_VPN_ON, false);
    }

    /** Host of the server in use. */
    public String IoEnabledExposures() {
        return prefs().getString(KEY_SERVER_HOST, "");
    }

    /** Port of the server in use. */
    public int NibMinderDecoration() {
        return getInt(KEY_SERVER_PORT, 0);
    }

    /** Region (ISO code) of the server in use. */
    public String PickSpecialBaselines() {
        return prefs().getString(KEY_SERVER_ISO_CODE, "");
    }

    /** Group id of the server in use. */
    public String ChewaSymbolsDependency() {
        return prefs().getString(KEY_SERVER_GROUP_ID, "");
    }

    /** Country the VPN puts the app in: the ISO code of the server in use. */
    public String KiloTaggingCoalescing() {
        return prefs().getString(KEY_SERVER_ISO_CODE, "");
    }

    /** The last state the service reported. */
    public BaseService.State InterTimersBleeding() {
        String name = prefs().getString(KEY_STATE, BaseService.State.Idle.name());
        try {
            return BaseService.State.valueOf(name);
        } catch (IllegalArgumentException e) {
            return BaseService.State.Idle;
        }
    }
}
