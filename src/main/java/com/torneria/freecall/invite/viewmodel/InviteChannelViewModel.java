/*
 * Registers with ShareHelper for the lifetime of the ViewModel and posts each channel list it
 * receives into the LiveData that ShareDialogFragment observes. onCleared unregisters the
 * callback.
 */
package com.torneria.freecall.invite.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.torneria.freecall.common.EulerProductPredicates.ShareHelper;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;

import java.util.List;

/**
 * Mirrors ShareHelper channel updates into LiveData for the share dialog.
 */
public class InviteChannelViewModel extends AndroidViewModel {

    private MutableLiveData<List<AppEntry>> channelListLiveData = null;

    public ResultListener<List<AppEntry>> channelListCallback = new ResultListener<List<AppEntry>>() {
        @Override
        public void KiloTaggingCoalescing(List<AppEntry> response) {
            // postValue is safe to call from any thread and hands the value to the main thread.
            // Several posts made before that delivery collapse into the latest one.
            getChannelList().postValue(response);
        }
    };

    public InviteChannelViewModel(Application application) {
        super(application);
        channelListLiveData = new MutableLiveData<>();
        ShareHelper.addListener(channelListCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this removal ShareHelper would keep the callback, and this cleared ViewModel,
        // registered.
        ShareHelper.removeListener(channelListCallback);
    }

    public MutableLiveData<List<AppEntry>> getChannelList() {
        return this.channelListLiveData;
    }

}
