/*
 * Connects AvatarRepository to the UI. The constructor registers a callback that posts each
 * non-null repository response into avatarData, and onCleared removes that callback so the
 * repository stops calling into a ViewModel that is gone.
 */
package com.torneria.freecall.auth.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.auth.profile.DefaultAvatarResponse;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

/**
 * 该ViewModel的创建需要Application
 */
public class AvatarViewModel extends AndroidViewModel {

    /**
     * postValue can be called from any thread, since the thread the repository dispatches on isn't
     * fixed here. The field below is declared later but is used only when a response arrives,
     * after construction.
     */
    TaskCallback<DefaultAvatarResponse> avatarListener = new TaskCallback<DefaultAvatarResponse>() {
        @Override
        public void onTask(Task<DefaultAvatarResponse> response) {
            if (response == null) {
                return;
            }
            avatarData.postValue(response);
        }
    };

    private MutableLiveData<Task<DefaultAvatarResponse>> avatarData = new MutableLiveData<>();

    public AvatarViewModel(Application application) {
        super(application);
        AvatarRepository.getInstance().addListener(avatarListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AvatarRepository.getInstance().removeListener(avatarListener);
    }

    /**
     * Returned as MutableLiveData, so observers could also write to it.
     */
    public MutableLiveData<Task<DefaultAvatarResponse>> getAvatarData() {
        return avatarData;
    }
}
