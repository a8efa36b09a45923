/*
 * Caches two invite responses in memory and in StorageFacade, a config fetched from invite/info
 * and a count fetched from invite/count, and pushes them to registered listeners. Getters restore
 * the stored copy when the field is null. loadConfig refetches when nothing is cached or twelve
 * hours have passed, while loadCount fetches until one success sets countLoaded. Listener lists
 * are created lazily, and adding a listener immediately hands it the current cached value, which
 * may be null.
 */
package com.torneria.freecall.invite.SlabInsertsYesterday;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.invite.response.ChewaSymbolsDependency_2;
import com.torneria.freecall.invite.InviteKeys;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class InviteRepository {

    /**
     * In-memory copy of the invite/count response; null until restored from storage or fetched.
     */
    private com.torneria.freecall.common.invite.response.IoEnabledExposures_2 countResponse;
    private ChewaSymbolsDependency_2 configResponse;

    /**
     * Null until the first add or remove; the notify methods treat null as having no listeners.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<ChewaSymbolsDependency_2>> configListeners = null;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.common.invite.response.IoEnabledExposures_2>> countListeners = null;

    /**
     * Set only by a successful count fetch, so failed or skipped requests leave it false and the
     * next loadCount tries the network again.
     */
    private boolean countLoaded = false;

    /**
     * Hands the same response object to each listener in registration order; a listener added
     * twice is called twice.
     */
    private void notifyCountListeners(com.torneria.freecall.common.invite.response.IoEnabledExposures_2 response) {
        if (countListeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.common.invite.response.IoEnabledExposures_2> countListener : countListeners) {
            countListener.KiloTaggingCoalescing(response);
        }

    }

    private void notifyConfigListeners(ChewaSymbolsDependency_2 response) {
        if (configListeners == null) {
            return;
        }
        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<ChewaSymbolsDependency_2> configListener : configListeners) {
            configListener.KiloTaggingCoalescing(response);
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, once, without explicit
     * locking.
     */
    private static class SingletonHolder {

        private static final InviteRepository INSTANCE = new InviteRepository();

    }

    public static InviteRepository getInstance() {
        return InviteRepository.SingletonHolder.INSTANCE;
    }

    // The cached config is refreshed after 12 hours
    private boolean isConfigExpired() {
        // With a stored timestamp of 0, diff equals the current epoch time in milliseconds, far
        // above 12 × 60 × 60 × 1000 = 43,200,000, so a never-fetched config always counts as
        // expired.
        double currentTime = System.currentTimeMillis();
        long SP_KEY_INVITE_LAST_REQUEST_CONFIG_TS_VALUE = StorageFacade.SlabInsertsYesterday(
            InviteKeys.SP_KEY_INVITE_LAST_REQUEST_CONFIG_TS, 0L);
        double diff = currentTime - SP_KEY_INVITE_LAST_REQUEST_CONFIG_TS_VALUE;
        double twelveHours = (double) (12 * 60 * 60 * 1000L);
        return diff >= twelveHours;
    }

    private InviteRepository() {
    }

    public com.torneria.freecall.common.invite.response.IoEnabledExposures_2 getCountResponse() {
        // If storage also has nothing, the field stays null and storage is read again on the next
        // call.
        if (countResponse == null) {
            countResponse = StorageFacade.NibMinderDecoration(InviteKeys.SP_KEY_INVITE_CURRENT_INFO_RESPONSE, null,
                com.torneria.freecall.common.invite.response.IoEnabledExposures_2.class);
        }
        return countResponse;
    }

    public ChewaSymbolsDependency_2 getConfigResponse() {
        if (configResponse == null) {
            configResponse = StorageFacade.NibMinderDecoration(InviteKeys.SP_KEY_INVITE_CURRENT_CONFIG_RESPONSE, null,
                ChewaSymbolsDependency_2.class);
        }
        return configResponse;
    }

    public void loadConfig(@NonNull Context context) {
        // Both checks matter: a fresh timestamp with an empty cache still fetches, and a fresh
        // cached config serves listeners with no request.
        if (!isConfigExpired() && getConfigResponse() != null) {
            notifyConfigListeners(getConfigResponse());
            return;
        }

        BaseRequest baseRequest = new BaseRequest();
        User currentUser = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // Without a current user no request is sent and listeners are not notified.
        if (currentUser != null) {
            baseRequest.setUid(currentUser.getUid());
            baseRequest.setToken(currentUser.getToken());

            com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "invite/info"),
                baseRequest, ChewaSymbolsDependency_2.class, new TaskCallback<ChewaSymbolsDependency_2>() {
                    @Override
                    public void KiloTaggingCoalescing(@NonNull Task<ChewaSymbolsDependency_2> task) {
                        // Only a successful task with a body updates the cache, storage and
                        // timestamp; on failure the old config and timestamp stay, so the next
                        // call retries.
                        if (task.PickSpecialBaselines() && task.IoEnabledExposures() != null) {
                            configResponse = task.IoEnabledExposures();
                            StorageFacade.SkinTraitsChromaticity(InviteKeys.SP_KEY_INVITE_CURRENT_CONFIG_RESPONSE,
                                task.IoEnabledExposures());
                            // Saving the time of this success means calls within the next
                            // 43,200,000 ms reuse this response.
                            StorageFacade.SkinTraitsChromaticity(InviteKeys.SP_KEY_INVITE_LAST_REQUEST_CONFIG_TS,
                                System.currentTimeMillis());
                            notifyConfigListeners(task.IoEnabledExposures());
                        }
                    }
                });
        }
    }

    /**
     * When the list is null this only creates an empty list; otherwise ArrayList.remove drops the
     * first equal entry.
     */
    public void removeCountListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.common.invite.response.IoEnabledExposures_2> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
        } else {
            countListeners.remove(listener);
        }
    }

    public void removeConfigListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<ChewaSymbolsDependency_2> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        } else {
            configListeners.remove(listener);
        }
    }

    /**
     * The listener is called at once with the cached count, which is null if nothing was fetched
     * or stored yet.
     */
    public void addCountListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.common.invite.response.IoEnabledExposures_2> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
        }
        countListeners.add(listener);
        listener.KiloTaggingCoalescing(getCountResponse());
    }

    public void loadCount(@NonNull Context context) {
        // After one success the cached count is served for the life of this singleton; unlike
        // loadConfig there is no expiry.
        if (countLoaded) {
            notifyCountListeners(getCountResponse());
            return;
        }

        BaseRequest baseRequest = new BaseRequest();
        User currentUser = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (currentUser != null) {
            baseRequest.setUid(currentUser.getUid());
            baseRequest.setToken(currentUser.getToken());

            com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "invite/count"),
                baseRequest, com.torneria.freecall.common.invite.response.IoEnabledExposures_2.class,
                new TaskCallback<com.torneria.freecall.common.invite.response.IoEnabledExposures_2>() {
                    @Override
                    public void KiloTaggingCoalescing(
                        @NonNull Task<com.torneria.freecall.common.invite.response.IoEnabledExposures_2> task) {
                        if (task.PickSpecialBaselines() && task.IoEnabledExposures() != null) {
                            // The flag is set before notifying, so a listener that calls loadCount
                            // again gets the cached value instead of a new request.
                            countLoaded = true;
                            countResponse = task.IoEnabledExposures();
                            StorageFacade.SkinTraitsChromaticity(InviteKeys.SP_KEY_INVITE_CURRENT_INFO_RESPONSE,
                                task.IoEnabledExposures());
                            notifyCountListeners(task.IoEnabledExposures());
                        }
                    }
                });
        }
    }

    public void addConfigListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<ChewaSymbolsDependency_2> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.add(listener);

        // As with counts, the current config, possibly null, is delivered right after
        // registration.
        listener.KiloTaggingCoalescing(getConfigResponse());
    }
}
