package com.torneria.freecall.auth.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.v;

import com.torneria.freecall.common.auth.model.AvatarListResponse;
import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2;

/**
 * 该ViewModel的创建需要Application
 */
public class AvatarViewModel extends AndroidViewModel {

    /**
     * Receives every default-avatar result the repository broadcasts and ignores null ones.
     */
    KiloTaggingCoalescing_2<AvatarListResponse> avatarListener = new KiloTaggingCoalescing_2<AvatarListResponse>() {
        @Override
        public void KiloTaggingCoalescing(DestGatherRecovery_2<AvatarListResponse> response) {
            if (response == null) {
                return;
            }
            avatarData.m(response);
        }
    };

    private v<DestGatherRecovery_2<AvatarListResponse>> avatarData = new v<>();

    public AvatarViewModel(Application application) {
        super(application);
        // Registration happens in the constructor, so it is in place before any load the activity
        // starts afterwards.
        AvatarRepository.getInstance().addListener(avatarListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters here so that a cleared ViewModel stops receiving repository results.
        AvatarRepository.getInstance().removeListener(avatarListener);
    }

    public v<DestGatherRecovery_2<AvatarListResponse>> getAvatarData() {
        return avatarData;
    }
}
