package com.torneria.freecall.invite.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.AnonWeeklyNeighbour.IoEnabledExposures_2;
import com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.credit2.CreditManager;
import com.torneria.freecall.module.share.model.InviteConfig;
import com.torneria.freecall.module.share.model.InviteInfo;
import com.torneria.freecall.module.share.model.InviteResult;

/**
 * Exposes invite info, config and two invite-result streams as LiveData, registering with
 * InviteRepository and CreditManager on creation and unregistering in onCleared.
 */
public class InviteInfoViewModel extends AndroidViewModel {
    private MutableLiveData<InviteInfo> inviteInfoLiveData;
    private MutableLiveData<InviteConfig> inviteConfigLiveData;
    private IoEnabledExposures_2<InviteInfo> inviteInfoCallback = new IoEnabledExposures_2<InviteInfo>() {
        @Override
        public void KiloTaggingCoalescing(InviteInfo... iis) {
            // The repository replays cached values that may be null; those are dropped so the
            // LiveData keeps its previous value. Only the first argument is used.
            if (iis == null || iis[0] == null) {
                return;
            }
            getInviteInfoLiveData().m(iis[0]);
        }
    };
    private IoEnabledExposures_2<InviteConfig> inviteConfigCallback = new IoEnabledExposures_2<InviteConfig>() {
        @Override
        public void KiloTaggingCoalescing(InviteConfig... configs) {
            if (configs == null || configs[0] == null) {
                return;
            }
            getInviteConfigLiveData().m(configs[0]);
        }
    };
    private KiloTaggingCoalescing_2<InviteResult> primaryEventsCallback = new KiloTaggingCoalescing_2<InviteResult>() {
        @Override
        public void KiloTaggingCoalescing(@NonNull DestGatherRecovery_2<InviteResult> response) {
            getSecondaryEventsLiveData().m(response);
        }
    };
    private KiloTaggingCoalescing_2<InviteResult> secondaryEventsCallback = new KiloTaggingCoalescing_2<InviteResult>() {
        @Override
        public void KiloTaggingCoalescing(@NonNull DestGatherRecovery_2<InviteResult> response) {
            getPrimaryEventsLiveData().m(response);
        }
    };

    private MutableLiveData<DestGatherRecovery_2<InviteResult>> primaryEventsLiveData;
    private MutableLiveData<DestGatherRecovery_2<InviteResult>> secondaryEventsLiveData;

    public InviteInfoViewModel(Application application) {
        super(application);
        inviteInfoLiveData = new MutableLiveData<>();
        inviteConfigLiveData = new MutableLiveData<>();
        primaryEventsLiveData = new MutableLiveData<>();
        secondaryEventsLiveData = new MutableLiveData<>();
        // These calls invoke the callbacks immediately with cached values. Field initializers run
        // before the constructor body, so the callbacks and LiveData already exist here.
        InviteRepository.getInstance().addConfigListener(inviteConfigCallback);
        InviteRepository.getInstance().addInfoListener(inviteInfoCallback);
        CreditManager.getInstance().addInviteListener(primaryEventsCallback);
        CreditManager.getInstance().addInviteByListener(secondaryEventsCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each removal must pass the same instance that was added, or the singleton keeps a
        // reference to this ViewModel.
        InviteRepository.getInstance().removeConfigListener(inviteConfigCallback);
        InviteRepository.getInstance().removeInfoListener(inviteInfoCallback);
        CreditManager.getInstance().removeInviteListener(primaryEventsCallback);
        CreditManager.getInstance().removeInviteByListener(secondaryEventsCallback);
    }

    public MutableLiveData<DestGatherRecovery_2<InviteResult>> getPrimaryEventsLiveData() {
        return primaryEventsLiveData;
    }

    public MutableLiveData<InviteConfig> getInviteConfigLiveData() {
        return this.inviteConfigLiveData;
    }

    public MutableLiveData<InviteInfo> getInviteInfoLiveData() {
        return this.inviteInfoLiveData;
    }

    public MutableLiveData<DestGatherRecovery_2<InviteResult>> getSecondaryEventsLiveData() {
        return secondaryEventsLiveData;
    }
}
