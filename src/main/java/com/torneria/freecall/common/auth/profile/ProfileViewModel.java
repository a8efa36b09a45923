/*
 * Exposes the signed-in user's profile to the UI as LiveData fields. The constructor registers a
 * listener with CommonAuthManager. When that listener fires, it copies the current user from
 * BaseAuthManager into mCurrentUser and calls fetchData, which derives bind states, a login-method
 * badge, phone, avatar, category name and nickname. onCleared unregisters the same listener.
 * updateProfileInfo builds an UpdateProfileRequest and raises mLoadingState until the manager's
 * callback arrives. All writes use setValue, which LiveData requires to be called on the main
 * thread.
 */
package com.torneria.freecall.common.auth.profile;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;

public class ProfileViewModel extends AndroidViewModel {

    private MutableLiveData<User> mCurrentUser;
    private MutableLiveData<Boolean> mGoogleBindState;
    private MutableLiveData<Boolean> mFacebookBindState;
    private MutableLiveData<Boolean> mEmailBindState;
    private MutableLiveData<Boolean> mLoadingState;
    private MutableLiveData<String> mAvatarUrl;
    private MutableLiveData<String> mNickName;
    private MutableLiveData<String> mPhone;
    private MutableLiveData<String> mCatName;
    /**
     * Numeric badge for how the user logged in; fetchData holds the mapping.
     */
    private MutableLiveData<Integer> mSuperscript;
    /**
     * Holds the application context rather than an activity, so this view model does not keep an
     * activity alive.
     */
    private Context mAPPContext;

    public ProfileViewModel(Application application) {
        super(application);
        mCurrentUser = new MutableLiveData<>();
        mGoogleBindState = new MutableLiveData<>();
        mFacebookBindState = new MutableLiveData<>();
        mEmailBindState = new MutableLiveData<>();
        mLoadingState = new MutableLiveData<>();
        mAvatarUrl = new MutableLiveData<>();
        mNickName = new MutableLiveData<>();
        mPhone = new MutableLiveData<>();
        mCatName = new MutableLiveData<>();
        mSuperscript = new MutableLiveData<>();
        mAPPContext = application.getApplicationContext();
        CommonAuthManager.LeaveVariantResolving().EulerProductPredicates(mProfileStateListener);
    }

    /**
     * Passes the token and the caller's callback straight to the manager; this method does not
     * change any bind state itself.
     */
    public void bindFacebook(String accessToken,
                             TaskCallback<NicknameResponse> response) {
        CommonAuthManager.LeaveVariantResolving().
                NilLongerReturned(mAPPContext.getApplicationContext(),
                        accessToken, response);
    }

    /**
     * Does nothing until the auth listener has delivered a user.
     */
    public void fetchData() {
        User user = mCurrentUser.getValue();
        if (user == null) {
            return;
        }
        UserProfile userProfile = user.getUserProfile();
        // Resets all three bind flags first, so true values left from an earlier user do not carry
        // over.
        mGoogleBindState.setValue(false);
        mFacebookBindState.setValue(false);
        mEmailBindState.setValue(false);

        if (userProfile != null && userProfile.getPlat() != null
                && userProfile.getPlat().contains("Google")) {
            mGoogleBindState.setValue(true);
        }

        if (userProfile != null && userProfile.getPlat() != null
                && userProfile.getPlat().contains("Facebook")) {
            mFacebookBindState.setValue(true);
        }

        if (userProfile != null && !TextUtils.isEmpty(userProfile.getEmail())) {
            mEmailBindState.setValue(true);
        }
        // TextUtils.equals is null-safe, so google gives 1, phone 2, facebook 3 and mail 4, while
        // visitor, any other value or null gives 5.
        if(TextUtils.equals(user.getLoginWith(), "google")){
            mSuperscript.setValue(1);
        }else if(TextUtils.equals(user.getLoginWith(), "phone")){
            mSuperscript.setValue(2);
        }else if (TextUtils.equals(user.getLoginWith(), "mail")){
            mSuperscript.setValue(4);
        }else if(TextUtils.equals(user.getLoginWith(), "facebook")){
            mSuperscript.setValue(3);
        }else if (TextUtils.equals(user.getLoginWith(), "visitor")){
            mSuperscript.setValue(5);
        }else {
            mSuperscript.setValue(5);
        }

        // Bind flags and the badge are set even without a profile; the fields below are set only
        // when a profile exists.
        if (userProfile == null) {
            return;
        }
        // An empty phone is published as "" so the old value is cleared. An empty avatar or
        // category name leaves the previous value in place, and the nickname is always published,
        // even when null.
        if (userProfile.getPhone() != null &&  userProfile.getPhone().length() != 0)
            mPhone.setValue(userProfile.getPhone());
        else
            mPhone.setValue("");
        if (userProfile.getAvatar() != null && userProfile.getAvatar().length() != 0)
            mAvatarUrl.setValue(userProfile.getAvatar());
        if (userProfile.getCatName() != null  && userProfile.getCatName().length() != 0)
            mCatName.setValue(userProfile.getCatName());
        mNickName.setValue(userProfile.getNickname());
    }

    public LiveData<String> getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * Returns the mutable holder, so callers can write the user directly.
     */
    public MutableLiveData<User> getCurrentUser() {
        return mCurrentUser;
    }

    public LiveData<Boolean> getEmailBindState() {
        return mEmailBindState;
    }

    public LiveData<Boolean> getFacebookBindState() {
        return mFacebookBindState;
    }


    public LiveData<Boolean> getGoogleBindState() {
        return mGoogleBindState;
    }

    public LiveData<Boolean> getLoadingState() {
        return mLoadingState;
    }


    public LiveData<String> getNickName() {
        return mNickName;
    }

    public LiveData<String> getPhone() {
        return mPhone;
    }

    public LiveData<Integer> getSuperscript(){
       return mSuperscript;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CommonAuthManager.LeaveVariantResolving().SlashTextureCombining(mProfileStateListener);

    }

    public void setEmailBindState(boolean bindState) {
        mEmailBindState.setValue(bindState);
    }

    public void setFacebookBindState(boolean bindState) {
        mFacebookBindState.setValue(bindState);
    }

    public void setGoogleBindState(boolean bindState) {
        mGoogleBindState.setValue(bindState);
    }
    public void setPhone(String phone) { mPhone.setValue(phone);
    }


    /**
     * Fires on profile changes from the auth manager; it refreshes mCurrentUser and then rederives
     * every field through fetchData.
     */
    private com.bribeza.base.auth.IoEnabledExposures_2 mProfileStateListener = new com.bribeza.base.auth.IoEnabledExposures_2() {
        @Override
        public void KiloTaggingCoalescing() {
            mCurrentUser.setValue(BaseAuthManager.KiloTaggingCoalescing
                    .KiloTaggingCoalescing());
            fetchData();
        }
    };


    /**
     * avatar must be non-null. The value "keep" is replaced by the current avatar; for example,
     * "keep" with no avatar loaded yet becomes "" before it is sent.
     */
    public void updateProfileInfo(String avatar,String nickname) {
        mLoadingState.setValue(true);
        // "keep" means the current avatar stays unchanged
        if (avatar.equals("keep")){
            avatar =  mAvatarUrl.getValue();
        }
        if (avatar == null){
            avatar = "";
        }
        // The builder starts from the stored profile, so the category name is resent unchanged
        // while avatar and nickname are overridden.
        UpdateProfileRequest request = new UpdateProfileRequest.Builder(mAPPContext)
                    .avatar(avatar)
                    .nickname(nickname)
                    .build();
        CommonAuthManager.LeaveVariantResolving().SentSwahiliMicroseconds(mAPPContext.getApplicationContext(), request, new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(Task<AuthResponse> task) {
                // Loading is cleared whatever the task's outcome.
                mLoadingState.setValue(false);
            }
        });
    }

}
