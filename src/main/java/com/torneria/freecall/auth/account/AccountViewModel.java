/*
 * Holds the state of the account screens as LiveData and sends each sign-in, sign-up, bind,
 * password reset and code request to AuthManager or to the bind helper. Every request method first
 * checks the shared loading flag and returns at once if it is true. Otherwise it sets the flag,
 * and its callback reports the result through AuthReportUtils, writes the error code into
 * statusCode and clears the flag. A successful code request starts the 60-second
 * CodeCountDownTimer, which writes the seconds left into countdown until onCleared cancels it.
 * userInfo is filled from the Country callback set up in the constructor, or through setUserInfo.
 */
package com.torneria.freecall.auth.account;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.auth.profile.NicknameResponse;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit;
import com.torneria.freecall.common.report.biz.WelcomeReport;
import com.torneria.freecall.common.report.biz.AuthReportUtils;

public class AccountViewModel extends AndroidViewModel  {

    /**
     * Country published by the constructor's callback or by setUserInfo; it stays null until one
     * of them runs.
     */
    private MutableLiveData<Country> userInfo = new MutableLiveData<>();

    /**
     * Whole seconds left on the code timer, written only by CodeCountDownTimer.
     */
    private MutableLiveData<Integer> countdown = new MutableLiveData<>();

    /**
     * Error code of the last finished request, from response.getErrorCode(); observers decide what
     * each code means.
     */
    private MutableLiveData<Integer> statusCode = new MutableLiveData<>();

    /**
     * Written only through setPendingFlag and read through getPendingFlag; nothing in this class
     * acts on it.
     */
    private MutableLiveData<Boolean> pendingFlag = new MutableLiveData<>();

    /**
     * Null until the first request; every request guard treats null as idle.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Written only through setCodeSent and read through getCodeSent; no request method here sets
     * it.
     */
    private MutableLiveData<Boolean> codeSent = new MutableLiveData<>();

    private Context appContext;

    /**
     * Created once in the constructor and reused by every successful code request.
     */
    private CodeCountDownTimer timer;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        // 60 000 ms in total with a tick every 1 000 ms, so countdown runs from 59 down to 0.
        timer = new CodeCountDownTimer(60*1000, 1000);
        appContext = getApplication().getApplicationContext();
        // Asks for the Country asynchronously; a failed response returns early, so userInfo keeps
        // its earlier value, null at first.
        com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(getApplication().getApplicationContext())
                .ChewaSymbolsDependency(new TaskCallback<Country>() {
                    @Override
                    public void onTask(@NonNull Task<Country> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        userInfo.setValue(response.getResult());
                    }
                });
    }

    public void setStatusCode(int code) {
        statusCode.setValue(code);
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public void setPendingFlag(Boolean flag) {
        pendingFlag.setValue(flag);
    }

    public void setCodeSent(boolean flag) {
        codeSent.setValue(flag);
    }

    public void setUserInfo(Country countryInfo) {
        userInfo.setValue(countryInfo);
    }

    public void loginWithFacebook(String token) {
        // A request still in flight makes this call return without doing anything; the call is
        // dropped, not queued. A null loading value, as before the first request, counts as idle.
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        // Set before the call so that a second tap during the request hits the guard above.
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInWithFacebook(appContext.getApplicationContext(), token,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        // The first argument labels the method in the report; each request method
                        // passes its own label.
                        AuthReportUtils.reportActionResult("facebook", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        // Cleared after statusCode is set, so observers get the result code while
                        // loading is still true. The setValue calls need these callbacks to run on
                        // the main thread.
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    public void loginWithGoogle(String token) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInWithGoogle(appContext.getApplicationContext(), token,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("google", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                        // When the server rejects the token, the Google client is signed out so
                        // the Google account does not stay signed in on the device.
                        if (!response.isSuccessful()) {
                            GoogleSignInHelper.getSignInClient(appContext).signOut();
                        }
                    }
                });
    }

    public void loginWithMail(String mail, String password) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInWithMail(appContext.getApplicationContext(), mail, password,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("mail_sign_in", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    public void loginWithPhone(PhoneNumber number, String code) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInWithPhone(appContext.getApplicationContext(), number, code,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("sign_in", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Starts the shared timer; the code-request callbacks below call it after a successful
     * request.
     */
    public void startTimer() {
        timer.start();
    }

    /**
     * Passes the caller's application context to signInAsVisitor but reports through appContext.
     */
    public void loginAsVisitor(Context context) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInAsVisitor(context.getApplicationContext(), new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> response) {
                AuthReportUtils.reportActionResult("visitor", response.getErrorCode(), appContext);
                statusCode.setValue(response.getErrorCode());
                loading.setValue(Boolean.FALSE);
            }
        });
    }

    public void loginAsVisitorAndSave(Context context) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().signInAsVisitor(context, new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> response) {
                AuthReportUtils.reportActionResult("visitor", response.getErrorCode(), appContext);
                // Unlike loginAsVisitor, this also records the result code through WelcomeReport.
                WelcomeReport.reportVisitorSignInResult(appContext, response.getErrorCode());
                statusCode.setValue(response.getErrorCode());
                loading.setValue(Boolean.FALSE);
            }
        });
    }

    /**
     * The timer is cancelled so it stops writing to countdown once this ViewModel is destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        timer.cancel();
    }

    /**
     * Binds a mail account; the callback keeps the caller's context until the response arrives,
     * because it uses it for the toast.
     */
    public void bindMail(Context context, String mail, String password, String code) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().bindMail(context.getApplicationContext(), mail, password, code,
                new TaskCallback<NicknameResponse>() {
                    @Override
                    public void onTask(@NonNull Task<NicknameResponse> response) {
                        // A toast appears only on success; a failure shows up only through
                        // statusCode.
                        if (response.isSuccessful()) {
                            ToastHelper.showShortToast(context, Boolean.TRUE,
                                    context.getResources().getString(R.string.auth_toast_bind_mail_success));
                        }
                        AuthReportUtils.reportActionResult("bind", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Does not write statusCode; the caller's callback gets the whole BindCredit response before
     * loading is cleared.
     */
    public void bindPhone(Context context, PhoneNumber number, String password, String code, TaskCallback<BindCredit> callback) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().ThenCiphersStretching(context, number, password, code, new TaskCallback<BindCredit>() {
            @Override
            public void onTask(@NonNull Task<BindCredit> response) {
                AuthReportUtils.reportActionResult("bind", response.getErrorCode(), appContext);
                callback.onTask(response);
                loading.setValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Sends account and code to resetPassword and passes the response straight to the caller; it
     * makes no report and does not write statusCode.
     */
    public void checkCode(String account, String code, TaskCallback<AuthResponse> callback) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().resetPassword(appContext.getApplicationContext(), account, code, new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> response) {
                callback.onTask(response);
                loading.setValue(Boolean.FALSE);
            }
        });
    }

    public LiveData<Integer> getStatusCode() {
        return  statusCode;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getPendingFlag() {
        return pendingFlag;
    }

    public LiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    public LiveData<Country> getUserInfo() {
        return userInfo;
    }

    public LiveData<Integer> getCountdown() {
        return countdown;
    }

    /**
     * Sends the mail, password and code to registerByMail; the result is reported as
     * "mail_sign_up".
     */
    public void registerWithMail(String mail, String password, String code) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().registerByMail(appContext.getApplicationContext(), mail, password, code,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("mail_sign_up", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Parameters arrive as number, code, password and are passed to registerByPhone as number,
     * password, code.
     */
    public void registerWithPhone(PhoneNumber number, String code, String password) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().registerByPhone(appContext.getApplicationContext(), number, password, code,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("sign_up", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    public void resetPasswordWithMail(String mail, String password, String code) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().resetPasswordByMail(appContext.getApplicationContext(), mail, password, code,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("reset", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Same order swap as registerWithPhone: code and password are passed to resetPasswordBySms as
     * password, code.
     */
    public void resetPasswordWithPhone(PhoneNumber number, String code, String password) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().resetPasswordBySms(appContext.getApplicationContext(), number, password, code,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        AuthReportUtils.reportActionResult("reset", response.getErrorCode(), appContext);
                        statusCode.setValue(response.getErrorCode());
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Sends account and password to requestMailCode and makes no report; a successful response
     * starts the 60-second timer.
     */
    public void signInWithPassword(String account, String password) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().requestMailCode(appContext.getApplicationContext(), account, password,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        statusCode.setValue(response.getErrorCode());
                        if (response.isSuccessful()) {
                            startTimer();
                        }
                        loading.setValue(Boolean.FALSE);
                    }
                });

    }

    /**
     * Asks for an SMS code of the given type; only a successful response starts the timer, so a
     * failed request leaves countdown as it was.
     */
    public void signInWithPhoneCode(PhoneNumber number, String type) {
        if (loading.getValue() != null && loading.getValue()) {
            return;
        }
        loading.setValue(Boolean.TRUE);
        AuthManager.getInstance().requestSmsCode(appContext.getApplicationContext(), number, type,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> response) {
                        statusCode.setValue(response.getErrorCode());
                        if (response.isSuccessful()) {
                            startTimer();
                        }
                        loading.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * An inner, non-static class, so its callbacks can write the enclosing ViewModel's countdown
     * field.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The final tick can still show 1, so the end of the countdown is published here as 0.
            countdown.setValue(0);
        }

        @Override
        public void onTick(long l) {
            // The cast happens before the division and the division truncates, so 59 980 ms left
            // gives 59.
            int ms = (int)l /1000;
            countdown.setValue(ms);
        }
    }
}
