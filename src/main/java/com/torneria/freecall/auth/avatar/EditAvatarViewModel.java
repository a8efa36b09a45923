/*
 * Relays avatar results from the AvatarRepository singleton to the UI as LiveData. The constructor
 * registers a callback that posts each non-null Task, observers read it through the getter, and
 * onCleared unregisters the callback so the singleton stops holding this ViewModel.
 */
package com.torneria.freecall.auth.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.auth.profile.ChewaSymbolsDependency_2;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

public class EditAvatarViewModel extends AndroidViewModel {

    public EditAvatarViewModel(Application application) {
        super(application);
        // Field initializers run before this body, so the callback and the LiveData both exist
        // when the repository receives the listener.
        AvatarRepository.getInstance().addListener(mAvatarUrlResponseOnCompleteListener);
    }

    TaskCallback<ChewaSymbolsDependency_2> mAvatarUrlResponseOnCompleteListener = new TaskCallback<ChewaSymbolsDependency_2>() {
        @Override
        public void KiloTaggingCoalescing(Task<ChewaSymbolsDependency_2> task) {
            if (task == null) {
                return;
            }
            // postValue lets the callback arrive on any thread; several posts before the main
            // thread runs keep only the last Task.
            mAvatarUrlResponseMutableLiveData.postValue(task);
        }
    };

    private MutableLiveData<Task<ChewaSymbolsDependency_2>> mAvatarUrlResponseMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Task<ChewaSymbolsDependency_2>> getAvatarUrlResponseMutableLiveData() {
        return mAvatarUrlResponseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        AvatarRepository.getInstance().removeListener(mAvatarUrlResponseOnCompleteListener);
    }
}
