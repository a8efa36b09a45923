/*
 * A process-wide singleton that fetches the default avatar list from "avatar/default" with an
 * empty parameter map and passes each non-null response to every registered callback. Responses
 * are not stored, so a callback added after a load has been dispatched does not receive that
 * load's result. Callers register before calling loadDefaultAvatars.
 */
package com.torneria.freecall.auth.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.auth.profile.DefaultAvatarResponse;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatarRepository {

    private AvatarRepository() {

    }

    /**
     * The holder idiom creates the instance on the first call to getInstance, and JVM class
     * initialisation runs only once.
     */
    private static class SingletonHolder {
        private static final AvatarRepository INSTANCE = new AvatarRepository();
    }

    public static AvatarRepository getInstance() {
        return AvatarRepository.SingletonHolder.INSTANCE;
    }

    /**
     * Null until the first addListener or removeListener call.
     */
    private List<TaskCallback<DefaultAvatarResponse>> listeners = null;

    /**
     * With no listener list, the response is dropped.
     */
    private void dispatchResult(Task<DefaultAvatarResponse> response) {
        if (listeners == null) {
            return;
        }
        for (TaskCallback<DefaultAvatarResponse> callback : listeners) {
            callback.onTask(response);
        }
    }

    public void loadDefaultAvatars(@NonNull Context context) {
        Map<String, String> baseBean = new HashMap<>();
        RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(UrlBuilder.buildUrl(ApiConstants.HOST, "avatar/default"), baseBean, DefaultAvatarResponse.class, new TaskCallback<DefaultAvatarResponse>() {
            @Override
            public void onTask(@NonNull Task<DefaultAvatarResponse> response) {
                // A null response is ignored and no callback runs.
                if (response == null) {
                    return;
                }
                dispatchResult(response);
            }
        });
    }

    /**
     * Duplicates are allowed, so adding the same callback twice makes it run twice for each
     * response.
     */
    public void addListener(TaskCallback<DefaultAvatarResponse> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(TaskCallback<DefaultAvatarResponse> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
            return;
        }
        // List.remove(Object) takes out only the first matching entry.
        listeners.remove(listener);
    }
}
