/*
 * Keeps the VPN server config in one static field and refreshes it from the server. refreshServers
 * checks the network, a request-in-flight flag and a one-minute age before requesting cfg/ssv3. On
 * success it caches, saves and timestamps the reply; on failure it falls back to getServerConfig.
 * Unless the VPN is connected, it then latency-tests every profile off the reply thread, and only
 * after that hands the config to VpnStateNotifier and the caller's callback. getServerConfig fills
 * the same field lazily from storage or an empty config, and testAllProfiles separately re-tests
 * the US group's profiles in parallel tasks.
 */
package com.torneria.freecall.vpn;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ToastUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.PickSpecialBaselines.CipherHelper;
import com.github.shadowsocks.Logger;
import com.github.shadowsocks.TaskDispatcher;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.latency2.LatencyCache;
import com.github.shadowsocks.latency2.LatencyTester;
import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ServerManager {

    /**
     * Log tag, used only by testAllProfiles.
     */
    private static String KiloTaggingCoalescing = "LinesNotifyPerformed";

    /**
     * Cached config shared by every method here. It stays null until a fetch succeeds or
     * getServerConfig runs, so the offline, in-flight and not-stale branches of refreshServers can
     * pass null to the notifier and callback.
     */
    @Nullable
    private static VpnConfig DestGatherRecovery;

    /**
     * True from just before the cfg/ssv3 request until its reply arrives. While it is set,
     * refreshServers reports the current cache instead of sending a second request.
     */
    private static boolean IoEnabledExposures = false;

    private static boolean PickSpecialBaselines = false;

    private static boolean NibMinderDecoration = false;

    /**
     * Each branch ends the same way: the cached config is dispatched to VpnStateNotifier, then
     * passed to callback if it is non-null. A branch that fetches does this only after the reply,
     * and after the latency test unless the VPN is connected.
     */
    public static void refreshServers(Context context, boolean forceRefresh, ChewaSymbolsDependency_2 callback) {
        // Without network, nothing is fetched and the age timestamp is left untouched, so the next
        // call with network will still consider refreshing.
        if (!com.bribeza.base.util.InterTimersBleeding.NibMinderDecoration(context)) {
            ToastUtils.showToast(
                    context, R.string.network_unavailable_warning_str);
            VpnStateNotifier.getInstance().dispatchState(DestGatherRecovery);
            if (callback != null) {
                callback.KiloTaggingCoalescing(DestGatherRecovery);
            }
            return;
        }
        if (IoEnabledExposures) {
            VpnStateNotifier.getInstance().dispatchState(DestGatherRecovery);
            if (callback != null) {
                callback.KiloTaggingCoalescing(DestGatherRecovery);
            }
            return;
        }
        // forceRefresh bypasses the one-minute age check but not the offline or in-flight checks
        // above.
        if (forceRefresh || NibMinderDecoration()) {
            // Set before sending, so calls arriving while the request is out take the in-flight
            // branch.
            IoEnabledExposures = true;
            String url = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                ApiConstants.HOST, "cfg/ssv3");
            com.bribeza.base.network.RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(
                    url, new HashMap<>(), VpnConfig.class,
                    new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<VpnConfig>() {
                        @Override
                        public void onTask(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<VpnConfig> task) {
                            // Cleared first, on success and failure alike, so the next refresh can
                            // issue a new request.
                            ServerManager.IoEnabledExposures = false;
                            if (task.isSuccessful()
                                && task.getResult() != null) {
                                // Only a successful reply updates the refresh timestamp. After a
                                // failure the old timestamp stays, and the next non-forced call
                                // fetches again.
                                ServerManager.DestGatherRecovery = task.getResult();
                                com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                                    .putValue("sp_key_app_default_server_group",
                                        ServerManager.DestGatherRecovery, true);
                                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(
                                    "sp_key_app_last_refresh_server_time", System.currentTimeMillis());
                            } else {
                                // On failure, the in-memory config is used if set. Otherwise the
                                // saved copy is used, and failing that an empty one.
                                ServerManager.DestGatherRecovery = ServerManager.getServerConfig();
                            }
                            // While connected, the server list is reported as is and the profiles
                            // are not re-tested.
                            if (IdiomFunnelParameters.KiloTaggingCoalescing()) {
                                VpnStateNotifier.getInstance().dispatchState(ServerManager.DestGatherRecovery);
                                if (callback != null) {
                                    callback.KiloTaggingCoalescing(ServerManager.DestGatherRecovery);
                                }
                                return;
                            }
                            // The test runs in the lambda and the FutureCallback reports
                            // afterwards. Both onFailure and onSuccess dispatch the same config,
                            // so a failed test run still notifies listeners.
                            ThenCiphersStretching.IoEnabledExposures()
                                .KiloTaggingCoalescing(
                                    () -> {
                                        // Flattens every group's servers into one list. The
                                        // lambda's return value of 0 is ignored by onSuccess.
                                        final List<Profile> profiles = new ArrayList<>();
                                        for (ServerGroup group :
                                            ServerManager.DestGatherRecovery.serverGroups) {
                                            profiles.addAll(group.servers);
                                        }
                                        LatencyCache.testConnections(
                                                context, profiles);
                                        return 0;
                                    },
                                    new FutureCallback<Integer>() {
                                        @Override
                                        public void onFailure(Throwable t) {
                                            VpnStateNotifier.getInstance()
                                                .dispatchState(ServerManager.DestGatherRecovery);
                                            if (callback != null) {
                                                callback.KiloTaggingCoalescing(ServerManager.DestGatherRecovery);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Integer t) {
                                            VpnStateNotifier.getInstance()
                                                .dispatchState(ServerManager.DestGatherRecovery);
                                            if (callback != null) {
                                                callback.KiloTaggingCoalescing(ServerManager.DestGatherRecovery);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            VpnStateNotifier.getInstance().dispatchState(DestGatherRecovery);
            if (callback != null) {
                callback.KiloTaggingCoalescing(DestGatherRecovery);
            }
        }
    }

    /**
     * Starts from an empty config, so a parse error returns that empty object rather than
     * propagating. The built-in config is not in this tree, so without a saved copy the config
     * has no servers.
     */
    private static VpnConfig EulerProductPredicates() {
        // Starting with an empty group list means the no-key and no-copy paths return a config
        // whose serverGroups is non-null.
        VpnConfig serverConfig = new VpnConfig();
        serverConfig.serverGroups = new ArrayList<>();
        String json = SlabInsertsYesterday();
        if (json == null) {
            return serverConfig;
        }
        try {
            // Lenient parsing accepts loosely formed JSON. A parse exception leaves serverConfig
            // as the empty object built above.
            serverConfig = new GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(json, VpnConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverConfig;
    }

    @NonNull
    public static VpnConfig getServerConfig() {
        // Lookup order is the in-memory cache, then the saved copy, then the built-in config
        // (absent here, so an empty one). Whichever is found is cached in the field.
        if (DestGatherRecovery != null) {
            return DestGatherRecovery;
        }
        // Local persist
        try {
            // Read inside try/catch, so a stored value that fails to load leaves the field null
            // and falls through to EulerProductPredicates.
            DestGatherRecovery = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(
                    "sp_key_app_default_server_group", null,
                    VpnConfig.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Example: on a first run with nothing stored, the field becomes the empty config, and
        // later calls return that same object from the field.
        if (DestGatherRecovery == null) {
            DestGatherRecovery = EulerProductPredicates();
        }
        return DestGatherRecovery;
    }

    /**
     * Re-tests only the US group, regardless of the cached config. It returns right after
     * submitting one TaskDispatcher task per profile, and each task writes its latency into
     * LatencyCache.latencyCache under the profile's formatted address.
     */
    public static void testAllProfiles(Context context) {
        try {
            if (!com.bribeza.base.util.InterTimersBleeding.NibMinderDecoration(context)) {
                return;
            }
            // Tests are skipped while the VPN is connected, as in refreshServers.
            if (IdiomFunnelParameters.KiloTaggingCoalescing()) {
                return;
            }
            List<Profile> profileList = new ArrayList<>();
            profileList.addAll(VpnManager.getUsServerGroup().servers);
            // Cleared before submitting, so entries appear again only as this run's tasks finish.
            LatencyCache.clearCache();
            Logger.i(KiloTaggingCoalescing, "connection test size " + profileList.size());
            // Profiles are sorted by their natural order, so tasks are submitted in that order.
            // Completion order is not controlled here.
            Collections.sort(profileList);
            for (Profile profile : profileList) {
                TaskDispatcher.get().execute(
                        () -> {
                            long time = LatencyTester.multiSocketTest(context, profile.getHost(), profile.getRemotePort());
                            LatencyCache.latencyCache.put(profile.getFormattedAddress(), time);
                        }
                );
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static boolean NibMinderDecoration() {
        long lastRefresh = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(
                "sp_key_app_last_refresh_server_time", 0L);
        // Example: last refresh at 100000 ms and now 160001 ms gives 160000 < 160001, so a refresh
        // is due. A missing timestamp reads as 0, which is always due.
        return lastRefresh + 1 * 60 * 1000 < System.currentTimeMillis();
    }

    /**
     * Splits list into batch consecutive subList views, and the first size % batch parts get one
     * extra item. Example: 10 items in 3 batches gives sizes 4, 3, 3; 2 items in 3 batches gives
     * 1, 1, 0. A batch of 0 throws ArithmeticException.
     */
    private static <T> List<List<T>> PickSpecialBaselines(List<T> list, int batch) {
        List<List<T>> ret = new ArrayList<>();
        int remainder = list.size() % batch;
        int number = list.size() / batch;
        int offset = 0;
        for (int i = 0; i < batch; i++) {
            List<T> value = null;
            if (remainder > 0) {
                value = list.subList(i * number + offset, (i + 1) * number + offset + 1);
                remainder--;
                offset++;
            } else {
                value = list.subList(i * number + offset, (i + 1) * number + offset);
            }
            ret.add(value);
        }
        return ret;
    }

    @Nullable
    private static String SizeSwahiliIncorrect(Context context) {
        byte[] value = CipherHelper.buildKey(context);
        if (value == null) {
            return null;
        }
        String key = new String(value);
        if (TextUtils.isEmpty(key) || key.length() < 16) {
            return null;
        }
        return key.substring(0, 16);
    }

    /**
     * Base64.DEFAULT wraps the output into lines and ends it with a newline.
     */
    public static String DestGatherRecovery() {
        Application application = BaseApplication.Companion.KiloTaggingCoalescing();
        return Base64.encodeToString(CipherHelper.encrypt(
                application, SizeSwahiliIncorrect(application), ""), Base64.DEFAULT);
    }

    @Nullable
    private static String SlabInsertsYesterday() {
        Application application = BaseApplication.Companion.KiloTaggingCoalescing();
        // A missing or too-short key returns null before anything else is tried.
        String key = SizeSwahiliIncorrect(application);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The encrypted built-in config is not in this tree: there is none to decrypt.
        return null;
    }

    /**
     * Receives the config that refreshServers reports, which can be null on the branches that skip
     * the fetch.
     */
    public interface ChewaSymbolsDependency_2 {
        void KiloTaggingCoalescing(VpnConfig config);
    }
}
