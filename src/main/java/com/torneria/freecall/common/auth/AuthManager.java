package com.torneria.freecall.common.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.d0;
import androidx.annotation.w0;

import com.torneria.freecall.app.R;
import com.torneria.freecall.app.api.ApiClient;
import com.torneria.freecall.app.api.BaseBean;
import com.torneria.freecall.app.api.UrlBuilder;
import com.torneria.freecall.app.config.ApiConfig;
import com.torneria.freecall.app.config.FcmTokenKeys;
import com.torneria.freecall.credit2.CreditManager;
import com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThreadUtils;
import com.torneria.freecall.common.auth.bean.EditPasswordRequest;
import com.torneria.freecall.common.auth.bean.MailCodeRequest;
import com.torneria.freecall.common.auth.bean.RegisterRequest;
import com.torneria.freecall.common.auth.bean.ResetPasswordRequest;
import com.torneria.freecall.common.auth.bean.SignInMailRequest;
import com.torneria.freecall.common.auth.bean.SignInWithFacebookRequest;
import com.torneria.freecall.common.auth.bean.SignInWithGoogleRequest;
import com.torneria.freecall.common.auth.bean.SignInWithPhoneRequest;
import com.torneria.freecall.common.auth.bean.SmsCodeRequest;
import com.torneria.freecall.common.auth.model.AuthUser;
import com.torneria.freecall.common.auth.model.BindResponse;
import com.torneria.freecall.common.auth.model.FacebookBindRequest;
import com.torneria.freecall.common.auth.model.FcmTokenRequest;
import com.torneria.freecall.common.auth.model.GoogleBindRequest;
import com.torneria.freecall.common.auth.model.MailBindRequest;
import com.torneria.freecall.common.auth.model.ProfileListener;
import com.torneria.freecall.common.auth.model.ProfileUpdateRequest;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.core.http.ApiResponse;
import com.torneria.freecall.core.http.ResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide holder of the signed-in User, persisted in PreferenceCache under KEY_AUTH_USER so
 * it survives restarts. Every network method except signInAsVisitor does nothing when context is
 * null, and its callback is then never invoked.
 */
public class AuthManager {
    private static AuthManager instance = null;
    private static final String KEY_AUTH_USER = "sp_key_auth_user";
    /**
     * Holds the marker that fetchProfile writes on success; refreshProfileIfOutdated fetches again
     * whenever the stored value differs from it.
     */
    private static final String KEY_PROFILE_VERSION = "sp_key_auth_user_profile_last_update_version_code";
    private User user = null;
    /**
     * Copy-on-write lists let a listener add or remove itself inside a callback without disturbing
     * the loop in progress. Duplicates are kept, so a listener added twice is called twice.
     */
    private List<AuthStateListener> authListeners = new CopyOnWriteArrayList<>();
    private List<ProfileListener> profileListeners = new CopyOnWriteArrayList<>();

    /**
     * Replaces the current user and mirrors it into PreferenceCache, removing the entry on null.
     * Passing a user with the same uid, as updateProfile does, stores the new data without
     * notifying auth listeners.
     */
    private void updateUser(@Nullable User newUser) {
        // Null over null is a no-op: nothing is written, removed or announced, so repeated signOut
        // calls are harmless.
        if (this.user != null || newUser != null) {
            User oldUser = this.user;
            this.user = newUser;
            if (newUser == null) {
                AnonWeeklyNeighbour.remove(KEY_AUTH_USER);
            } else {
                AnonWeeklyNeighbour.LinesNotifyPerformed(KEY_AUTH_USER, newUser, true);
            }
            // Listeners are only told when the signed-in account changes
            if (oldUser == null) {
                if (this.user != null) {
                    notifyAuthListeners();
                }
            } else if (this.user == null) {
                notifyAuthListeners();
            } else if (!TextUtils.equals(oldUser.getUid(), this.user.getUid())) {
                notifyAuthListeners();
            }
        }
    }

    /**
     * Lazily creates the single instance; the constructor reads the persisted user, so the first
     * call touches PreferenceCache on the calling thread.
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

    @d0
    private void notifyAuthListeners() {
        // Runs synchronously on whatever thread called updateUser or fetchProfile, in registration
        // order.
        for (AuthStateListener listener : this.authListeners) {
            listener.onAuthChanged(this);
        }
    }

    @w0
    private static void notifyAuthListenerAsync(@NonNull final AuthStateListener authStateListener, @NonNull final AuthManager authManager) {
        // The first callback for a newly added listener is routed through MainThreadUtils so it
        // arrives on the main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authStateListener.onAuthChanged(authManager);
            }
        });
    }

    @d0
    private void notifyProfileListeners() {
        for (ProfileListener listener : this.profileListeners) {
            listener.onProfileChanged(this);
        }
    }

    @w0
    private static void notifyProfileListenerAsync(@NonNull final ProfileListener profileListener, @NonNull final AuthManager authManager) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                profileListener.onProfileChanged(authManager);
            }
        });
    }

    public void removeAuthListener(@NonNull AuthStateListener authStateListener) {
        this.authListeners.remove(authStateListener);
    }

    public void removeProfileListener(@NonNull ProfileListener profileListener) {
        this.profileListeners.remove(profileListener);
    }

    /**
     * On success the returned uid, token and SIP password become the signed-in user, recorded with
     * loginWith "phone", replacing any current account.
     */
    public void resetPasswordByMail(@NonNull Context context, String mail, String password, String code, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            resetPasswordRequest.setMailAccount(mail);
            resetPasswordRequest.setPassword(password);
            resetPasswordRequest.setSMSCode(code);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "forget/mail"), resetPasswordRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    // Invoked after updateUser, so a caller seeing success already finds the new
                    // account in getUser() and auth listeners have run. On failure stored state is
                    // untouched.
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void resetPasswordBySms(@NonNull Context context, PhoneNumber phoneNumber, String password, String code, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            // phoneNumber is dereferenced before sending, so it must be non-null even though the
            // parameter is not annotated.
            resetPasswordRequest.setPhoneNumber(phoneNumber.getFullNumber());
            resetPasswordRequest.setPassword(password);
            resetPasswordRequest.setSMSCode(code);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "forget/sms"), resetPasswordRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void requestMailCode(@NonNull Context context, String mail, String todo, ResultCallback<AuthResponse> resultCallback) {
        if (context != null) {
            MailCodeRequest mailCodeRequest = new MailCodeRequest();
            mailCodeRequest.setMailAccount(mail);
            mailCodeRequest.setTodo(todo);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "mail/code"), mailCodeRequest, resultCallback);
        }
    }

    public void requestSmsCode(@NonNull Context context, PhoneNumber phoneNumber, String todo, ResultCallback<AuthResponse> resultCallback) {
        if (context != null) {
            SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
            smsCodeRequest.setPhoneNumber(phoneNumber.getFullNumber());
            smsCodeRequest.setTodo(todo);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "sms/code"), smsCodeRequest, resultCallback);
        }
    }

    public void signInWithFacebook(@NonNull Context context, String facebookToken, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            SignInWithFacebookRequest signInWithFacebookRequest = new SignInWithFacebookRequest();
            signInWithFacebookRequest.setFtoken(facebookToken);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "login/facebook"), signInWithFacebookRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("facebook");
                        user.setUserProfile(authResponse.getProfile());
                        // A nonzero regcredit seeds the credit balance and enables rewards before
                        // updateUser runs, so auth listeners already see the credit. A missing
                        // field deserializes as 0 and skips this.
                        if (authResponse.getRegCredit() != 0L) {
                            CreditManager.getInstance().setCreditBalance(authResponse.getRegCredit());
                            CreditManager.getInstance().setRewardEnabled(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void signInWithGoogle(Context context, String googleToken, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            SignInWithGoogleRequest signInWithGoogleRequest = new SignInWithGoogleRequest();
            signInWithGoogleRequest.setGtoken(googleToken);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "login/google"), signInWithGoogleRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("google");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            CreditManager.getInstance().setCreditBalance(authResponse.getRegCredit());
                            CreditManager.getInstance().setRewardEnabled(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void signInWithMail(@NonNull Context context, String mail, String password, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            SignInMailRequest signInMailRequest = new SignInMailRequest();
            signInMailRequest.setMailAccount(mail);
            signInMailRequest.setPassword(password);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "login/mail"), signInMailRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("mail");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void signInWithPhone(@NonNull Context context, PhoneNumber phoneNumber, String password, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            SignInWithPhoneRequest signInWithPhoneRequest = new SignInWithPhoneRequest();
            signInWithPhoneRequest.setPhoneNumber(phoneNumber.getFullNumber());
            signInWithPhoneRequest.setPassword(password);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "login/pwd"), signInWithPhoneRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    /**
     * Clears the stored user; auth listeners fire only if someone was signed in. Credit and FCM
     * keys are left as they are.
     */
    public void signOut() {
        updateUser(null);
    }

    /**
     * On success, patches nickname, gender and avatar from the request into the cached profile
     * instead of refetching, persists it and notifies profile listeners. Needs a signed-in user
     * whose profile is non-null.
     */
    public void updateProfile(@NonNull Context context, ProfileUpdateRequest profileUpdateRequest, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "profile/update"), profileUpdateRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthManager.this.user.getUserProfile().setNickname(profileUpdateRequest.getNickname());
                        AuthManager.this.user.getUserProfile().setGender(profileUpdateRequest.getGender());
                        AuthManager.this.user.getUserProfile().setAvatar(profileUpdateRequest.getAvatar());
                        // The uid is the same, so this only persists; auth listeners are not told,
                        // which is why profile listeners are notified explicitly next.
                        AuthManager.this.updateUser(AuthManager.this.user);
                        AuthManager.this.notifyProfileListeners();
                    } else {
                        // Failure shows a network-error toast before the callback runs, whatever
                        // the actual cause.
                        ToastHelper.showShortToast(context, Boolean.FALSE, R.string.fragment_auth_error_network_error_str);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    /**
     * Posts an empty BaseBean; on success a new visitor account replaces any current user. context
     * goes to ApiClient.getInstance without the null check the other methods have.
     */
    public void signInAsVisitor(@NonNull Context context, ResultCallback<AuthResponse> callback) {
        BaseBean baseBean = new BaseBean();
        ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "login/visitor"), baseBean, new ResultCallback<AuthResponse>() {
            @Override
            public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                if (response.isSuccess()) {
                    AuthResponse authResponse = response.getData();
                    User user = new User();
                    user.setUid(authResponse.getUid());
                    user.setToken(authResponse.getToken());
                    user.setSipPwd(authResponse.getSipPwd());
                    user.setLoginWith("visitor");
                    user.setUserProfile(authResponse.getProfile());
                    if (authResponse.getRegCredit() != 0L) {
                        CreditManager.getInstance().setCreditBalance(authResponse.getRegCredit());
                        CreditManager.getInstance().setRewardEnabled(true);
                    }
                    AuthManager.this.updateUser(user);
                }
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });
    }

    /**
     * Registers the listener and schedules one callback with the current state, so a listener
     * never has to read state separately. removeAuthListener drops only the first matching entry.
     */
    public void addAuthListener(@NonNull AuthStateListener authStateListener) {
        this.authListeners.add(authStateListener);
        notifyAuthListenerAsync(authStateListener, this);
    }

    public void addProfileListener(@NonNull ProfileListener profileListener) {
        this.profileListeners.add(profileListener);
        notifyProfileListenerAsync(profileListener, this);
    }

    public void bindFacebook(@NonNull Context context, String facebookToken, ResultCallback<BindResponse> callback) {
        if (context != null) {
            FacebookBindRequest facebookBindRequest = new FacebookBindRequest();
            // Sends the current account's uid and token, so a user must be signed in before
            // binding.
            facebookBindRequest.setUid(this.user.getUid());
            facebookBindRequest.setToken(this.user.getToken());
            facebookBindRequest.setFtoken(facebookToken);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "bind/facebook"), facebookBindRequest, new ResultCallback<BindResponse>() {
                @Override
                public void onResult(ApiResponse<BindResponse> response) {
                    if (response.isSuccess()) {
                        // The server now holds the new binding; refetching the profile picks it up
                        // and then notifies profile and auth listeners.
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void bindGoogle(@NonNull Context context, String googleToken, ResultCallback<BindResponse> callback) {
        if (context != null) {
            GoogleBindRequest googleBindRequest = new GoogleBindRequest();
            googleBindRequest.setUid(this.user.getUid());
            googleBindRequest.setToken(this.user.getToken());
            googleBindRequest.setGtoken(googleToken);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "bind/google"), googleBindRequest, new ResultCallback<BindResponse>() {
                @Override
                public void onResult(ApiResponse<BindResponse> response) {
                    if (response.isSuccess()) {
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void bindMail(@NonNull Context context, String mail, String password, String code, ResultCallback<BindResponse> callback) {
        if (context != null) {
            MailBindRequest mailBindRequest = new MailBindRequest();
            mailBindRequest.setUid(this.user.getUid());
            mailBindRequest.setToken(this.user.getToken());
            mailBindRequest.setMailAccount(mail);
            mailBindRequest.setPassword(password);
            mailBindRequest.setCode(code);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "bind/mail"), mailBindRequest, new ResultCallback<BindResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<BindResponse> response) {
                    if (response.isSuccess()) {
                        AuthManager.this.fetchProfile(context);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void uploadFcmToken(@NonNull Context context, String fcmToken) {
        // Skipped when there is no token or nobody is signed in; nothing is recorded in that case.
        if (context != null && !TextUtils.isEmpty(fcmToken) && getUser() != null) {
            FcmTokenRequest fcmTokenRequest = new FcmTokenRequest();
            fcmTokenRequest.setFcmToken(fcmToken);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "fcm"), fcmTokenRequest, new ResultCallback<Object>() {
                @Override
                public void onResult(ApiResponse<Object> response) {
                    if (response.isSuccess()) {
                        // Marks the token as delivered and clears the pending slot so
                        // resendFcmToken stops retrying it. Failure leaves both keys unchanged.
                        AnonWeeklyNeighbour.SkinTraitsChromaticity("sp_key_fcm_" + FcmTokenKeys.SENT, fcmToken);
                        AnonWeeklyNeighbour.SkinTraitsChromaticity("sp_key_fcm_" + FcmTokenKeys.PENDING, "");
                    }
                }
            });
        }
    }

    // Uploads a stored token that differs from the last one sent
    public void resendFcmToken(@NonNull Context context) {
        String pendingKey = "sp_key_fcm_" + FcmTokenKeys.PENDING;
        String sentKey = "sp_key_fcm_" + FcmTokenKeys.SENT;
        String pendingToken = AnonWeeklyNeighbour.EulerProductPredicates(pendingKey, "");
        // An empty pending value means there is nothing to send; a pending value equal to the sent
        // token was already delivered.
        if (!TextUtils.isEmpty(pendingToken) && !pendingToken.equals(AnonWeeklyNeighbour.EulerProductPredicates(sentKey, ""))) {
            uploadFcmToken(context, pendingToken);
        }
    }

    public void refreshProfileIfOutdated(@NonNull Context context) {
        // Any value other than the one fetchProfile stores triggers a fetch, including the default
        // 0 when the key was never written.
        if (10539 != AnonWeeklyNeighbour.AnonWeeklyNeighbour(KEY_PROFILE_VERSION, 0)) {
            fetchProfile(context);
        }
    }

    public void registerByMail(@NonNull Context context, String mail, String password, String code, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setMailAccount(mail);
            registerRequest.setPassword(password);
            registerRequest.setSMSCode(code);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "register/mail"), registerRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("mail");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            CreditManager.getInstance().setCreditBalance(authResponse.getRegCredit());
                            CreditManager.getInstance().setRewardEnabled(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void registerByPhone(@NonNull Context context, PhoneNumber phoneNumber, String password, String code, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setPhoneNumber(phoneNumber.getFullNumber());
            registerRequest.setPassword(password);
            registerRequest.setSMSCode(code);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "register"), registerRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(@NonNull ApiResponse<AuthResponse> response) {
                    if (response.isSuccess()) {
                        AuthResponse authResponse = response.getData();
                        User user = new User();
                        user.setUid(authResponse.getUid());
                        user.setToken(authResponse.getToken());
                        user.setSipPwd(authResponse.getSipPwd());
                        user.setLoginWith("phone");
                        user.setUserProfile(authResponse.getProfile());
                        if (authResponse.getRegCredit() != 0L) {
                            CreditManager.getInstance().setCreditBalance(authResponse.getRegCredit());
                            CreditManager.getInstance().setRewardEnabled(true);
                        }
                        AuthManager.this.updateUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    /**
     * With no user, getProfile supplies an empty AuthUser, so the answer then comes from an empty
     * profile.
     */
    public boolean isProfileIncomplete() {
        if (getProfile() == null) {
            return true;
        }
        return getProfile().isIncomplete();
    }

    /**
     * Changes the password given the current one; the result is only passed on and the stored user
     * is not touched. The request carries no uid or token.
     */
    public void resetPassword(@NonNull Context context, String forwardPassowrd, String password, ResultCallback<AuthResponse> callback) {
        if (context != null) {
            EditPasswordRequest editPwdRequest = new EditPasswordRequest();
            editPwdRequest.setForwardPassword(forwardPassowrd);
            editPwdRequest.setNewPassword(password);
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "pwd/reset"), editPwdRequest, new ResultCallback<AuthResponse>() {
                @Override
                public void onResult(ApiResponse<AuthResponse> response) {
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }
            });
        }
    }

    public void fetchProfile(@NonNull Context context) {
        // Needs a signed-in user; otherwise nothing is sent.
        if (!(this.user == null || context == null)) {
            BaseBean baseBean = new BaseBean();
            baseBean.setUid(this.user.getUid());
            baseBean.setToken(this.user.getToken());
            ApiClient.getInstance(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "profile"), baseBean, new ResultCallback<AuthUser>() {
                @Override
                public void onResult(ApiResponse<AuthUser> response) {
                    // The user may have signed out while the request was in flight; the result is
                    // then dropped rather than reviving a cleared account.
                    if (AuthManager.this.user == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        // Recording the marker stops refreshProfileIfOutdated from fetching again
                        // until the stored value changes.
                        AnonWeeklyNeighbour.SkinTraitsChromaticity(AuthManager.KEY_PROFILE_VERSION, 10539);
                        AuthManager.this.user.setUserProfile(response.getData());
                        // Written directly rather than through updateUser, which stays silent for
                        // an unchanged uid; both listener sets are notified explicitly instead.
                        AnonWeeklyNeighbour.LinesNotifyPerformed(AuthManager.KEY_AUTH_USER, AuthManager.this.user, true);
                        AuthManager.this.notifyProfileListeners();
                        AuthManager.this.notifyAuthListeners();
                    }
                }
            });
        }
    }

    @Nullable
    public User getUser() {
        return this.user;
    }

    /**
     * Never null: with no user or no profile, a fresh empty AuthUser is returned, and changes made
     * to it are not kept.
     */
    @NonNull
    public AuthUser getProfile() {
        User currentUser = this.user;
        return (currentUser == null || currentUser.getUserProfile() == null) ? new AuthUser() : this.user.getUserProfile();
    }

    /**
     * True when the stored profile has a non-empty phone number.
     */
    public boolean hasPhoneNumber() {
        return getProfile() == null || !TextUtils.isEmpty(getProfile().getPhoneNumber());
    }

    /**
     * True when the profile has a phone number, the login method contains "phone", or the profile
     * reports a phone binding, checked in that order.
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
     * Restores the persisted user, or null when none is stored; no listeners exist yet, so none
     * are notified.
     */
    private AuthManager() {
        this.user = AnonWeeklyNeighbour.NibMinderDecoration(KEY_AUTH_USER, null, User.class);
    }
}
