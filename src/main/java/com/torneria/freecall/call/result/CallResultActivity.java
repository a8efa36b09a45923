/*
 * Builds the post-call result screen from the callee and calling info passed in the launching
 * intent. onCreate reads those extras, records a call-time flag and inflates the layout. It then
 * fills separate containers with result fragments, and CallResultChecker decides which of them
 * appear. A CreditViewModel observer later receives the remaining credit and either inserts a
 * low-credit fragment or loads a native ad into fl_native_container. Every fragment transaction
 * replaces what its container already holds, so repeated calls swap fragments instead of stacking
 * them.
 */
package com.torneria.freecall.call.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.call.CallingInfo;
import com.torneria.freecall.call.result.fragment.ResultCreditFragment;
import com.torneria.freecall.call.result.fragment.ResultInviteFragment;
import com.torneria.freecall.call.result.fragment.ResultLikeFragment;
import com.torneria.freecall.call.result.fragment.ResultMessageFragment;
import com.torneria.freecall.call.result.fragment.ResultPurchaseFragment;
import com.torneria.freecall.call.result.fragment.ResultShareFragment;
import com.torneria.freecall.common.ad.helper.AdCallHelper;
import com.torneria.freecall.common.ad.helper.AdNativeHelper;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.home.HomeNavigator;
import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.blankj.utilcode.util.SPUtils;

public class CallResultActivity extends ToolbarCommonActivity {
    /**
     * Both fields stay null when the launching intent has no extras. The checker methods used here
     * treat null as not reaching any threshold, and isCreditLow returns false for a null callee,
     * so the invite, like and credit fragments are then skipped.
     */
    private Callee callee;
    private CallingInfo callingInfo;

    /**
     * Runs for each credit value the CreditViewModel publishes. When isCreditLow reports a low
     * balance, the credit fragment is shown; otherwise a native ad is loaded into
     * fl_native_container with a listener whose callbacks do nothing.
     */
    private void handleRemainCredit(long remainCredit) {
        if (CallResultChecker.isCreditLow(callee, remainCredit)) {
            showCreditFragment(remainCredit);
        } else {
            AdNativeHelper.NativeAdListener listener = new AdNativeHelper.NativeAdListener() {
                @Override
                public void onShow() {
                }

                @Override public void onClick() {}
            };
            AdNativeHelper.showNativeAd(getApplicationContext(), (ViewGroup) findViewById(R.id.fl_native_container), listener);
        }
    }

    private void showInviteFragment() {
        // The invite appears only when the call duration reaches callCountThreshold (10) and the
        // current user's profile has isVisibleRewardInvite set.
        if (!CallResultChecker.shouldShowInvite(callingInfo, this)) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.invite_call_result_layout, new ResultInviteFragment());
        // commit() throws IllegalStateException once the activity state has been saved. The
        // throwable is only printed, so the screen keeps running without this fragment.
        try {
            transaction.commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showLikeFragment() {
        // Needs no stored rate-feedback flag and a duration of at least minCallCount (5); for
        // example, a duration of 4 shows nothing.
        if (!CallResultChecker.shouldShowRateFeedback(callingInfo)) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.like_call_result_layout, new ResultLikeFragment());
        try {
            transaction.commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Unlike the other panels, the purchase fragment has no condition and is added on every result
     * screen.
     */
    private void showPurchaseFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.purchase_call_result_layout, new ResultPurchaseFragment());
        try {
            transaction.commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showShareFragment() {
        // Share needs a duration of at least 5 and a profile without the reward-invite flag, which
        // is the opposite profile test from the invite.
        if (!CallResultChecker.shouldShowShare(callingInfo, this)) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.share_call_result_layout, new ResultShareFragment());
        try {
            transaction.commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Nothing happens unless SlabInsertsYesterday allows ads. With an ad ready, it is shown under
     * the scene "ad_scenes_call" and the like fragment is then offered. With no ad ready, a
     * duration of 12 opens the stars dialog, while a duration of 7 opens nothing.
     */
    private void showAdOrLikeFragment() {
        if (!SlabInsertsYesterday.getInstance().shouldShowAd()) return;
        if (AdCallHelper.isAdReady(getApplicationContext())) {
            AdCallHelper.showAdWithScene(this, "ad_scenes_call");
            showLikeFragment();
        } else if (callingInfo != null && callingInfo.duration >= CallResultChecker.callCountThreshold) {
            HomeNavigator.showStarsDialog(getSupportFragmentManager());
        }
    }

    private void preloadAds() {
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().GainTablesViolation(getApplicationContext());
    }

    private void initObserver() {
        // The ViewModel is scoped to this activity, and observe(this, ...) delivers values only
        // while the activity is started, detaching on destroy.
        ViewModelProviders.of(this).get(CreditViewModel.class)
                .getCreditInfoLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long integer) {
                handleRemainCredit(integer);
            }
        });
    }

    private void showMessageFragment() {
        // Skips the transaction once the activity is finishing.
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        // The fragment gets the same two parcelables under the same keys this activity read from
        // its intent.
        bundle.putParcelable("extra_name_for_callee", callee);
        bundle.putParcelable("extra_name_for_calling_info", callingInfo);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment f = new ResultMessageFragment();
        f.setArguments(bundle);
        transaction.replace(R.id.message_call_result_layout, f);
        transaction.commit();
    }

    /**
     * Each panel goes into its own container, so the order only decides which transactions are
     * queued first.
     */
    private void showResultFragments() {
        showAdOrLikeFragment();
        showMessageFragment();
        showInviteFragment();
        showPurchaseFragment();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) return;
        callee = intent.getExtras().getParcelable("extra_name_for_callee");
        callingInfo = intent.getExtras().getParcelable("extra_name_for_calling_info");
    }

    private void saveCallTimeFlag() {
        // A duration of 1 or more sets CALL_TIME_KEY to true; a zero duration or missing info
        // leaves the stored value as it was.
        if (callingInfo != null && callingInfo.duration >= 1) {
            SPUtils.getInstance().put(CallResultKeys.CALL_TIME_KEY, true);
        }
    }

    /**
     * Passes the remaining credit and the callee to ResultCreditFragment. Each new low value
     * replaces the previous credit fragment.
     */
    private void showCreditFragment(long remainCredit) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ResultCreditFragment();
        transaction.replace(R.id.credit_call_result_layout, fragment);
        try {
            Bundle bundle = new Bundle();
            // The arguments are attached before commit() is called on the transaction.
            bundle.putLong("extra_name_for_calling_remain_credit", remainCredit);
            bundle.putParcelable("extra_name_for_callee", callee);
            fragment.setArguments(bundle);
            transaction.commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        // readIntentExtras must run before saveCallTimeFlag and showResultFragments, which read
        // callingInfo. setContentView must come before the fragments and the observer, whose
        // containers live in activity_call_result.
        readIntentExtras();
        saveCallTimeFlag();
        setContentView(R.layout.activity_call_result);
        setToolbarTitle(getString(R.string.activity_call_result_title));
        showResultFragments();
        initObserver();
        preloadAds();
    }
}
