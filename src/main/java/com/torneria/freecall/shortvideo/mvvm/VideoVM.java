/*
 * Relays PlayingVideoPositionHub updates into LiveData. The constructor registers a listener that
 * posts each playing position to mPlayingVideoPositionLiveData. onCleared removes it, so the
 * singleton hub no longer holds this view model.
 */
package com.torneria.freecall.shortvideo.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class VideoVM extends AndroidViewModel {
    private MutableLiveData<Integer> mPlayingVideoPositionLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getPlayingVideoPositionLiveData() {
        return mPlayingVideoPositionLiveData;
    }

    private PlayingVideoPositionHub.PlayingVideoPositionListener mUpdateShortVideoPreviewListener = new PlayingVideoPositionHub.PlayingVideoPositionListener() {
        @Override
        public void onPlayingVideoPositionChanged(int playingVideoPosition) {
            // postValue is needed because the hub calls listeners on whatever thread notified it.
            mPlayingVideoPositionLiveData.postValue(playingVideoPosition);
        }
    };

    public VideoVM(@NonNull Application application) {
        super(application);
        PlayingVideoPositionHub.getInstance().addListener(mUpdateShortVideoPreviewListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        PlayingVideoPositionHub.getInstance().removeListener(mUpdateShortVideoPreviewListener);
    }
}
