package com.torneria.freecall.invite.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.IoEnabledExposures_2;
import com.torneria.freecall.module.share.ShareChannelService;
import com.torneria.freecall.module.share.channel.ShareChannel;

import java.util.List;

/**
 * Mirrors ShareChannelService channel updates into LiveData for the share dialog.
 */
public class InviteChannelViewModel extends AndroidViewModel {

    private MutableLiveData<List<ShareChannel>> channelListLiveData = null;

    public IoEnabledExposures_2<List<ShareChannel>> channelListCallback = new IoEnabledExposures_2<List<ShareChannel>>() {
        @Override
        public void KiloTaggingCoalescing(List<ShareChannel> response) {
            getChannelList().m(response);
        }
    };

    public InviteChannelViewModel(Application application) {
        super(application);
        channelListLiveData = new MutableLiveData<>();
        // Registered for the ViewModel's lifetime; onCleared removes this same callback instance
        // so the service stops holding the ViewModel.
        ShareChannelService.addChannelListener(channelListCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ShareChannelService.removeChannelListener(channelListCallback);
    }

    public MutableLiveData<List<ShareChannel>> getChannelList() {
        return this.channelListLiveData;
    }

}
