/*
 * Holds the state of a sign-in screen as LiveData: the selected region, a countdown, the last
 * error code, password visibility, a loading flag and a result flag. The constructor asks
 * RegionManager for a Country and publishes it only when that task succeeds. Each sign-in method
 * (Facebook, Google, visitor) follows the same path: it returns early while loading is true, sets
 * loading, calls CommonAuthManager, and in the callback reports the error code, publishes it and
 * clears loading. The inner TimeCounter feeds the countdown LiveData; startCountDown starts it and
 * onCleared cancels it.
 */
package com.torneria.freecall.auth.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.torneria.freecall.common.report.biz.WelcomeReport;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

public class AuthFragmentViewModel extends AndroidViewModel {

    /**
     * Application context, read once here, so the async callbacks below can report results without
     * holding a screen's context.
     */
    private Context mAPPContext;

    private MutableLiveData<Country> mSelectedRegionLiveData = new MutableLiveData<>();

    /**
     * Whole seconds left on the countdown, written only by TimeCounter; it ends at 0 when the
     * timer finishes.
     */
    private MutableLiveData<Integer> mTimeCountDownLiveData = new MutableLiveData<>();

    /**
     * Set on every sign-in completion with the task's error code, success or not, so observers
     * must decide from the code itself which tip to show.
     */
    private MutableLiveData<Integer> mErrorTipStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mPasswordVisibilityLiveData = new MutableLiveData<>();
    /**
     * Also serves as a re-entry guard for all sign-in methods; its initial null value counts as
     * not loading.
     */
    private MutableLiveData<Boolean> mLoadingStateLiveData = new MutableLiveData<>();
    /**
     * Only written through setResultLiveData; none of the sign-in methods here touch it.
     */
    private MutableLiveData<Boolean> mResultLiveData = new MutableLiveData<>();

    private TimeCounter timeCount;

    public AuthFragmentViewModel(@NonNull Application application) {
        super(application);
        // 60000 ms total with 1000 ms ticks gives a one-minute countdown; the timer is created
        // here but does not run until startCountDown.
        timeCount = new TimeCounter(60000, 1000);

        mAPPContext = getApplication().getApplicationContext();

        // If the task fails the region LiveData keeps its value, null until
        // setSelectedRegionLiveData is called. setValue must run on the main thread, so this
        // callback has to arrive there.
        RegionManager.NibMinderDecoration(getApplication().getApplicationContext())
                .ChewaSymbolsDependency(new TaskCallback<Country>() {
                    @Override
                    public void onTask(@NonNull Task<Country> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        Country region = task.getResult();
                        mSelectedRegionLiveData.setValue(region);
                    }
                });
    }

    public LiveData<Integer> getErrorTipStateLiveData() {
        return mErrorTipStateLiveData;
    }

    public LiveData<Boolean> getLoadingStateLiveData() {
        return mLoadingStateLiveData;
    }

    public LiveData<Boolean> getPasswordVisibilityLiveData() {
        return mPasswordVisibilityLiveData;
    }

    public LiveData<Boolean> getResultLiveData() {
        return mResultLiveData;
    }

    public LiveData<Country> getSelectedRegionLiveData() {
        return mSelectedRegionLiveData;
    }

    public LiveData<Integer> getTimeCountDownLiveData() {
        return mTimeCountDownLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer so it no longer posts ticks into a ViewModel that is gone.
        timeCount.cancel();
    }

    public void setErrorTipStateLiveData(int errorMode) {
        mErrorTipStateLiveData.setValue(errorMode);
    }

    public void setLoadingStateLiveData(boolean state) {
        mLoadingStateLiveData.setValue(state);
    }

    public void setPasswordVisibilityLiveData(Boolean showPassword) {
        mPasswordVisibilityLiveData.setValue(showPassword);
    }

    public void setResultLiveData(boolean result) {
        mResultLiveData.setValue(result);
    }

    public void setSelectedRegionLiveData(Country region) {
        mSelectedRegionLiveData.setValue(region);
    }

    public void signInWithFacebook(String facebookToken) {

        // Drops a second request while one is still running; getValue is checked for null first
        // because the flag has no value before the first sign-in.
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return; // 避免重复点击
        }
        // Set before the call so a tap during the request hits the guard above.
        mLoadingStateLiveData.setValue(true);
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().loginWithFacebook(facebookToken,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> task) {
                        // Reports first, then publishes the error code, then clears loading, so
                        // anything reacting to loading turning false can already read the code.
                        AuthReportUtils.reportActionResult("facebook", task.getErrorCode(), mAPPContext);
                        mErrorTipStateLiveData.setValue(task.getErrorCode());
                        mLoadingStateLiveData.setValue(false);
                    }
                });
    }

    public void signInWithGoogle(String idToken) {
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return; // 避免重复点击
        }
        mLoadingStateLiveData.setValue(true);
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().loginWithGoogle(mAPPContext.getApplicationContext(), idToken,
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> task) {
                        AuthReportUtils.reportActionResult("google", task.getErrorCode(), mAPPContext);
                        mErrorTipStateLiveData.setValue(task.getErrorCode());
                        mLoadingStateLiveData.setValue(false);
                        // A successful task leaves the Google account signed in locally; only
                        // failure signs it out.
                        if (!task.isSuccessful()) {
                            // 失败时，把本地的登录状态清空
                            GoogleSignInHelper.getSignInClient(mAPPContext).signOut();
                        }
                    }
                });
    }

    /**
     * Reuses the single TimeCounter built in the constructor, so each run counts from a full 60
     * seconds.
     */
    public void startCountDown() {
        timeCount.start();// 开始计时
    }

    /**
     * Same guard, report and publish flow as signInWithFacebook, but needs no token.
     */
    public void visitorSignIn(Context context) {
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        mLoadingStateLiveData.setValue(true);
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().loginWithVisitor(new TaskCallback<AuthResponse>() {
            @Override
            public void onTask(@NonNull Task<AuthResponse> task) {
                AuthReportUtils.reportActionResult("visitor", task.getErrorCode(), mAPPContext);
                mErrorTipStateLiveData.setValue(task.getErrorCode());
                mLoadingStateLiveData.setValue(false);
            }
        });
    }

    /**
     * Like visitorSignIn, but also passes the error code to WelcomeReport before it is published.
     */
    public void visitorSignInForWel(Context context) {
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        mLoadingStateLiveData.setValue(true);
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().loginWithVisitor(
                new TaskCallback<AuthResponse>() {
                    @Override
                    public void onTask(@NonNull Task<AuthResponse> task) {
                        AuthReportUtils.reportActionResult("visitor", task.getErrorCode(), mAPPContext);
                        WelcomeReport.reportVisitorSignInResult(mAPPContext, task.getErrorCode());
                        mErrorTipStateLiveData.setValue(task.getErrorCode());
                        mLoadingStateLiveData.setValue(false);
                    }
                });
    }

    /**
     * Non-static inner class, so its callbacks write straight into the owning ViewModel's
     * countdown LiveData.
     */
    public class TimeCounter extends CountDownTimer {
        TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTimeCountDownLiveData.setValue(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The long is cast to int, then divided by 1000 with integer division, so fractions
            // drop: 42750 ms shows as 42.
            mTimeCountDownLiveData.setValue((int) millisUntilFinished / 1000);
        }
    }

}
