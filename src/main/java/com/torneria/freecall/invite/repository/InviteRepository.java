package com.torneria.freecall.invite.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.cache.PreferenceCache;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.User;
import com.torneria.freecall.core.callback.ApiResponse;
import com.torneria.freecall.core.callback.DialCallback;
import com.torneria.freecall.core.callback.ResultCallback;
import com.torneria.freecall.invite.InviteCacheKeys;
import com.torneria.freecall.module.config.ApiConfig;
import com.torneria.freecall.module.network.ApiClient;
import com.torneria.freecall.module.network.BaseBean;
import com.torneria.freecall.module.network.UrlBuilder;
import com.torneria.freecall.module.share.model.InviteConfig;
import com.torneria.freecall.module.share.model.InviteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton caching invite config and info in memory and in preferences and passing
 * results to listeners. The listener lists are plain ArrayLists with no locking.
 */
public class InviteRepository {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final InviteRepository instance = new InviteRepository();
    }

    public static InviteRepository getInstance() {
        return InviteRepository.InstanceHolder.instance;
    }

    private List<DialCallback<InviteConfig>> configListeners = null;
    private List<DialCallback<InviteInfo>> infoListeners = null;
    private InviteConfig cachedConfig;
    private InviteInfo cachedInfo;
    private boolean hasLoadedInfo = false;

    private InviteRepository() {

    }

    private void notifyConfigListeners(InviteConfig config) {
        if (configListeners == null) {
            return;
        }
        for (DialCallback<InviteConfig> callback : configListeners) {
            callback.onCallback(config);
        }
    }

    private void notifyInfoListeners(InviteInfo config) {
        if (infoListeners == null) {
            return;
        }
        for (DialCallback<InviteInfo> callback : infoListeners) {
            callback.onCallback(config);
        }
    }

    /**
     * Stale once 12 h (43,200,000 ms) have passed since the last stored fetch. With no stored
     * fetch, lastTs is 0 and the config is always stale.
     */
    private boolean isConfigStale() {
        long nowTs = System.currentTimeMillis();
        long lastTs = PreferenceCache.getLong(InviteCacheKeys.lastRequestConfigTsKey, 0);
        double duration = (double) nowTs - (double) lastTs; //时间戳相差为毫秒
        double durationHour = 12 * 60 * 60 * 1000; //十二小时（毫秒）
        return duration >= durationHour;
    }

    public InviteConfig getCachedConfig() {
        if (cachedConfig == null) {
            cachedConfig = PreferenceCache.getObject(InviteCacheKeys.currentConfigResponseKey, null);
        }

        return cachedConfig;
    }

    public void refreshInviteInfo(@NonNull Context context) {
        // After one successful fetch, info is not requested again in this process; later calls
        // replay the cached value. A failed response leaves the flag false, so the next call
        // retries.
        if (hasLoadedInfo) {
            notifyInfoListeners(getCachedInfo());
            return;
        }
        BaseBean bean = new BaseBean();

        User user = AuthManager.getInstance().getUser();
        // With no logged-in user no request is sent and listeners are not notified.
        if (user != null) {
            bean.setUid(user.getUid());
            bean.setToken(user.getToken());
            ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "invite/count"), bean, new ResultCallback<InviteInfo>() {
                @Override
                public void onResult(@NonNull ApiResponse<InviteInfo> response) {
                    if (!response.isSuccess() || response.getData() == null) {
                        return;
                    }
                    hasLoadedInfo = true;
                    cachedInfo = response.getData();
                    PreferenceCache.put(InviteCacheKeys.currentInfoResponseKey, response.getData());
                    notifyInfoListeners(response.getData());
                }
            });
        }
    }

    public InviteInfo getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = PreferenceCache.getObject(InviteCacheKeys.currentInfoResponseKey, null);
        }
        return cachedInfo;
    }

    public void refreshInviteConfig(@NonNull Context context) {
        // Within 12 h of the last fetch and with a cached config, listeners get the cached one and
        // no request is sent.
        if (!isConfigStale() && getCachedConfig() != null) {
            notifyConfigListeners(getCachedConfig());
            return;
        }
        BaseBean bean = new BaseBean();

        User user = AuthManager.getInstance().getUser();
        if (user != null) {
            bean.setUid(user.getUid());
            bean.setToken(user.getToken());
            ApiClient.getInstance(context).request(UrlBuilder.build(ApiConfig.BASE_URL, "invite/info"), bean, new ResultCallback<InviteConfig>() {
                @Override
                public void onResult(@NonNull ApiResponse<InviteConfig> response) {
                    if (!response.isSuccess() || response.getData() == null) {
                        return;
                    }
                    cachedConfig = response.getData();
                    PreferenceCache.put(InviteCacheKeys.currentConfigResponseKey, response.getData());
                    // The timestamp is saved only on success, so a failed fetch keeps the config
                    // stale and it is retried next call.
                    PreferenceCache.put(InviteCacheKeys.lastRequestConfigTsKey, System.currentTimeMillis());
                    notifyConfigListeners(response.getData());
                }
            });
        }
    }

    public void addConfigListener(DialCallback<InviteConfig> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.add(listener);
        // A new listener is called at once with the cached value, which may be null before any
        // fetch.
        listener.onCallback(getCachedConfig());
    }

    public void addInfoListener(DialCallback<InviteInfo> listener) {
        if (infoListeners == null) {
            infoListeners = new ArrayList<>();
        }
        infoListeners.add(listener);
        listener.onCallback(getCachedInfo());
    }

    public void removeConfigListener(DialCallback<InviteConfig> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.remove(listener);
    }

    public void removeInfoListener(DialCallback<InviteInfo> listener) {
        if (infoListeners == null) {
            infoListeners = new ArrayList<>();
        }
        infoListeners.remove(listener);
    }
}
