/*
 * Keeps a process-wide map from "host:port" to a measured connect latency in milliseconds,
 * persisted as JSON under the serverLatencyMap key of the DataStore, and uses that map to choose a
 * server. testConnections measures each distinct address in parallel through LatencyTester, fills
 * the map and saves it. select reads cached values through getLatency and never measures. It
 * groups supported profiles by weight, walks the groups from the highest weight down, and takes
 * the first group whose fastest cached latency is under ProfileLatency.TIMEOUT. If no group
 * qualifies, it picks a random member of the highest-weight group, and the chosen profile's host,
 * port, ISO code and group id are written to the DataStore as the current server.
 */
package com.github.shadowsocks.latency2;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.github.shadowsocks.Logger;
import com.github.shadowsocks.TaskDispatcher;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.SsEncMethod;
import com.github.shadowsocks.database.SsMode;
import com.github.shadowsocks.preference.DataStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;

public class LatencyCache {

    /**
     * Size of the weight histogram in select, so profile weights must lie in 0 to 99; any other
     * weight makes select throw ArrayIndexOutOfBoundsException.
     */
    private static final int MAX_WEIGHT = 100;
    private static final String logTag = "d";
    /**
     * Loaded from the store once, when the class initializes. It is a ConcurrentHashMap because
     * LatencyTester writes to it from tasks run on TaskDispatcher while other code reads it.
     */
    public static Map<String, Long> latencyCache = loadLatencyCache();

    /**
     * Empties only the in-memory map: the persisted JSON stays until the next saveLatencyCache,
     * and getLatency still finds entries in it on a miss.
     */
    public static void clearCache() {
        latencyCache.clear();
    }

    /**
     * Picks a server: weight groups are tried from the highest weight down, and the fastest
     * server of a group is used when its cached latency is below the timeout. Otherwise a
     * random server of the highest weight group is used.
     */
    @Nullable
    public static Profile select(Context context, List<Profile> profiles) {

        // Null or empty input selects nothing and leaves the DataStore untouched.
        if (context == null || profiles == null || profiles.size() <= 0) {
            return null;
        }
        // Sorts the caller's list in place by Profile's natural order, which fixes the order
        // inside each weight group and so which profile wins a latency tie or sits at each random
        // index.
        Collections.sort(profiles);

        // Also mutates the caller's list: profiles with an unknown mode or cipher are dropped
        // before the counting.
        removeUnsupported(profiles);

        // Histogram indexed by weight, holding how many profiles carry that weight.
        int[] weightCount = new int[MAX_WEIGHT];

        for (Profile profile : profiles) {
            weightCount[profile.getWeight()]++;
        }

        List<Profile> maxWeightProfiles = null;
        // Walks weights from 99 down; for example, weights {5, 5, 2} give the group of both
        // weight-5 profiles first, then the weight-2 one.
        for (int i = weightCount.length - 1; i >= 0; i--) {
            int itemCount = weightCount[i];
            if (itemCount <= 0) {
                continue;
            }
            List<Profile> itemProfiles = new ArrayList<>(itemCount);
            for (Profile profile: profiles) {
                if (profile.getWeight() == i) {
                    itemProfiles.add(profile);
                }
            }

            // The first non-empty group met is the highest weight, kept as the fallback pool.
            if (maxWeightProfiles == null) {
                maxWeightProfiles = itemProfiles;
            }

            // A group whose best cached latency is not under the timeout yields null, and the loop
            // moves on to the next lower weight.
            Profile itemBestProfile = pickFastest(context, itemProfiles);
            if (itemBestProfile != null) {
                return itemBestProfile;
            }
        }

        // every profile was unsupported
        if (maxWeightProfiles == null) {
            return null;
        }

        // Fallback when no group has a usable latency: a uniform random pick among the
        // highest-weight profiles, with no Random needed for a single profile.
        int randomIndex = 0;
        if (maxWeightProfiles.size() > 1) {
            Random random = new Random();
            randomIndex = random.nextInt(maxWeightProfiles.size());
        }

        // This wrapper keeps its default TIMEOUT latency, which is the value useServer logs.
        ProfileLatency useProfile = new ProfileLatency(maxWeightProfiles.get(randomIndex));
        return useServer(useProfile);
    }

    /**
     * Keeps a profile only when its mode equals some SsMode.getMode() and its method equals some
     * SsEncMethod.getMethod(). Removal goes through the iterator so the list can shrink while it
     * is walked.
     */
    private static void removeUnsupported(@NonNull List<Profile> profiles) {
        List<String> supportModes = new ArrayList<>();
        for (SsMode mode : Arrays.asList(SsMode.values())) {
            supportModes.add(mode.getMode());
        }
        List<String> supportMethods = new ArrayList<>();
        for (SsEncMethod method : Arrays.asList(SsEncMethod.values())) {
            supportMethods.add(method.getMethod());
        }

        Iterator<Profile> iterator = profiles.iterator();
        while (iterator.hasNext()) {
            Profile profile = iterator.next();
            if (!supportModes.contains(profile.getMode())) {
                iterator.remove();
            } else if (!supportMethods.contains(profile.getMethod())) {
                iterator.remove();
            }
        }
    }

    @Nullable
    private static Profile pickFastest(Context context, List<Profile> profiles) {
        ProfileLatency fastestProfileLatency = findFastest(context, profiles);
        if (fastestProfileLatency == null) {
            return null;
        }

        // Strictly below TIMEOUT: an address with no cached value, or whose probes all failed,
        // reads as exactly TIMEOUT and is rejected.
        if (fastestProfileLatency.latency < ProfileLatency.TIMEOUT) {
            return useServer(fastestProfileLatency);
        }

        return null;
    }

    @Nullable
    @MainThread
    private static ProfileLatency findFastest(Context context, List<Profile> profiles) {
        if (context == null || profiles == null || profiles.size() <= 0) {
            return null;
        }

        List<ProfileLatency> profileLatencies = new ArrayList<>();

        for (Profile profile: profiles) {
            ProfileLatency profileLatency = new ProfileLatency(profile);
            profileLatency.latency = getLatency(profileLatency.address());
            profileLatencies.add(profileLatency);
        }

        // The sort is stable, so the first element has the smallest latency and ties keep input
        // order; for example, cached 120, absent and 80 become 120, 2000 and 80, and the 80 ms
        // profile is returned.
        Collections.sort(profileLatencies);
        return profileLatencies.get(0);
    }

    /**
     * Parses the stored JSON object into a new map of address to milliseconds. Any exception while
     * parsing or converting is printed, and the entries read before it are kept, so a bad store
     * gives an empty or partial map instead of an error.
     */
    private static Map<String, Long> loadLatencyCache() {
        String latencyJsonMap = DataStore.INSTANCE.getStore().getString("serverLatencyMap");
        Map<String, Long> latencyCache = new ConcurrentHashMap<>();
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = JsonParser.parseString(latencyJsonMap).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // Each value must be a JSON primitive that converts to Long; a nested object fails
                // the cast and ends the loop.
                latencyCache.put(entry.getKey(), gson.fromJson((JsonPrimitive) entry.getValue(), Long.class));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return latencyCache;
    }

    @NonNull
    private static Profile useServer(@NotNull ProfileLatency latencyProfile) {
        Logger.i(logTag, "final best server, url = " + latencyProfile.address() + " , latency = " + latencyProfile.latency + ", weight = " + latencyProfile.profile.getWeight());
        DataStore.INSTANCE.setServerHost(latencyProfile.profile.getHost());
        DataStore.INSTANCE.setServerPort(latencyProfile.profile.getRemotePort());

        DataStore.INSTANCE.setServerIsoCode(latencyProfile.profile.getIsoCode());
        DataStore.INSTANCE.setServerGroupId(latencyProfile.profile.getGroupId());

        return latencyProfile.profile;
    }

    /**
     * Checks the in-memory map first, then on a miss re-parses the whole stored JSON without
     * merging it back. An address absent from both reads as TIMEOUT, so a never-tested server
     * reads as 2000.
     */
    public static long getLatency(String serverUrl) {
        Long latency = latencyCache.get(serverUrl);
        if (latency == null) {
             latency = loadLatencyCache().get(serverUrl);
        }
        if (latency == null) {
            return ProfileLatency.TIMEOUT;
        }

        return latency;
    }

    /**
     * Overwrites the stored JSON with the whole in-memory map, so entries removed by clearCache
     * are dropped from the store as well.
     */
    public static void saveLatencyCache() {
        DataStore.INSTANCE.getStore().putString("serverLatencyMap", new Gson().toJson(latencyCache));
    }

    @WorkerThread
    @Nullable
    public static void testConnections(Context context, List<Profile> profiles) {
        // Null or empty input returns at once and leaves the cache unchanged.
        if (context == null || profiles == null || profiles.size() <= 0) {
            return;
        }

        List<ProfileLatency> latencyProfileList = new ArrayList<>();

        // Deduplicates by address: ProfileLatency.equals compares trimmed host:port, so two
        // profiles for the same server are probed only once.
        for (Profile profile: profiles) {
            ProfileLatency profileLatency = new ProfileLatency(profile);
            if (latencyProfileList.contains(profileLatency)) {
                continue;
            }
            latencyProfileList.add(profileLatency);
        }

        long startTimeMillis = System.currentTimeMillis();

        int count = latencyProfileList.size();

        // One count per address, released by either callback, so await returns only after every
        // address has reported.
        final CountDownLatch latch = new CountDownLatch(count);
        Logger.i(logTag, "connection test size " + count);
        for (int i = 0; i < count; i++) {
            ProfileLatency latencyProfile = latencyProfileList.get(i);

            TaskDispatcher.get().execute(() -> {
                Profile p = latencyProfile.profile;
                // multiSocketTest fans out its own probes and also writes its average into the
                // cache under the untrimmed host.
                return LatencyTester.multiSocketTest(context, p.getHost(), p.getRemotePort());
            }, new FutureCallback<Long>() {
                @Override
                public void onSuccess(Long result) {
                    latencyProfile.latency = result;
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable e) {
                    // A failed task leaves latency at its TIMEOUT default, so the address is still
                    // recorded below.
                    e.printStackTrace();
                    latch.countDown();
                }
            });
        }

        try {
            // Blocks the caller until every test finishes, so this must not run on the main
            // thread.
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and this method writes nothing to the cache.
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return;
        }
        // Records every deduplicated address, with failures stored as TIMEOUT, then persists the
        // map once.
        for (ProfileLatency profileLatency: latencyProfileList) {
            latencyCache.put(profileLatency.address(), profileLatency.latency);
        }
        saveLatencyCache();
        long timeCost = System.currentTimeMillis() - startTimeMillis;
        Logger.i(logTag, "connection test cost time is " + timeCost);
    }
}
