/*
 * Publishes lists of channel apps as LiveData. The constructor registers mListOnRefreshListener
 * with ChewaSymbolsDependency_2, and the listener posts each list it receives to
 * mChannelAppLiveData. onCleared hands the same field to SlashTextureCombining.
 */
package com.torneria.freecall.invite.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.EulerProductPredicates.ChewaSymbolsDependency_2;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.KiloTaggingCoalescing_2;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

import java.util.List;

public class InviteChannelViewModel extends AndroidViewModel {

    public ResultListener<List<KiloTaggingCoalescing_2>> mListOnRefreshListener = new ResultListener<List<KiloTaggingCoalescing_2>>() {
        @Override
        public void KiloTaggingCoalescing(List<KiloTaggingCoalescing_2> channelApps) {
            // postValue rather than setValue, so delivery may come from any thread and observers
            // see it on the main thread.
            getChannelAppLiveData().postValue(channelApps);
        }
    };

    private MutableLiveData<List<KiloTaggingCoalescing_2>> mChannelAppLiveData = null;

    public InviteChannelViewModel(Application application) {
        super(application);
        mChannelAppLiveData = new MutableLiveData<>();
        // Registration comes after the LiveData is created, because a list delivered during this
        // call would otherwise reach a null field through the getter.
        ChewaSymbolsDependency_2.IdiomFunnelParameters(mListOnRefreshListener);
    }

    public MutableLiveData<List<KiloTaggingCoalescing_2>> getChannelAppLiveData() {
        return mChannelAppLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ChewaSymbolsDependency_2.SlashTextureCombining(mListOnRefreshListener);
    }
}
