/*
 * Exposes review actions broadcast by the shared ReviewCardManager as LiveData for a screen to
 * observe. It registers a listener when constructed and removes it in onCleared.
 */
package com.torneria.freecall.call.result.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class CallResultVM extends AndroidViewModel {
    private MutableLiveData<String> mHideReviewCardLiveData = new MutableLiveData<>();
    private ReviewCardManager mManager;
    private ReviewCardListener mReviewCardListener = new ReviewCardListener() {
        @Override
        public void onReviewAction(String action) {
            // postValue lets notifyReviewAction run on any thread. If several actions arrive
            // before the main thread runs, observers see only the last one.
            mHideReviewCardLiveData.postValue(action);
        }
    };

    public CallResultVM(@NonNull Application application) {
        super(application);
        mManager = ReviewCardManager.getInstance();
        mManager.addListener(mReviewCardListener);
    }

    public MutableLiveData<String> getHideReviewCardLiveData() {
        return mHideReviewCardLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mManager.removeListener(mReviewCardListener);
    }
}
