/*
 * Keeps the app's signed-in account and sends its auth requests to the endpoints under
 * ApiConstants.HOST: sign-in, registration, password reset, verification codes, account binding,
 * profile fetch and update, and push token upload. Each network method builds a request bean and
 * posts it through RequestManager.PickSpecialBaselines().ChewaSymbolsDependency with the expected
 * response class. The sign-in, register and mail/SMS reset callbacks turn a successful
 * AuthResponse into a User and pass it to updateUser before the caller's callback runs. The
 * current user is not a field here: getUser reads it through BaseAuthManager each time. Auth
 * listeners hear when the signed-in uid appears, disappears or changes and after a profile fetch;
 * profile listeners hear after a profile update or fetch.
 */
package com.torneria.freecall.common.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.common.R;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.DestGatherRecovery.TokenKeys;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.auth.bean.EditPasswordRequest;
import com.torneria.freecall.common.auth.bean.MailCodeRequest;
import com.torneria.freecall.common.auth.bean.RegisterRequest;
import com.torneria.freecall.common.auth.bean.ResetPasswordRequest;
import com.torneria.freecall.common.auth.bean.SignInMailRequest;
import com.torneria.freecall.common.auth.bean.SignInWithPhoneRequest;
import com.torneria.freecall.common.auth.bean.SmsCodeRequest;
import com.torneria.freecall.common.auth.profile.BindFacebookRequest;
import com.torneria.freecall.common.auth.profile.BindFcmTokenRequest;
import com.torneria.freecall.common.auth.profile.BindGoogleRequest;
import com.torneria.freecall.common.auth.profile.NicknameResponse;
import com.torneria.freecall.common.auth.model.MailBindRequest;
import com.torneria.freecall.common.auth.model.ProfileListener;
import com.torneria.freecall.common.auth.profile.UpdateProfileRequest;
import com.torneria.freecall.common.ui.widget.ToastHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton: the constructor is private, so the only instance comes from getInstance.
 */
public class AuthManager {
    private static AuthManager instance = null;
    /**
     * fetchProfile writes the whole User under this key itself with StorageFacade.putValue,
     * instead of going through updateUser.
     */
    private static final String KEY_AUTH_USER = "sp_key_auth_user";
    /**
     * A successful fetchProfile writes the marker 10539 here. refreshProfileIfOutdated fetches
     * again whenever the stored int differs, including the default 0 when nothing has been stored
     * yet.
     */
    private static final String KEY_PROFILE_VERSION = "sp_key_auth_user_profile_last_update_version_code";
    /**
     * Copy-on-write lists let the notify loops iterate over a snapshot, so a listener may add or
     * remove listeners inside its own callback without a ConcurrentModificationException.
     * Duplicates are allowed, so a listener added twice is called twice.
     */
    private List<AuthStateListener> authListeners = new CopyOnWriteArrayList<>();
    private List<ProfileListener> profileListeners = new CopyOnWriteArrayList<>();

    /**
     * Replaces the current user through the one auth manager, which stores it (and removes it on null).
     * Passing a user with the same uid, as updateProfile does, stores the new data without
     * notifying auth listeners.
     */
    private void updateUser(@Nullable User newUser) {
        // When both the old and the new user are null, nothing is stored and nothing is notified,
        // so calling signOut twice in a row is quiet.
        if (getUser() != null || newUser != null) {
            // The old user is read before the store call, because every check below compares it
            // with what getUser returns after the store.
            User oldUser = getUser();
            // Stored and held by the one auth manager (BaseAuthManager), under KEY_AUTH_USER.
            CommonAuthManager.LeaveVariantResolving().YardsWrittenOverhang(newUser);
            // Listeners are only told when the signed-in account changes
            if (oldUser == null) {
                // Covers signing in from the signed-out state; listeners are told only if getUser
                // now actually returns a user.
                if (getUser() != null) {
                    notifyAuthListeners();
                }
            } else if (getUser() == null) {
                // Covers signing out: a user was present and getUser now returns null.
                notifyAuthListeners();
            } else if (!TextUtils.equals(oldUser.getUid(), getUser().getUid())) {
                // Covers switching accounts. For example, uid "a" to uid "b" notifies, while "a"
                // to "a" (as in updateProfile) does not. TextUtils.equals treats two null uids as
                // equal.
                notifyAuthListeners();
            }
        }
    }

    /**
     * Creates the instance lazily. A static synchronized method locks on AuthManager.class, the
     * same monitor as the inner block, so even concurrent first calls create exactly one instance.
     */
    public static synchronized AuthManager getInstance() {
        AuthManager authManager;
        synchronized (AuthManager.class) {
            if (instance == null) {
                instance = new AuthManager();
            }
            authManager = instance;
        }
        return authManager;
    }

    /**
     * Calls every listener in turn on the calling thread, unlike the single-listener variants
     * below, which post to the main thread.
     */
    private void notifyAuthListeners() {
        for (AuthStateListener listener : this.authListeners) {
            listener.onAuthChanged(this);
        }
    }

    /**
     * Used only when a listener is added, to give it the current state once. The call goes through
     * ThreadUtils.runOnMainThread instead of being made inline.
     */
    private static void notifyAuthListenerAsync(@NonNull final AuthStateListener authStateListener, @NonNull final AuthManager authManager) {
        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                authStateListener.onAuthChanged(authManager);
            }
        });
    }

    /**
     * Calls every profile listener on the calling thread, in the order they were added.
     */
    private void notifyProfileListeners() {
        for (ProfileListener listener : this.profileListeners) {
            listener.onProfileChanged(this);
        }
    }

    /**
     * Gives a newly added profile listener its first call through ThreadUtils.runOnMainThread.
     */
    private static void notifyProfileListenerAsync(@NonNull final ProfileListener profileListener, @NonNull final AuthManager authManager) {
        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                profileListener.onProfileChanged(authManager);
            }
        });
    }

    /**
     * Removes one occurrence of the listener. Removing a listener that was never added does
     * nothing.
     */
    public void removeAuthListener(@NonNull AuthStateListener authStateListener) {
        this.authListeners.remove(authStateListener);
    }

    public void removeProfileListener(@NonNull ProfileListener profileListener) {
        this.profileListeners.remove(profileListener);
    }

    /**
     * On success the returned uid, token and SIP password become the signed-in user, recorded with
     * loginWith "mail", replacing any current account.
     */
    public void resetPasswordByMail(@NonNull Context context, String mail, String password, String code, TaskCallback<AuthResponse> callback) {
        // If context is null, no request is sent and callback is never called. The other request
        // methods that check context behave the same way.
        if (context != null) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            resetPasswordRequest.setMailAccount(mail);
            resetPasswordRequest.setPassword(password);
            // The verification code is put in the SMS code field, even on this mail path.
            resetPasswordRequest.setSMSCode(code);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "forget/mail"), resetPasswordRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    // On failure the stored user is left as it was, and the callback still
                    // receives the failed task.
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("mail");
                        user.setUserProfile(authResponse.getProfile());
                        // The user is stored before the caller's callback runs, so the callback
                        // already sees the new account through getUser.
                        AuthManager.this.updateUser(user);
                    }
                    // callback may be null; the user change above happens either way.
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Same flow as resetPasswordByMail, but posts to forget/sms keyed by the full phone number and
     * records loginWith "phone". phoneNumber must be non-null, because getFullNumber is called on
     * it before anything else.
     */
    public void resetPasswordBySms(@NonNull Context context, PhoneNumber phoneNumber, String password, String code, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            resetPasswordRequest.setPhoneNumber(phoneNumber.getFullNumber());
            resetPasswordRequest.setPassword(password);
            resetPasswordRequest.setSMSCode(code);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "forget/sms"), resetPasswordRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    public void requestMailCode(@NonNull Context context, String mail, String todo, TaskCallback<AuthResponse> resultCallback) {
        if (context != null) {
            MailCodeRequest mailCodeRequest = new MailCodeRequest();
            mailCodeRequest.setMailAccount(mail);
            mailCodeRequest.setTodo(todo);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "mail/code"), mailCodeRequest, AuthResponse.class, resultCallback);
        }
    }

    /**
     * Same as requestMailCode, but posts the full phone number to sms/code. phoneNumber must be
     * non-null.
     */
    public void requestSmsCode(@NonNull Context context, PhoneNumber phoneNumber, String todo, TaskCallback<AuthResponse> resultCallback) {
        if (context != null) {
            SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
            smsCodeRequest.setPhoneNumber(phoneNumber.getFullNumber());
            smsCodeRequest.setTodo(todo);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "sms/code"), smsCodeRequest, AuthResponse.class, resultCallback);
        }
    }

    /**
     * The Facebook token is sent in a BindFacebookRequest without a uid or token. That is what
     * separates this sign-in from bindFacebook, which fills both from the current user.
     */
    public void signInWithFacebook(@NonNull Context context, String facebookToken, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            BindFacebookRequest signInWithFacebookRequest = new BindFacebookRequest();
            signInWithFacebookRequest.setFtoken(facebookToken);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/facebook"), signInWithFacebookRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("facebook");
                        user.setUserProfile(authResponse.getProfile());
                        // A regCredit that is not 0 (it stays 0 when the JSON has no regcredit) is
                        // passed to IoEnabledExposures_2's DaysWebsiteIdempotent, followed by
                        // RomanAnchorsProminent(true). Both calls happen before the user is
                        // stored; a value of 0 skips them.
                        if (authResponse.getRegCredit() != 0L) {
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(authResponse.getRegCredit());
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    public void signInWithGoogle(Context context, String googleToken, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            BindGoogleRequest signInWithGoogleRequest = new BindGoogleRequest();
            signInWithGoogleRequest.setGtoken(googleToken);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/google"), signInWithGoogleRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("google");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(authResponse.getRegCredit());
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Unlike the social sign-ins and both register methods, this path ignores regCredit.
     */
    public void signInWithMail(@NonNull Context context, String mail, String password, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            SignInMailRequest signInMailRequest = new SignInMailRequest();
            signInMailRequest.setMailAccount(mail);
            signInMailRequest.setPassword(password);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/mail"), signInMailRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("mail");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Password sign-in by phone against login/pwd. phoneNumber must be non-null.
     */
    public void signInWithPhone(@NonNull Context context, PhoneNumber phoneNumber, String password, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            SignInWithPhoneRequest signInWithPhoneRequest = new SignInWithPhoneRequest();
            signInWithPhoneRequest.setPhoneNumber(phoneNumber.getFullNumber());
            signInWithPhoneRequest.setPassword(password);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/pwd"), signInWithPhoneRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Local only: no request is sent. Auth listeners are told only if a user was signed in.
     */
    public void signOut() {
        updateUser(null);
    }

    /**
     * On success, patches nickname, cat name and avatar from the request into the cached profile
     * instead of refetching, persists it and notifies profile listeners. Needs a signed-in user
     * whose profile is non-null.
     */
    public void updateProfile(@NonNull Context context, UpdateProfileRequest profileUpdateRequest, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "profile/update"), profileUpdateRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        // The profile object held by the current user is edited in place, so
                        // getUser and getProfile return the new values at once. If there is no
                        // user or no profile, nothing is stored or notified, but the callback
                        // still runs.
                        if (AuthManager.this.getUser() != null && AuthManager.this.getUser().getUserProfile() != null) {
                            AuthManager.this.getUser().getUserProfile().setNickname(profileUpdateRequest.getNickname());
                            AuthManager.this.getUser().getUserProfile().setCatName(profileUpdateRequest.getCatName());
                            AuthManager.this.getUser().getUserProfile().setAvatar(profileUpdateRequest.getAvatar());
                            // Re-storing the same user keeps its uid, so updateUser sends no auth
                            // notification; that is why profile listeners are called explicitly
                            // next.
                            AuthManager.this.updateUser(AuthManager.this.getUser());
                            AuthManager.this.notifyProfileListeners();
                        }
                    } else {
                        // A failed update shows a short network-error toast on context before the
                        // callback gets the failed task.
                        ToastHelper.showShortToast(context, Boolean.FALSE, R.string.fragment_auth_error_network_error_str);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Posts an empty BaseBean; on success a new visitor account replaces any current user. context
     * goes to the request without the null check the other methods have.
     */
    public void signInAsVisitor(@NonNull Context context, TaskCallback<AuthResponse> callback) {
        // No uid or token is set, since no account exists yet. The response then creates one under
        // loginWith "visitor".
        BaseRequest baseBean = new BaseRequest();
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor"), baseBean, AuthResponse.class, new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> response) {
                if (response.isSuccessful()) {
                    AuthResponse authResponse = response.getResult();
                    User user = new User();
                    user.setUid(authResponse.getUid());
                    user.setToken(authResponse.getToken());
                    user.setSipPwd(authResponse.getSipPwd());
                    user.setLoginWith("visitor");
                    user.setUserProfile(authResponse.getProfile());
                    if (authResponse.getRegCredit() != 0L) {
                        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(authResponse.getRegCredit());
                        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                    }
                    AuthManager.this.updateUser(user);
                }
                if (callback != null) {
                    callback.onTask(response);
                }
            }
        });
    }

    /**
     * After registering the listener, this hands it the current state through the main thread, so
     * the listener needs no separate first read. Adding the same listener twice makes it receive
     * calls twice.
     */
    public void addAuthListener(@NonNull AuthStateListener authStateListener) {
        this.authListeners.add(authStateListener);
        notifyAuthListenerAsync(authStateListener, this);
    }

    /**
     * Same as addAuthListener, for profile listeners.
     */
    public void addProfileListener(@NonNull ProfileListener profileListener) {
        this.profileListeners.add(profileListener);
        notifyProfileListenerAsync(profileListener, this);
    }

    public void bindFacebook(@NonNull Context context, String facebookToken, TaskCallback<NicknameResponse> callback) {
        if (context != null) {
            BindFacebookRequest facebookBindRequest = new BindFacebookRequest();
            // Requires a signed-in user: with none, getUser().getUid() throws NullPointerException
            // before any request is sent.
            facebookBindRequest.setUid(getUser().getUid());
            facebookBindRequest.setToken(getUser().getToken());
            facebookBindRequest.setFtoken(facebookToken);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "bind/facebook"), facebookBindRequest, NicknameResponse.class, new TaskCallback<NicknameResponse>() {
                @Override
                public void onTask(Task<NicknameResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful bind changes the profile on the server, so it is reloaded
                        // with fetchProfile instead of being patched here. The caller's callback
                        // runs without waiting for that fetch.
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Same as bindFacebook, against bind/google with the Google token. A signed-in user is
     * required.
     */
    public void bindGoogle(@NonNull Context context, String googleToken, TaskCallback<NicknameResponse> callback) {
        if (context != null) {
            BindGoogleRequest googleBindRequest = new BindGoogleRequest();
            googleBindRequest.setUid(getUser().getUid());
            googleBindRequest.setToken(getUser().getToken());
            googleBindRequest.setGtoken(googleToken);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "bind/google"), googleBindRequest, NicknameResponse.class, new TaskCallback<NicknameResponse>() {
                @Override
                public void onTask(Task<NicknameResponse> response) {
                    if (response.isSuccessful()) {
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Binds a mail with its password and code to the current account, then refetches the profile
     * on success. A signed-in user is required.
     */
    public void bindMail(@NonNull Context context, String mail, String password, String code, TaskCallback<NicknameResponse> callback) {
        if (context != null) {
            MailBindRequest mailBindRequest = new MailBindRequest();
            mailBindRequest.setUid(getUser().getUid());
            mailBindRequest.setToken(getUser().getToken());
            mailBindRequest.setMailAccount(mail);
            mailBindRequest.setPassword(password);
            mailBindRequest.setCode(code);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "bind/mail"), mailBindRequest, NicknameResponse.class, new TaskCallback<NicknameResponse>() {
                @Override
                public void onTask(@NonNull Task<NicknameResponse> response) {
                    if (response.isSuccessful()) {
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    public void uploadFcmToken(@NonNull Context context, String fcmToken) {
        // Skipped when context is null, the token is empty or no user is signed in. There is no
        // callback, and on failure nothing is written, so both stored keys keep their values.
        if (context != null && !TextUtils.isEmpty(fcmToken) && getUser() != null) {
            BindFcmTokenRequest fcmTokenRequest = new BindFcmTokenRequest();
            fcmTokenRequest.setFcmToken(fcmToken);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "fcm"), fcmTokenRequest, Object.class, new TaskCallback<Object>() {
                @Override
                public void onTask(Task<Object> response) {
                    if (response.isSuccessful()) {
                        // On success the token is recorded as the last one sent and the pending
                        // slot is cleared to "", so resendFcmToken then finds nothing to send.
                        StorageFacade.put("sp_key_fcm_" + TokenKeys.LOCAL_TOKEN_KEY, fcmToken);
                        StorageFacade.put("sp_key_fcm_" + TokenKeys.TOKEN_KEY, "");
                    }
                }
            });
        }
    }

    // Uploads a stored token that differs from the last one sent
    public void resendFcmToken(@NonNull Context context) {
        String pendingKey = "sp_key_fcm_" + TokenKeys.TOKEN_KEY;
        String sentKey = "sp_key_fcm_" + TokenKeys.LOCAL_TOKEN_KEY;
        String pendingToken = StorageFacade.getString(pendingKey, "");
        // Example: pending "t2" with sent "t1" uploads t2. Pending "t1" with sent "t1", or an
        // empty pending value, sends nothing.
        if (!TextUtils.isEmpty(pendingToken) && !pendingToken.equals(StorageFacade.getString(sentKey, ""))) {
            uploadFcmToken(context, pendingToken);
        }
    }

    public void refreshProfileIfOutdated(@NonNull Context context) {
        // Compares against the same marker fetchProfile writes. Any other stored value triggers a
        // fetch, and that fetch does nothing when signed out.
        if (10539 != StorageFacade.getInt(KEY_PROFILE_VERSION, 0)) {
            fetchProfile(context);
        }
    }

    /**
     * Posts to register/mail. On success the new account becomes the signed-in user with loginWith
     * "mail", with the same regCredit handling as the social sign-ins.
     */
    public void registerByMail(@NonNull Context context, String mail, String password, String code, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setMailAccount(mail);
            registerRequest.setPassword(password);
            registerRequest.setSMSCode(code);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "register/mail"), registerRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("mail");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(authResponse.getRegCredit());
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * Posts to register with the full phone number. phoneNumber must be non-null, and on success
     * the account is signed in with loginWith "phone".
     */
    public void registerByPhone(@NonNull Context context, PhoneNumber phoneNumber, String password, String code, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setPhoneNumber(phoneNumber.getFullNumber());
            registerRequest.setPassword(password);
            registerRequest.setSMSCode(code);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "register"), registerRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(@NonNull Task<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        AuthResponse authResponse = response.getResult();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(authResponse.getRegCredit());
                            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().RomanAnchorsProminent(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    /**
     * With no user, getProfile supplies an empty UserProfile, so the answer then comes from an empty
     * profile.
     */
    public boolean isProfileIncomplete() {
        if (getProfile() == null) {
            return true;
        }
        return getProfile().isIncomplete();
    }

    /**
     * Changes the password from forwardPassowrd to password. The result goes straight to the
     * callback, and the stored user is never touched.
     */
    public void resetPassword(@NonNull Context context, String forwardPassowrd, String password, TaskCallback<AuthResponse> callback) {
        if (context != null) {
            EditPasswordRequest editPwdRequest = new EditPasswordRequest();
            editPwdRequest.setForwardPassword(forwardPassowrd);
            editPwdRequest.setNewPassword(password);
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "pwd/reset"), editPwdRequest, AuthResponse.class, new TaskCallback<AuthResponse>() {
                @Override
                public void onTask(Task<AuthResponse> response) {
                    if (callback != null) {
                        callback.onTask(response);
                    }
                }
            });
        }
    }

    public void fetchProfile(@NonNull Context context) {
        // Does nothing when signed out or when context is null. There is no callback, so a failed
        // fetch is silent.
        if (!(getUser() == null || context == null)) {
            BaseRequest baseBean = new BaseRequest();
            baseBean.setUid(getUser().getUid());
            baseBean.setToken(getUser().getToken());
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "profile"), baseBean, UserProfile.class, new TaskCallback<UserProfile>() {
                @Override
                public void onTask(Task<UserProfile> response) {
                    // The user may have signed out while the request was in flight; the result is
                    // then dropped.
                    if (AuthManager.this.getUser() == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // Marks the profile as current for refreshProfileIfOutdated.
                        StorageFacade.put(AuthManager.KEY_PROFILE_VERSION, 10539);
                        AuthManager.this.getUser().setUserProfile(response.getResult());
                        // The user is written straight to storage instead of through updateUser,
                        // so the uid comparison there is skipped.
                        StorageFacade.putValue(AuthManager.KEY_AUTH_USER, AuthManager.this.getUser(), true);
                        AuthManager.this.notifyProfileListeners();
                        // Auth listeners are called as well, even though the account did not
                        // change, so they see the new profile.
                        AuthManager.this.notifyAuthListeners();
                    }
                }
            });
        }
    }

    @Nullable
    public User getUser() {
        // Read through BaseAuthManager on every call; returns null when signed out.
        return BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
    }

    /**
     * Never null: with no user or no profile, a fresh empty UserProfile is returned, and changes made
     * to it are not kept.
     */
    @NonNull
    public UserProfile getProfile() {
        User currentUser = getUser();
        return (currentUser == null || currentUser.getUserProfile() == null) ? new UserProfile() : getUser().getUserProfile();
    }

    /**
     * True when the account already has a password: a mail is bound (signing in with mail or
     * binding one both set it), so binding a phone may leave the password empty.
     */
    public boolean isPasswordNotRequired() {
        return !TextUtils.isEmpty(getProfile().getEmail());
    }

    /**
     * Signed out, getProfile returns an empty profile, so the result then comes from that empty
     * profile's phone.
     */
    public boolean hasPhoneNumber() {
        return getProfile() == null || !TextUtils.isEmpty(getProfile().getPhone());
    }

    /**
     * Checks run in order and the first match wins. First a stored phone number, then a loginWith
     * containing "phone" (as set by signInWithPhone, registerByPhone and resetPasswordBySms), then
     * the profile's own isPhoneBound flag.
     */
    public boolean isPhoneBound() {
        if (getProfile() == null) {
            return false;
        }
        if (hasPhoneNumber()) {
            return true;
        }
        if (getUser() != null && getUser().getLoginWith() != null && getUser().getLoginWith().contains("phone")) {
            return true;
        }
        if (getProfile().isPhoneBound()) {
            return true;
        }
        return false;
    }

    /**
     * The user itself is held by the one auth manager (CommonAuthManager over BaseAuthManager).
     */
    private AuthManager() {
    }
}
