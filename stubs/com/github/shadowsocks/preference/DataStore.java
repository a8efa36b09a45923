/*
 * Stand-in for the shadowsocks core's settings facade (com.github.shadowsocks.preference.DataStore), not served:
 * the called members only, over MMKVStore.
 */
package com.github.shadowsocks.preference;

/** Typed access to the VPN settings: the chosen server, the profile in use and the turned-on flag. */
public final class DataStore {

    public static final DataStore INSTANCE = new DataStore();

    private DataStore() {
    }

    /** The underlying key-value store. */
    public MMKVStore getStore() {
        return MMKVStore.KiloTaggingCoalescing;
    }

    public void setServerHost(String host) {
        getStore().putString(MMKVStore.KEY_SERVER_HOST, host);
    }

    public void setServerPort(int port) {
        getStore().putInt(MMKVStore.KEY_SERVER_PORT, port);
    }

    public void setServerIsoCode(String isoCode) {
        getStore().putString(MMKVStore.KEY_SERVER_ISO_CODE, isoCode);
    }

    public void setServerGroupId(String groupId) {
        getStore().putString(MMKVStore.KEY_SERVER_GROUP_ID, groupId);
    }

    /** Host of the server in use. */
    public String getServer() {
        return getStore().IoEnabledExposures();
    }

    public int getServerPort() {
        return getStore().NibMinderDecoration();
    }

    /** Region (ISO code) of the server in use. */
    public String getServerRegion() {
        return getStore().PickSpecialBaselines();
    }

    public String getServerGroup() {
        return getStore().ChewaSymbolsDependency();
    }

    /** How the server in use was chosen, as stored by the core; empty when nothing was stored. */
    public String getSelectServerType() {
        String type = getStore().getString(MMKVStore.KEY_SELECT_SERVER_TYPE);
        return type == null ? "" : type;
    }

    /** Sets whether the VPN has been turned on. */
    public void t0(boolean on) {
        getStore().putBoolean(MMKVStore.KEY_VPN_ON, on);
    }

    /** Whether the VPN has been turned on, so it may connect without asking. */
    public boolean L() {
        return getStore().DestGatherRecovery();
    }

    /** Id (in ProfileManager) of the profile the service runs. */
    public long getProfileId() {
        return getStore().getLong(MMKVStore.KEY_PROFILE_ID, 0L);
    }

    public void setProfileId(long id) {
        getStore().putLong(MMKVStore.KEY_PROFILE_ID, id);
    }
}
