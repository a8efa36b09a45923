/*
 * Turns InviteRepository's config and stats listeners, plus two InviteCredit task callbacks, into
 * four LiveData fields for the UI. Every callback posts its value, so observers receive it on the
 * main thread. onCleared removes both repository listeners and passes the two task callbacks to a
 * matching pair of methods.
 */
package com.torneria.freecall.invite.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.common.invite.response.InviteCredit;
import com.torneria.freecall.common.invite.response.InviteStats;

public class InviteInfoViewModel extends AndroidViewModel {
    private MutableLiveData<InviteStats> inviteInfoLiveData;
    private MutableLiveData<InviteConfig> inviteConfigLiveData;
    private MultiResultListener<InviteStats> inviteInfoCallback = new MultiResultListener<InviteStats>() {
        @Override
        public void KiloTaggingCoalescing(InviteStats... iis) {
            // This guard skips the null that the repository replays when nothing is cached yet,
            // and only the first element is used.
            if (iis == null || iis[0] == null) {
                return;
            }
            getInviteInfoLiveData().postValue(iis[0]);
        }
    };
    private MultiResultListener<InviteConfig> inviteConfigCallback = new MultiResultListener<InviteConfig>() {
        @Override
        public void KiloTaggingCoalescing(InviteConfig... configs) {
            if (configs == null || configs[0] == null) {
                return;
            }
            getInviteConfigLiveData().postValue(configs[0]);
        }
    };
    /**
     * Unlike the repository listeners, these callbacks post the whole Task, failures included, so
     * observers must check success themselves.
     */
    private TaskCallback<InviteCredit> primaryEventsCallback = new TaskCallback<InviteCredit>() {
        @Override
        public void onTask(@NonNull Task<InviteCredit> response) {
            getPrimaryEventsLiveData().postValue(response);
        }
    };
    private TaskCallback<InviteCredit> secondaryEventsCallback = new TaskCallback<InviteCredit>() {
        @Override
        public void onTask(@NonNull Task<InviteCredit> response) {
            getSecondaryEventsLiveData().postValue(response);
        }
    };

    /**
     * These fields are declared after the callbacks but assigned in the constructor before any
     * callback is registered.
     */
    private MutableLiveData<Task<InviteCredit>> primaryEventsLiveData;
    private MutableLiveData<Task<InviteCredit>> secondaryEventsLiveData;

    public InviteInfoViewModel(Application application) {
        super(application);
        inviteInfoLiveData = new MutableLiveData<>();
        inviteConfigLiveData = new MutableLiveData<>();
        primaryEventsLiveData = new MutableLiveData<>();
        secondaryEventsLiveData = new MutableLiveData<>();
        // The add methods call the listener at once with the cached value. The LiveData fields
        // must therefore exist before these lines, or the callbacks would post to null.
        InviteRepository.getInstance().addConfigListener(inviteConfigCallback);
        InviteRepository.getInstance().addInfoListener(inviteInfoCallback);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().LeftExtrasDisallowed(primaryEventsCallback);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RetryExtractAbbreviation(secondaryEventsCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository singleton outlives this ViewModel, so without these removals it would
        // keep delivering to it.
        InviteRepository.getInstance().removeConfigListener(inviteConfigCallback);
        InviteRepository.getInstance().removeInfoListener(inviteInfoCallback);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().HighForeverAdvances(primaryEventsCallback);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().ShearMarathiScheduled(secondaryEventsCallback);
    }

    public MutableLiveData<Task<InviteCredit>> getPrimaryEventsLiveData() {
        return primaryEventsLiveData;
    }

    public MutableLiveData<InviteConfig> getInviteConfigLiveData() {
        return this.inviteConfigLiveData;
    }

    public MutableLiveData<InviteStats> getInviteInfoLiveData() {
        return this.inviteInfoLiveData;
    }

    public MutableLiveData<Task<InviteCredit>> getSecondaryEventsLiveData() {
        return secondaryEventsLiveData;
    }
}
