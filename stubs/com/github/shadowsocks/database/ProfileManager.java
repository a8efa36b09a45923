/*
 * Stand-in for the shadowsocks core's profile database (com.github.shadowsocks.database.ProfileManager), not
 * served: what Core and the service use, kept as JSON in MMKVStore.
 */
package com.github.shadowsocks.database;

import com.github.shadowsocks.preference.DataStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The stored profiles. */
public final class ProfileManager {

    private static final String KEY_PROFILES = "profiles";

    private ProfileManager() {
    }

    /** Replaces the stored profiles with these, numbering them from 1 (the ids are set on the given objects). */
    public static synchronized void replaceProfiles(List<Profile> profiles) {
        long id = 1;
        for (Profile profile : profiles) {
            profile.setId(id++);
        }
        DataStore.INSTANCE.getStore().putString(KEY_PROFILES, new Gson().toJson(profiles));
    }

    public static synchronized List<Profile> getAllProfiles() {
        String json = DataStore.INSTANCE.getStore().getString(KEY_PROFILES);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Profile> profiles = new Gson().fromJson(json, new TypeToken<List<Profile>>() {}.getType());
        return profiles == null ? new ArrayList<>() : profiles;
    }

    /** The stored profile with this id, or null. */
    public static synchronized Profile getProfile(long id) {
        for (Profile profile : getAllProfiles()) {
            if (profile.getId() == id) {
                return profile;
            }
        }
        return null;
    }
}
