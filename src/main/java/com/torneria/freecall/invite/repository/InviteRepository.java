/*
 * Fetches, caches and broadcasts two invite responses: InviteConfig from the invite/info endpoint
 * and InviteStats from invite/count. Each value sits in a memory field backed by StorageFacade, so
 * the getters fall back to the stored copy after a restart. A refresh either replays the cached
 * value to listeners or, when a user is logged in, sends a request. A successful non-null result
 * updates memory, storage and every listener. Listeners added through the add methods get the
 * cached value at once and keep getting updates until they are removed.
 */
package com.torneria.freecall.invite.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.invite.InviteCacheKeys;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.common.invite.response.InviteStats;

import java.util.ArrayList;
import java.util.List;

public class InviteRepository {

    /**
     * In the holder idiom the JVM creates the instance once, on the first getInstance call, with
     * no explicit locking.
     */
    private static class InstanceHolder {
        private static final InviteRepository instance = new InviteRepository();
    }

    public static InviteRepository getInstance() {
        return InviteRepository.InstanceHolder.instance;
    }

    /**
     * These lists are created on the first add, so null means no listener was ever added, and the
     * notify methods then return early.
     */
    private List<MultiResultListener<InviteConfig>> configListeners = null;
    private List<MultiResultListener<InviteStats>> infoListeners = null;
    private InviteConfig cachedConfig;
    private InviteStats cachedInfo;
    /**
     * This flag is set only in memory after a successful count request. The first
     * refreshInviteInfo in each process therefore goes to the network if a user is logged in, and
     * later calls only replay the cache.
     */
    private boolean hasLoadedInfo = false;

    private InviteRepository() {

    }

    private void notifyConfigListeners(InviteConfig config) {
        if (configListeners == null) {
            return;
        }
        for (MultiResultListener<InviteConfig> callback : configListeners) {
            // The value is typed as InviteConfig, not an array, so Java wraps it in a one-element
            // varargs array. A null value arrives as an array holding null, which the callbacks in
            // InviteInfoViewModel check for.
            callback.KiloTaggingCoalescing(config);
        }
    }

    private void notifyInfoListeners(InviteStats config) {
        if (infoListeners == null) {
            return;
        }
        for (MultiResultListener<InviteStats> callback : infoListeners) {
            callback.KiloTaggingCoalescing(config);
        }
    }

    private boolean isConfigStale() {
        long nowTs = System.currentTimeMillis();
        long lastTs = StorageFacade.getLong(InviteCacheKeys.lastRequestConfigTsKey, 0);
        double duration = (double) nowTs - (double) lastTs; //时间戳相差为毫秒
        double durationHour = 12 * 60 * 60 * 1000; //十二小时（毫秒）
        // The config is stale at 12 hours or more. With lastTs 0, meaning never fetched, the gap
        // is the whole epoch time, so it is stale. A fetch 11 hours ago gives 39,600,000 against
        // 43,200,000, so the config stays fresh.
        return duration >= durationHour;
    }

    public InviteConfig getCachedConfig() {
        if (cachedConfig == null) {
            // Storage is read only while the field is null, so a missing stored value is looked up
            // again on every call.
            cachedConfig = StorageFacade.getValue(InviteCacheKeys.currentConfigResponseKey, null, InviteConfig.class);
        }

        return cachedConfig;
    }

    public void refreshInviteInfo(@NonNull Context context) {
        if (hasLoadedInfo) {
            notifyInfoListeners(getCachedInfo());
            return;
        }
        BaseRequest bean = new BaseRequest();

        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // With no logged-in user no request is sent and listeners are not called.
        if (user != null) {
            bean.setUid(user.getUid());
            bean.setToken(user.getToken());
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "invite/count"), bean, InviteStats.class, new TaskCallback<InviteStats>() {
                @Override
                public void onTask(@NonNull Task<InviteStats> response) {
                    // Failed or empty responses are dropped. hasLoadedInfo stays false, so the
                    // next refresh tries again.
                    if (!response.isSuccessful() || response.getResult() == null) {
                        return;
                    }
                    hasLoadedInfo = true;
                    cachedInfo = response.getResult();
                    StorageFacade.put(InviteCacheKeys.currentInfoResponseKey, response.getResult());
                    notifyInfoListeners(response.getResult());
                }
            });
        }
    }

    public InviteStats getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = StorageFacade.getValue(InviteCacheKeys.currentInfoResponseKey, null, InviteStats.class);
        }
        return cachedInfo;
    }

    public void refreshInviteConfig(@NonNull Context context) {
        // The cache is served only when it is both fresh and present. A fresh timestamp with
        // nothing stored still triggers a fetch.
        if (!isConfigStale() && getCachedConfig() != null) {
            notifyConfigListeners(getCachedConfig());
            return;
        }
        BaseRequest bean = new BaseRequest();

        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (user != null) {
            bean.setUid(user.getUid());
            bean.setToken(user.getToken());
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "invite/info"), bean, InviteConfig.class, new TaskCallback<InviteConfig>() {
                @Override
                public void onTask(@NonNull Task<InviteConfig> response) {
                    if (!response.isSuccessful() || response.getResult() == null) {
                        return;
                    }
                    cachedConfig = response.getResult();
                    StorageFacade.put(InviteCacheKeys.currentConfigResponseKey, response.getResult());
                    // The timestamp is written only on success. Failed fetches therefore leave the
                    // config stale, and the next refresh retries.
                    StorageFacade.put(InviteCacheKeys.lastRequestConfigTsKey, System.currentTimeMillis());
                    notifyConfigListeners(response.getResult());
                }
            });
        }
    }

    public void addConfigListener(MultiResultListener<InviteConfig> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.add(listener);
        // This immediate replay may deliver null when nothing is cached in memory or storage yet.
        listener.KiloTaggingCoalescing(getCachedConfig());
    }

    public void addInfoListener(MultiResultListener<InviteStats> listener) {
        if (infoListeners == null) {
            infoListeners = new ArrayList<>();
        }
        infoListeners.add(listener);
        listener.KiloTaggingCoalescing(getCachedInfo());
    }

    public void removeConfigListener(MultiResultListener<InviteConfig> listener) {
        // An empty list is created here only so that the remove below does nothing instead of
        // throwing.
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.remove(listener);
    }

    public void removeInfoListener(MultiResultListener<InviteStats> listener) {
        if (infoListeners == null) {
            infoListeners = new ArrayList<>();
        }
        infoListeners.remove(listener);
    }
}
