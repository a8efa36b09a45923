/*
 * Keeps one process-wide copy of the remote app configuration. getConfig never returns null: it
 * tries memory, then StorageFacade, then a decoded built-in value, then an empty object. refresh
 * fetches a new copy once the config's own delay has passed, persists it with a timestamp and
 * pushes it to listeners. addListener also hands over the current value at once.
 */
package com.torneria.freecall.common.NibMinderDecoration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudConfigManager {

    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    private CloudConfigResponse config = null;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<CloudConfigResponse>> listeners = null;
    /**
     * Prevents overlapping fetches: it is set before the request and cleared in its callback.
     */
    private boolean requesting;

    private void updateListeners(@NonNull Task<CloudConfigResponse> task) {
        // Listeners get the new result before the config field is replaced, so calling getConfig
        // inside a listener still returns the previous value.
        if (listeners != null && task.getResult() != null)
            for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<CloudConfigResponse> listener : listeners) {
                listener.KiloTaggingCoalescing(task.getResult());
            }
    }

    private static class InstanceHolder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }

    public static CloudConfigManager getInstance() {
        return CloudConfigManager.InstanceHolder.INSTANCE;
    }

    private CloudConfigManager() {
    }

    /**
     * With no stored timestamp, the default 0 makes the gap the full epoch time, so a first
     * refresh is due. Example: stored 1,000,000, delay 3,600,000 and now 4,500,000 give a gap of
     * 3,500,000, which is not due.
     */
    private boolean isUpdateDue() {
        return System.currentTimeMillis() - StorageFacade.getLong(UPDATE_TIME_KEY, 0L)
                > getConfig().getCloudUpdateDelayMs();
    }

    public List<String> getRegions() {
        List<String> r = new ArrayList<>();
        r.add("US");
        return r;
    }

    public void removeListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<CloudConfigResponse> listener) {
        if (listeners == null)
            return;
        listeners.remove(listener);
    }

    public void refresh(Context context) {
        if (!isUpdateDue()) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        com.bribeza.base.network.RequestManager.PickSpecialBaselines()
                .KiloTaggingCoalescing(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(ApiConstants.HOST, "cfg"), new HashMap<>(), CloudConfigResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CloudConfigResponse>() {
                    @Override
                    public void onTask(Task<CloudConfigResponse> task) {
                        // The flag is cleared on failure too, but the update time is stamped only
                        // on success, so after a failed fetch a refresh is still due.
                        requesting = false;
                        if (task.isSuccessful() && task.getResult() != null) {
                            updateListeners(task);
                            StorageFacade.putValue(CONFIG_KEY, task.getResult(), true);
                            StorageFacade.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                            config = task.getResult();
                        }
                    }
                });
    }

    @NonNull
    public CloudConfigResponse getConfig() {
        if (config != null) {
            return config;
        }
        config = StorageFacade.getValue(CONFIG_KEY, null, CloudConfigResponse.class);
        if (config == null) {
            config = (CloudConfigResponse) StorageFacade.decode(new KiloTaggingCoalescing_2().KiloTaggingCoalescing(), CloudConfigResponse.class);
        }
        if (config == null) {
            config = new CloudConfigResponse();
        }
        return config;
    }

    /**
     * Removes only the stored copy. The in-memory field and the update time remain, so getConfig
     * keeps returning its cached value.
     */
    public void clear() {
        StorageFacade.remove(CONFIG_KEY);
    }

    public void addListener(@NonNull com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<CloudConfigResponse> listener) {
        if (listeners == null)
            listeners = new ArrayList<>();
        // The current config is delivered before registering, so a new listener does not wait for
        // a refresh. Registering the same listener twice makes it receive each update twice.
        listener.KiloTaggingCoalescing(getConfig());
        listeners.add(listener);
    }
}
