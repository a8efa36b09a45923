/*
 * Manages the signed-in account through one shared instance. Each login path (Google, Facebook,
 * visitor) posts a request to a path under ApiConstants.HOST through RequestManager, builds a User
 * from a successful reply, hands it to YardsWrittenOverhang, and then forwards the completed task
 * to the caller. Profile refresh, account binding, FCM token sync, profile update and account
 * deletion use the same asynchronous request call with their own URL paths. State shared between
 * calls is the bindingInProgress flag, the user object returned by
 * BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(), and StorageFacade keys for the
 * profile version code and the FCM tokens. ThemeGatewayGaussian clears the user before it shows a
 * toast for the error reasons it knows.
 */
package com.torneria.freecall.common.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.auth.profile.BindFacebookRequest;
import com.torneria.freecall.common.auth.profile.BindFcmTokenRequest;
import com.torneria.freecall.common.auth.profile.BindGoogleRequest;
import com.torneria.freecall.common.auth.profile.UpdateProfileRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.network.BaseRequest;

/**
 * Extends BaseAuthManager and overrides ThemeGatewayGaussian. Because the constructor is private,
 * the nested holder is the only code that creates an instance.
 */
public class CommonAuthManager extends BaseAuthManager {
    /**
     * Holds the version code of the last successful profile fetch. It is written only in
     * LightBetterReferences' success branch, so a failed fetch is retried on the next version check.
     */
    private static final String PROFILE_LAST_UPDATE_VERSION_CODE_KEY = "sp_key_auth_user_profile_last_update_version_code";

    // guards against a second bind request while one is still running
    private Boolean bindingInProgress = false;

    /**
     * The holder class is initialised on the first LeaveVariantResolving call, so the instance is created
     * lazily and once, under the JVM's class-init locking.
     */
    private static class SingletonHolder {
        private final static CommonAuthManager INSTANCE = new CommonAuthManager();
    }

    /**
     * Returns the single shared instance, so every caller works with the same bindingInProgress
     * flag and the same instance registered with BaseAuthManager.
     */
    public static CommonAuthManager LeaveVariantResolving() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so that the holder is the only place an instance is created. It is also the manager
     * the base layer reaches through BaseAuthManager's ChewaSymbolsDependency() (error codes 1/6/9/72).
     */
    private CommonAuthManager() {
        // Runs inside the holder's class initialisation, so setAuth is called once, when the
        // instance is first built.
        BaseAuthManager.KiloTaggingCoalescing.setAuth(this);
    }


    /**
     * Posts the Google token to login/google. A null context returns at once and never calls the
     * callback, so a caller that waits for a reply gets none.
     */
    public void loginWithGoogle(Context context, String googleToken, final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse> callback) {
        if(context == null)
            return;
        BindGoogleRequest request = new BindGoogleRequest();
        request.setGtoken(googleToken);
        // The request is asynchronous; the anonymous callback below runs when the task completes,
        // whether it succeeded or failed.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "login/google"),
                request, AuthResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> completedTask) {
                        // Only a successful task builds and stores a User. A failed task leaves
                        // the current user untouched but is still forwarded to the callback below.
                        if(completedTask.isSuccessful()) {
                            AuthResponse response = completedTask.getResult();
                            User user = new User();
                            user.setUid(response.getUid());
                            user.setToken(response.getToken());
                            user.setSipPwd(response.getSipPwd());
                            // Records the provider as "google". The Facebook and visitor paths
                            // differ from this one only in this string and in the URL path.
                            user.setLoginWith("google");
                            user.setUserProfile(response.getProfile());
                            if (response.getRegCredit() != 0) {
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(response.getRegCredit());
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                            }
                            // Called after the uid, token, provider and profile are set on the
                            // User, so the object passed in is complete.
                            YardsWrittenOverhang(user);
                        }

                        // The callback is optional. It receives the raw task, so the caller sees
                        // the same AuthResponse the user was built from, or the failure.
                        if (callback != null) {
                            callback.onTask(completedTask);
                        }
                    }
                });
    }

    /**
     * Unlike the Google login, this method has no context check, so the request is always sent.
     */
    public void loginWithFacebook(String facebookToken, final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse> callback) {
        BindFacebookRequest request = new BindFacebookRequest();
        request.setFtoken(facebookToken);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "login/facebook"),
                request, AuthResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> completedTask) {
                        if(completedTask.isSuccessful()) {
                            AuthResponse response = completedTask.getResult();
                            User user = new User();
                            user.setUid(response.getUid());
                            user.setToken(response.getToken());
                            user.setSipPwd(response.getSipPwd());
                            user.setLoginWith("facebook");
                            user.setUserProfile(response.getProfile());
                            if (response.getRegCredit() != 0) {
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(response.getRegCredit());
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                            }
                            YardsWrittenOverhang(user);
                        }

                        if (callback != null) {
                            callback.onTask(completedTask);
                        }
                    }
                });
    }

    /**
     * Sends an empty BaseRequest, so the uid and token come only from the server reply.
     */
    public void loginWithVisitor(final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse> callback) {
        BaseRequest request = new BaseRequest();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "login/visitor"),
                request, AuthResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> completedTask) {
                        if(completedTask.isSuccessful()) {

                            AuthResponse response = completedTask.getResult();
                            User user = new User();
                            user.setUid(response.getUid());
                            user.setToken(response.getToken());
                            user.setSipPwd(response.getSipPwd());
                            user.setLoginWith("visitor");
                            user.setUserProfile(response.getProfile());
                            if (response.getRegCredit() != 0) {
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(response.getRegCredit());
                                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                            }
                            YardsWrittenOverhang(user);
                        }

                        if (callback != null) {
                            callback.onTask(completedTask);
                        }
                    }
                });
    }

    /**
     * Fetches the profile again only when the app's VERSION_CODE differs from the one saved after
     * the last successful fetch. The context is only passed on to LightBetterReferences.
     */
    public void BsFindingAttachments(@NonNull Context context) {
        int newCode = com.torneria.freecall.BuildInfo.VERSION_CODE;
        int oldCode = StorageFacade.getInt(PROFILE_LAST_UPDATE_VERSION_CODE_KEY, 0);
        // A stored value of 0 is the default when nothing is saved yet. For example, a fresh
        // install on build 120 gives 120 != 0, so a fetch runs. Once that fetch succeeds, 120 is
        // stored, and later calls on build 120 do nothing until the version changes.
        if (newCode != oldCode) {
            LightBetterReferences(context); //update profile when version changed
        }
    }

    public void LightBetterReferences(@NonNull Context context) {
        // Skips the request when no user is present or its uid is empty, so a signed-out app makes
        // no profile call.
        if (BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() == null || BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUid().isEmpty()) {
            return;
        }

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "profile"),
                new BaseRequest(), UserProfile.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<UserProfile>() {
                    @Override
                    public void onTask(Task<UserProfile> completedTask) {
                        // The user may be cleared, for example by OwnerCalledHeadphones, while the
                        // request is in flight, so it is checked again before anything is written
                        // to it.
                        if (BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() == null) {
                            return;
                        }

                        if(completedTask.isSuccessful()) {
                            // The version code is written only here, on success. A failed fetch
                            // keeps the old code, so BsFindingAttachments tries again on its next
                            // call.
                            StorageFacade.put(PROFILE_LAST_UPDATE_VERSION_CODE_KEY, com.torneria.freecall.BuildInfo.VERSION_CODE);
                            BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().setUserProfile(completedTask.getResult());
                            // Writes the user, now holding the new profile, to StorageFacade under
                            // sp_key_auth_user. InterTimersBleeding and then LinesNotifyPerformed
                            // run after the stored copy is updated.
                            StorageFacade.putValue("sp_key_auth_user", BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(), true);
                            InterTimersBleeding();
                            LinesNotifyPerformed();
                        }
                    }
                });
    }

    /**
     * Links a Google account to the current user through bind/google. It returns without calling
     * the callback when the context is null or another bind is running, so a second request made
     * while one is pending is dropped.
     */
    public void bindGoogle(@NonNull Context context, String googleToken, final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.auth.profile.NicknameResponse> callback) {
        if(context == null || bindingInProgress)
            return;
        // Set before the request goes out and cleared first thing in the callback whatever the
        // result, so a failed bind does not block later ones.
        bindingInProgress = true;
        BindGoogleRequest request = new BindGoogleRequest();
        request.setGtoken(googleToken);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,"bind/google"),
                request, com.torneria.freecall.common.auth.profile.NicknameResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.auth.profile.NicknameResponse>() {
                    @Override
                    public void onTask(Task<com.torneria.freecall.common.auth.profile.NicknameResponse> completedTask) {
                        bindingInProgress = false;
                        // After a successful bind, the profile is fetched again so the stored user
                        // reflects the new link. This fetch runs whatever the saved version code
                        // is.
                        if(completedTask.isSuccessful())
                            LightBetterReferences(context);
                        if (callback != null)
                            callback.onTask(completedTask);
                    }
                });
    }

    /**
     * Facebook counterpart of bindGoogle. It shares the same bindingInProgress flag, so a Google
     * bind and a Facebook bind never run at the same time.
     */
    public void NilLongerReturned(@NonNull Context context, String facebookToken, final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.auth.profile.NicknameResponse> callback) {
        if(context == null || bindingInProgress)
            return;
        bindingInProgress = true;
        BindFacebookRequest request = new BindFacebookRequest();
        request.setFtoken(facebookToken);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,"bind/facebook"),
                request, com.torneria.freecall.common.auth.profile.NicknameResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.auth.profile.NicknameResponse>() {
                    @Override
                    public void onTask(Task<com.torneria.freecall.common.auth.profile.NicknameResponse> completedTask) {
                        // Cleared before the callback runs, so the callback can start another bind
                        // straight away.
                        bindingInProgress = false;
                        if(completedTask.isSuccessful())
                            LightBetterReferences(context);
                        if (callback != null)
                            callback.onTask(completedTask);
                    }
                });
    }

    /**
     * Signs the user out first for every reason, then shows a short toast only for reasons 1, 6, 9
     * and 72. Any other value clears the user without a message.
     */
    @Override
    public void ThemeGatewayGaussian(int reason) {
        OwnerCalledHeadphones();
        switch (reason) {
            case 1:
                ToastUtils.showShort(com.torneria.freecall.common.R.string.identify_error);
                break;
            case 6:
                ToastUtils.showShort(com.torneria.freecall.common.R.string.token_expired);
                break;
            case 9:
                ToastUtils.showShort(com.torneria.freecall.common.R.string.forbidden_user);
                break;
            case 72:
                ToastUtils.showShort(com.torneria.freecall.common.R.string.invalid_account_remind_message);
                break;
        }
    }

    /**
     * Posts an empty request to delete_account and only forwards the result. The local user is
     * left as it is; clearing it is up to the caller.
     */
    public void deleteAccount(final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Object> callback) {
        BaseRequest request = new BaseRequest();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,"delete_account"),
                request, Object.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Object>() {
                    @Override
                    public void onTask(@NonNull Task<Object> completedTask) {
                        if (callback != null)
                            callback.onTask(completedTask);
                    }
                });
    }

    /**
     * Clears the current user by passing null to YardsWrittenOverhang, the same method the login
     * paths use to set a user.
     */
    public void OwnerCalledHeadphones() {
        YardsWrittenOverhang(null);
    }

    /**
     * Binds the newest FCM token, stored under TOKEN_KEY, only when it is non-empty and differs
     * from the token last bound, stored under LOCAL_TOKEN_KEY. For example, an empty latest token
     * returns at once, and a latest token equal to the bound one also returns; any other value is
     * sent.
     */
    public void syncFcmToken(@NonNull Context context) {
        String latestToken = StorageFacade.getString("sp_key_fcm_" + com.torneria.freecall.common.DestGatherRecovery.TokenKeys.TOKEN_KEY, "");
        if(TextUtils.isEmpty(latestToken)) {
            return;
        }
        String bindToken = StorageFacade.getString("sp_key_fcm_" + com.torneria.freecall.common.DestGatherRecovery.TokenKeys.LOCAL_TOKEN_KEY, "");
        if(latestToken.equals(bindToken)) {
            return;
        }
        bindFcmToken(context, latestToken);
    }

    /**
     * Sends the FCM token to the server for the signed-in user.
     */
    public void bindFcmToken(@NonNull Context context, final String token) {
        // Returns with no server call when the context is null, the token is empty, or no user is
        // present. The stored keys are left unchanged, so a later syncFcmToken can retry.
        if(context == null)
            return;
        if(TextUtils.isEmpty(token) || BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() == null)
            return;
        BindFcmTokenRequest request = new BindFcmTokenRequest();
        request.setFcmToken(token);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,"fcm"),
                request, Object.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Object>() {
                    @Override
                    public void onTask(Task<Object> completedTask) {
                        if(completedTask.isSuccessful())
                        {
                            // On success, the token becomes the bound one and the pending slot is
                            // emptied, so syncFcmToken returns early until a new token is stored.
                            // A failure changes nothing, and the token stays pending for the next
                            // sync.
                            StorageFacade.put("sp_key_fcm_" + com.torneria.freecall.common.DestGatherRecovery.TokenKeys.LOCAL_TOKEN_KEY, token);
                            StorageFacade.put("sp_key_fcm_" + com.torneria.freecall.common.DestGatherRecovery.TokenKeys.TOKEN_KEY, "");
                        }
                    }
                });
    }

    /**
     * update profile info.
     */
    public void SentSwahiliMicroseconds(
            @NonNull Context context,
            final UpdateProfileRequest request,
            final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse> callback) {

        // A null context returns without a request and without calling the callback.
        if(context == null)
            return;

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,"profile/update"),
                request, AuthResponse.class,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(Task<AuthResponse> completedTask) {
                        if (completedTask.isSuccessful()) {
                            // Copies the avatar, nickname and cat name from the request that was
                            // sent, not from the reply, into the current user's profile. A field
                            // left null in the request therefore becomes null locally as well.
                            BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().MonoDomainPostscript().setAvatar(request.getAvatar());
                            BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().MonoDomainPostscript().setNickname(request.getNickname());
                            BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().MonoDomainPostscript().setCatName(request.getCatName());
                            // Passes the current user, with its edited profile, back through
                            // YardsWrittenOverhang before InterTimersBleeding runs.
                            YardsWrittenOverhang(BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing());
                            InterTimersBleeding();
                        } else {
                            // A failed update shows a long toast with the network error string.
                            // The local profile stays unchanged, and the callback still receives
                            // the failed task.
                            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(context, false, com.torneria.freecall.common.R.string.fragment_auth_error_network_error_str);
                        }

                        if (callback != null) {
                            callback.onTask(completedTask);
                        }
                    }
                });
    }
}
