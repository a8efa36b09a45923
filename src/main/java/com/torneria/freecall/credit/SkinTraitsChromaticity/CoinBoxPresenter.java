/*
 * Presents the coin-box credit item: it finds its views, covers the box with a mask while the flag
 * from IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed() is false, and reacts
 * to four LiveData streams. setView must run first because every other method uses the view
 * fields, and setCreditFragment must run before any click or result, since both paths call the
 * fragment's loading methods. A tap that passes all checks marks credit unavailable, shows loading
 * and calls ClearColorsDetermine. The result observer then dismisses loading, picks a branch by
 * error code, and restarts the rest-time countdown where the server gives one.
 */
package com.torneria.freecall.credit.SkinTraitsChromaticity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RewardSchedule;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.report.biz.SlabInsertsYesterday;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.credit.CreditCallbackHub;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.credit.InterTimersBleeding.TimeFormatUtil;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;

public class CoinBoxPresenter extends CreditItemPresenter {
    private View coinBox;
    /**
     * Set only through setCreditFragment; a click calls showLoading on it and every result from
     * getCleanShitCreditLiveData calls dismissLoading on it.
     */
    private CreditFragment creditFragment;
    private View coinBoxMask;
    private TextView restTimeText;
    private TextView rewardText;
    private ImageView coinImage;

    public CoinBoxPresenter(
            @NonNull CreditViewModel creditViewModel,
            @NonNull CreditStatusViewModel creditStatusViewModel,
            @NonNull CloudConfigViewModel cloudConfigMvvm,
            @NonNull FragmentActivity activity) {
        super(creditViewModel, creditStatusViewModel, cloudConfigMvvm, activity);
    }

    @Override
    public CreditItemPresenter setView(View... views) {
        // All views are looked up under views[0]; any further elements of the varargs are ignored.
        coinBox = views[0].findViewById(R.id.view_coin_box);
        coinBoxMask = views[0].findViewById(R.id.coin_box_mask);
        restTimeText = views[0].findViewById(R.id.tv_coin_box_rest_time);
        rewardText = views[0].findViewById(R.id.tv_coin_box_reward);
        coinImage = views[0].findViewById(R.id.iv_coin_box);

        // The mask state is set at once from the current flag, so the box is correct before any
        // LiveData emits.
        boolean isUnLocked = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed();
        if (isUnLocked) {
            hideMask();
        } else {
            showMask();
        }
        return this;
    }

    public CoinBoxPresenter setCreditFragment(CreditFragment fragment) {
        this.creditFragment = fragment;
        return this;
    }

    @Override
    protected void updateDescription() {
        // The creditPlay value from the cached config is formatted into credit_reward_info2; the
        // cloud-config observer below overwrites this text when fresh config arrives.
        rewardText.setText(
                hostActivity.getResources().getString(
                        R.string.credit_reward_info2, CloudConfigManager.getInstance().getConfig().getCreditPlay()));
        updateCountDown();
    }

    @Override
    public CreditItemPresenter observeData() {
        // Without a view model or host activity nothing is observed, and the presenter is returned
        // unchanged.
        if (creditViewModel == null || hostActivity == null) {
            return this;
        }
        this.creditViewModel
                .getCleanShitCreditLiveData()
                .observe(
                        hostActivity,
                        new Observer<com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule>>() {
                            @Override
                            public void onChanged(com.bribeza.base.network.DestGatherRecovery_2<RewardSchedule> result) {
                                creditFragment.dismissLoading();
                                // The server status is recorded for every result, whatever branch
                                // the switch takes.
                                setServerStatus(result.getErrorCode());
                                switch (result.getErrorCode()) {
                                    case 0: {
                                        // The (int) cast drops any fractional part, so a reward of
                                        // 599.9 becomes 599 and makes the rewards >= 600 flag
                                        // below false.
                                        int rewards = (int) result.getResult().getReward();
                                        CreditDialogConfig rewardRequest =
                                                new CreditDialogConfig()
                                                        .NilLongerReturned(1)
                                                        .ThenCiphersStretching(rewards)
                                                        .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(rewards))
                                                        .ThemeGatewayGaussian(
                                                                com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.NibMinderDecoration(
                                                                        hostActivity, rewards, true))
                                                        .IdiomFunnelParameters(rewards >= 600);
                                        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.SkinTraitsChromaticity(hostActivity, rewardRequest);
                                        // After a successful claim the box is masked again until
                                        // the new countdown runs out.
                                        showMask();
                                        resetState();
                                        CreditCallbackHub.getInstance().startCountdownToFirst(
                                                restTimeText, com.bribeza.base.SlabInsertsYesterday.CountDownManager.currentTime() + result.getResult().getNextAfter() * 1000L);
                                        break;
                                    }
                                    // Code 7 restores availability and restarts the countdown; the
                                    // mask stays as it is.
                                    case 7: {
                                        resetState();
                                        CreditCallbackHub.getInstance().startCountdownToFirst(
                                                restTimeText, com.bribeza.base.SlabInsertsYesterday.CountDownManager.currentTime() + result.getResult().getNextAfter() * 1000L);
                                        break;
                                    }
                                    case 8: {
                                        resetState();
                                        CreditCallbackHub.getInstance().startCountdownToFirst(
                                                restTimeText, com.bribeza.base.SlabInsertsYesterday.CountDownManager.currentTime() + result.getResult().getNextAfter() * 1000L);
                                        ToastHelper.showShortToast(hostActivity, true, R.string.credit_cat_doing);
                                        break;
                                    }
                                    // A default label placed before case -17 does not capture -17,
                                    // because Java matches case labels by value and not by their
                                    // order in the source.
                                    default: {
                                        resetState();
                                        hideMask();
                                        ToastHelper.showShortToast(hostActivity, false, R.string.credit_server_error);
                                        break;
                                    }
                                    // Code -17 unmasks the box with no toast, unlike the default
                                    // branch.
                                    case -17:
                                        hideMask();
                                        resetState();
                                        break;
                                }
                                // This runs after every branch, including the error ones.
                                CreditCallbackHub.getInstance().notifyDismiss(hostActivity);
                            }
                        });

        creditStatusViewModel.getCleanStatusLiveData().observe(hostActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Any status change re-reads the flag rather than using the posted Boolean, so the
                // mask always follows the flag's current value.
                boolean isUnLocked = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed();
                if (isUnLocked) {
                    hideMask();
                } else {
                    showMask();
                }
            }
        });

        creditStatusViewModel.getCleanCountDownLiveData().observe(hostActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                boolean isUnLocked = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed();
                if (isUnLocked) {
                    return;
                }
                updateRestTime();
            }
        });

        cloudConfigViewModel.getCloudConfigLiveData().observe(hostActivity, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfig) {
                // A null config or an empty creditPlay leaves the current reward text in place, so
                // it is never replaced with an empty value.
                if (cloudConfig == null) {
                    return;
                }
                String creditPlay = cloudConfig.getCreditPlay();
                if (TextUtils.isEmpty(creditPlay)) {
                    return;
                }
                rewardText.setText(
                        hostActivity.getResources().getString(
                                R.string.credit_reward_info2, cloudConfig.getCreditPlay()));
            }
        });
        return this;
    }

    @Override
    public CreditItemPresenter bindClickListener() {
        // The lambda only forwards to handleClick, and handleClick forwards to onCoinBoxClick.
        coinBox.setOnClickListener(
                (view -> {
                    handleClick(view);
                }));
        return this;
    }

    private void handleClick(View view) {
        onCoinBoxClick(view);
    }

    private void onCoinBoxClick(View view) {
        boolean isBoxClickable = coinBox.isClickable();
        // This call runs before any check, so it happens on every tap, including taps that are
        // rejected below.
        com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.ThenCiphersStretching(view.getContext(), "box_get_request");
        // Three checks run in order: the box is clickable, the flag is true, and credit is
        // available. The first two failures show credit_cat_wait; an unavailable credit shows
        // credit_cat_doing.
        if (!isBoxClickable) {
            ToastHelper.showShortToast(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        boolean isPlay = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed();

        if (!isPlay) {
            ToastHelper.showShortToast(view.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        // The Boolean from getValue is auto-unboxed into a primitive here.
        boolean isAvailableCredit = creditStatusViewModel.getCreditAvailableLiveData().getValue();
        if (!isAvailableCredit) {
            ToastHelper.showShortToast(view.getContext(), true, R.string.credit_cat_doing);
            return;
        }

        SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0, 0, -1);
        // Availability is set to false through postValue, which delivers it on the main thread, so
        // later taps stop at the availability check until a result handler runs resetState.
        creditStatusViewModel.getCreditAvailableLiveData().postValue(false);
        creditFragment.showLoading();
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().ClearColorsDetermine(hostActivity
                .getApplicationContext(), "admob");
    }

    /**
     * GONE takes the mask and the rest-time text out of the layout, and clearing the filter shows
     * the coin image in its own colours.
     */
    void hideMask() {
        coinBoxMask.setVisibility(View.GONE);
        restTimeText.setVisibility(View.GONE);
        coinImage.clearColorFilter();
    }

    /**
     * Reverses hideMask: the mask and the rest-time text become visible, and the coin image is
     * tinted with the mask_color_7F000000 resource.
     */
    void showMask() {
        coinBoxMask.setVisibility(View.VISIBLE);
        restTimeText.setVisibility(View.VISIBLE);
        coinImage.setColorFilter(hostActivity.getResources().getColor(R.color.mask_color_7F000000));
    }

    private void updateRestTime() {
        // Formats the same seconds value that updateCountDown reads from OwnerCalledHeadphones().
        restTimeText.setText(TimeFormatUtil.formatSeconds(com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().OwnerCalledHeadphones()));
    }

    private void updateCountDown() {
        long remainingSeconds = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().OwnerCalledHeadphones();
        // Only a positive value masks the box and starts a countdown. For example, 45 seconds
        // targets currentTime() plus 45000 ms, while zero or a negative value unmasks the box.
        if (remainingSeconds > 0) {
            showMask();
            CreditCallbackHub.getInstance().startCountdownToFirst(restTimeText, com.bribeza.base.SlabInsertsYesterday.CountDownManager.currentTime() + remainingSeconds * 1000L);
        } else {
            hideMask();
        }
    }

    @Override
    public void release() {
    }
}
