/*
 * Relays CreditManager and AuthManager listener callbacks into LiveData for the credit screens.
 * Each listener is added in the constructor and removed in onCleared, so the singletons drop their
 * references when the view model is cleared. Each callback forwards its payload with postValue,
 * which can be called from any thread and delivers on the main thread; a second post made before
 * delivery replaces the first. Response callbacks cast the incoming ApiResponse to Resource, which
 * works only when the managers pass Resource instances, and any other type throws
 * ClassCastException.
 */
package com.torneria.freecall.credit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.base.callback.ApiResponse;
import com.torneria.freecall.base.callback.Callback;
import com.torneria.freecall.base.callback.ResultCallback;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.data.AuthUser;
import com.torneria.freecall.common.auth.model.ProfileListener;
import com.torneria.freecall.data.credit.CreditManager;
import com.torneria.freecall.data.credit.remote.model.AdVideoResponse;
import com.torneria.freecall.data.credit.remote.model.CheckInListResponse;
import com.torneria.freecall.data.credit.remote.model.CheckInStatus;
import com.torneria.freecall.data.credit.remote.model.EventRewardResult;
import com.torneria.freecall.data.credit.remote.model.OpenBoxResult;
import com.torneria.freecall.data.credit.remote.model.TaskResult;
import com.torneria.freecall.data.net.AdResult;
import com.torneria.freecall.data.net.Resource;

public class CreditTasksViewModel extends AndroidViewModel {
    /**
     * Holds the credit value pushed by creditListener; CreditTaskHolder uses a change here only as
     * a signal to refresh its progress.
     */
    private MutableLiveData<Long> creditsLive = new MutableLiveData<>();
    private MutableLiveData<Resource<OpenBoxResult>> videoLive = new MutableLiveData<>();
    private MutableLiveData<Resource<OpenBoxResult>> signInLive = new MutableLiveData<>();
    private MutableLiveData<Resource<CheckInListResponse>> shareLive = new MutableLiveData<>();
    private MutableLiveData<Resource<AdResult>> inviteLive = new MutableLiveData<>();
    private MutableLiveData<Resource<CheckInStatus>> offerLive = new MutableLiveData<>();
    private MutableLiveData<Resource<AdVideoResponse>> dailyLive = new MutableLiveData<>();
    /**
     * Holds the signed-in user's profile, or null after sign-out.
     */
    private MutableLiveData<AuthUser> profileLive = new MutableLiveData<>();
    private MutableLiveData<Resource<AdResult>> bonusLive = new MutableLiveData<>();
    private MutableLiveData<Resource<EventRewardResult>> adLive = new MutableLiveData<>();
    /**
     * Holds the result of a submitted task, which CreditTaskHolder observes to show the reward
     * dialog and notify its fragment.
     */
    private MutableLiveData<Resource<TaskResult>> offerResultLive = new MutableLiveData<>();

    public CreditTasksViewModel(@NonNull Application application) {
        super(application);
        // Listener fields are initialized before the constructor body runs, so each one is
        // non-null when registered.
        CreditManager.getInstance().addCreditListener(creditListener);
        CreditManager.getInstance().addSignListener(signInListener);
        CreditManager.getInstance().addAdListener(inviteListener);
        CreditManager.getInstance().addSignStatusListener(shareListener);
        CreditManager.getInstance().addBoxListener(videoListener);
        CreditManager.getInstance().addBoxObserver(offerListener);
        CreditManager.getInstance().addVideoAdListener(dailyListener);
        CreditManager.getInstance().addBoxDoubleListener(bonusListener);
        CreditManager.getInstance().addEventRewardListener(adListener);
        CreditManager.getInstance().addTaskListener(taskListener);
        AuthManager.getInstance().addProfileListener(authListener);
    }

    @Override
    protected void onCleared() {
        // Each removal must mirror an add in the constructor; a listener left registered would
        // keep this cleared view model reachable from the singleton.
        super.onCleared();
        CreditManager.getInstance().removeCreditListener(creditListener);
        CreditManager.getInstance().removeSignListener(signInListener);
        CreditManager.getInstance().removeAdListener(inviteListener);
        CreditManager.getInstance().removeSignStatusListener(shareListener);
        CreditManager.getInstance().removeBoxListener(videoListener);
        CreditManager.getInstance().removeBoxObserver(offerListener);
        CreditManager.getInstance().removeVideoAdListener(dailyListener);
        CreditManager.getInstance().removeBoxDoubleListener(bonusListener);
        CreditManager.getInstance().removeEventRewardListener(adListener);
        CreditManager.getInstance().removeTaskListener(taskListener);
        AuthManager.getInstance().removeProfileListener(authListener);
    }

    private Callback<Long> creditListener = new Callback<Long>() {
        @Override
        public void onResult(Long pointList) {
            // Listeners post through the getters rather than the fields, so the getters decide
            // which LiveData each listener feeds.
            getCredits().postValue(pointList);
        }
    };

    private ResultCallback<CheckInListResponse> signInListener = new ResultCallback<CheckInListResponse>() {
        @Override
        public void onResult(ApiResponse<CheckInListResponse> checkInResponse) {
            // The cast succeeds only when the manager passed a Resource, and postValue then
            // delivers it to observers on the main thread.
            getSignInResult().postValue((Resource<CheckInListResponse>)checkInResponse);
        }
    };

    private ResultCallback<AdResult> inviteListener = new ResultCallback<AdResult>() {
        @Override
        public void onResult(@NonNull ApiResponse<AdResult> checkInResponse) {
            getInviteResult().postValue((Resource<AdResult>)checkInResponse);
        }
    };

    private ResultCallback<CheckInStatus> shareListener = new ResultCallback<CheckInStatus>() {
        @Override
        public void onResult(ApiResponse<CheckInStatus> checkInResponse) {
            getShareResult().postValue((Resource<CheckInStatus>)checkInResponse);
        }
    };

    private ResultCallback<OpenBoxResult> videoListener = new ResultCallback<OpenBoxResult>() {
        @Override
        public void onResult(ApiResponse<OpenBoxResult> checkInResponse) {
            getVideoResult().postValue((Resource<OpenBoxResult>)checkInResponse);
        }
    };

    private ResultCallback<OpenBoxResult> offerListener = new ResultCallback<OpenBoxResult>() {
        @Override
        public void onResult(ApiResponse<OpenBoxResult> checkInResponse) {
            getTaskResult().postValue((Resource<OpenBoxResult>)checkInResponse);
        }
    };

    private ResultCallback<AdVideoResponse> dailyListener = new ResultCallback<AdVideoResponse>() {
        @Override
        public void onResult(ApiResponse<AdVideoResponse> checkInResponse) {
            getDailyResult().postValue((Resource<AdVideoResponse>)checkInResponse);
        }
    };

    /**
     * A lambda form of the same relay, forwarding event reward results through getAdResult.
     */
    private ResultCallback<EventRewardResult> adListener = response -> getAdResult().postValue((Resource<EventRewardResult>)response);

    private ResultCallback<AdResult> bonusListener = new ResultCallback<AdResult>() {
        @Override
        public void onResult(@NonNull ApiResponse<AdResult> checkInResponse) {
            getBonusResult().postValue((Resource<AdResult>)checkInResponse);
        }
    };

    private ResultCallback<TaskResult> taskListener = new ResultCallback<TaskResult>() {
        @Override
        public void onResult(@NonNull ApiResponse<TaskResult> checkInResponse) {
            getOfferResult().postValue((Resource<TaskResult>)checkInResponse);
        }
    };

    /**
     * Reacts to any profile change in AuthManager by reading the user afresh from the manager it
     * is given.
     */
    private ProfileListener authListener = new ProfileListener() {
        @Override
        public void onProfileChanged(@NonNull AuthManager authManager) {
            // Posts null when there is no signed-in user and the user's profile otherwise, so each
            // profile change produces exactly one post.
            if (authManager.getUser() == null) {
                getUserProfile2().postValue(null);
            } else {
                getUserProfile2().postValue(authManager.getUser().getUserProfile());
            }
        }
    };

    /**
     * Returns signInLive, which videoListener fills through this getter.
     */
    public MutableLiveData<Resource<OpenBoxResult>> getVideoResult() {
        return signInLive;
    }

    public MutableLiveData<Resource<EventRewardResult>> getAdResult() {
        // Filled by the adListener lambda.
        return adLive;
    }

    public MutableLiveData<Long> getCredits() {
        return creditsLive;
    }

    /**
     * Filled by bonusListener.
     */
    public MutableLiveData<Resource<AdResult>> getBonusResult() {
        return bonusLive;
    }

    /**
     * Returns shareLive, which signInListener fills.
     */
    public MutableLiveData<Resource<CheckInListResponse>> getSignInResult() {
        return shareLive;
    }

    public MutableLiveData<Resource<AdResult>> getInviteResult() {
        return inviteLive;
    }

    /**
     * Returns offerLive, which shareListener fills.
     */
    public MutableLiveData<Resource<CheckInStatus>> getShareResult() {
        return offerLive;
    }

    /**
     * Returns videoLive, which offerListener fills.
     */
    public MutableLiveData<Resource<OpenBoxResult>> getTaskResult() {
        return videoLive;
    }
    /**
     * Observed by CreditTaskHolder; a new observer on an active owner also receives the last
     * posted result.
     */
    public MutableLiveData<Resource<TaskResult>> getOfferResult() {
        return offerResultLive;
    }

    public MutableLiveData<AuthUser> getUserProfile2() {
        return profileLive;
    }

    /**
     * Filled by dailyListener with video ad results.
     */
    public MutableLiveData<Resource<AdVideoResponse>> getDailyResult() {
        return dailyLive;
    }
}
