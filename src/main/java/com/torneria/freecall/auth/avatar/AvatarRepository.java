package com.torneria.freecall.auth.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.auth.model.AvatarListResponse;
import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2;
import com.torneria.freecall.module.config.ApiConfig;
import com.torneria.freecall.module.network.ApiClient;
import com.torneria.freecall.module.network.BaseBean;
import com.torneria.freecall.module.network.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder for default-avatar results. Every response from a load goes to all
 * registered listeners.
 */
public class AvatarRepository {

    private AvatarRepository() {

    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call. Class initialisation in the JVM ensures only one
         * instance is made.
         */
        private static final AvatarRepository INSTANCE = new AvatarRepository();
    }

    public static AvatarRepository getInstance() {
        return AvatarRepository.SingletonHolder.INSTANCE;
    }

    private List<KiloTaggingCoalescing_2<AvatarListResponse>> listeners = null;

    /**
     * With no listeners registered, the response is discarded.
     */
    private void dispatchResult(DestGatherRecovery_2<AvatarListResponse> response) {
        if (listeners == null) {
            return;
        }
        for (KiloTaggingCoalescing_2<AvatarListResponse> callback : listeners) {
            callback.KiloTaggingCoalescing(response);
        }
    }

    /**
     * Each call starts a new request, and its result is broadcast to whoever is listening when it
     * returns.
     */
    public void loadDefaultAvatars(@NonNull Context context) {
        BaseBean baseBean = new BaseBean();
        ApiClient.from(context).get(UrlBuilder.build(ApiConfig.baseUrl, "avatar/default"), baseBean, new KiloTaggingCoalescing_2<AvatarListResponse>() {
            @Override
            public void KiloTaggingCoalescing(@NonNull DestGatherRecovery_2<AvatarListResponse> response) {
                // A null response is not passed on to listeners.
                if (response == null) {
                    return;
                }
                dispatchResult(response);
            }
        });
    }

    public void addListener(KiloTaggingCoalescing_2<AvatarListResponse> listener) {
        // The list is created lazily on the first registration.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are not filtered, so adding the same listener twice makes it receive each
        // result twice.
        listeners.add(listener);
    }

    public void removeListener(KiloTaggingCoalescing_2<AvatarListResponse> listener) {
        // Removing when nothing was ever added just creates the empty list.
        if (listeners == null) {
            listeners = new ArrayList<>();
            return;
        }
        listeners.remove(listener);
    }
}
