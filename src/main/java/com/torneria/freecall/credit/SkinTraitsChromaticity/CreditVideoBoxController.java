/*
 * Drives a reward-video box in the credit screen: it shows the box's state, starts a reward ad on
 * click, records the ad's timing and submits a credit request when playback ends. Callers chain
 * bindViews, observeData and start, and views must be bound before the other two because every
 * state refresh writes to them. The ad listener fills the shared adBean, which submitCreditVideo
 * reads to build the request. The server's reply arrives through a LiveData observer that shows a
 * dialog or a toast.
 */
package com.torneria.freecall.credit.SkinTraitsChromaticity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditStatus;
import com.torneria.freecall.common.ad.bean.AdRecord;
import com.torneria.freecall.common.credit.server.request.CreditVideoRequest;
import com.torneria.freecall.common.report.biz.SlabInsertsYesterday;
import com.torneria.freecall.credit.CreditCallbackHub;
import com.torneria.freecall.credit.mvvm.AdCatRewardViewModel;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.airbnb.lottie.LottieAnimationView;

public class CreditVideoBoxController {
    private LottieAnimationView lottieView;

    private TextView remainNumText;

    /**
     * Click target for the whole box; start attaches the click handler to it.
     */
    private View adBoxView;

    private View maskView;

    private TextView restTimeText;

    private FragmentActivity activity;

    private CreditViewModel creditViewModel;

    private CreditStatusViewModel creditStatusViewModel;

    private ProgressBar loadingBar;

    private ImageView coverImage;

    private AdCatRewardViewModel adCatRewardViewModel;

    /**
     * 广告展现bean
     */
    private AdRecord adBean;

    /**
     * Holds a dialog only between building and showing it; showSkipDialog clears it once shown, so
     * releaseDialog finds one only if the activity was not alive at that moment.
     */
    private CreditDialogConfig creditDialog;

    /**
     * Stores the collaborators only; no views are bound and nothing is observed until the chained
     * setup calls run.
     */
    public CreditVideoBoxController(CreditViewModel creditViewModel, CreditStatusViewModel creditStatusViewModel, FragmentActivity activity) {
        this.creditViewModel = creditViewModel;
        this.creditStatusViewModel = creditStatusViewModel;
        this.activity = activity;
    }

    /**
     * 广告平台的回调
     */
    private com.telsavio.telsavio.listener.DestGatherRecovery_2 adListener = new com.telsavio.telsavio.listener.DestGatherRecovery_2() {
        // These callbacks share adBean across one ad cycle; the callbacks that can start a cycle
        // create the bean if none exists yet.
        @Override
        public void DestGatherRecovery(String loadAdPlatformType, String finalPlatformType, String adPositionId) {
            if (adBean == null) {
                adBean = new AdRecord();
            }
            // This callback and IoEnabledExposures write the platform and a timestamp through the
            // same two setters, so whichever runs later overwrites the earlier values.
            adBean.SkinTraitsChromaticity(finalPlatformType);
            adBean.MonoDomainPostscript(System.currentTimeMillis());
        }

        @Override
        public void KiloTaggingCoalescing(String loadAdPlatformType, String finalPlatformType, String adPositionId, int finishPercent) {
            // Without a bean there is no cycle to update, so the progress callback does nothing.
            if (adBean == null) {
                return;
            }
            adBean.AnonWeeklyNeighbour(System.currentTimeMillis());
        }

        @Override
        public void NibMinderDecoration(String loadAdPlatformType, String finalPlatformType, String adPositionId) {
            if (adBean == null) {
                adBean = new AdRecord();
            }
            // This path marks the bean with true and stamps a time through SlabInsertsYesterday,
            // then submits at once, so the request goes out with its done flag read from the bean.
            adBean.ParFieldsExpression(true);
            adBean.SlabInsertsYesterday(System.currentTimeMillis());
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, 2, -1);
            submitCreditVideo();
        }

        @Override
        public void IoEnabledExposures(String loadAdPlatformType, String finalPlatformType, String adPositionId) {

            if (adBean == null) {
                adBean = new AdRecord();
            }
            adBean.SkinTraitsChromaticity(finalPlatformType);
            adBean.MonoDomainPostscript(System.currentTimeMillis());
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, 1, -1);
        }

        // When the bean's flag is already set, the bean is only finished and no second request is
        // sent; otherwise the timing is stamped and submitted before finishing.
        @Override
        public void ChewaSymbolsDependency(String loadAdPlatformType, String finalPlatformType, String adPositionId) {
            if (adBean == null) {
                adBean = new AdRecord();
            }
            // already reported as done, only finish the bean
            if (adBean.DestGatherRecovery()) {
                adBean.SizeSwahiliIncorrect();
                return;
            }
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, 3, -1);
            adBean.SlabInsertsYesterday(System.currentTimeMillis());
            submitCreditVideo();
            adBean.SizeSwahiliIncorrect();
        }
    };

    /**
     * The time stored through PickSpecialBaselines becomes the request's start time and the one
     * from ChewaSymbolsDependency its end time.
     */
    private void submitCreditVideo() {
        // A request is sent only when end minus start is at least 0.5; for example, equal start
        // and end values give 0 and the method returns without sending.
        if (adBean.ChewaSymbolsDependency() - adBean.PickSpecialBaselines() < 0.5) {
            //观看时间不足
            return;
        }
        CreditVideoRequest request = new CreditVideoRequest();
        // The date is the current time formatted as year-month-day.
        request.setDate(com.torneria.freecall.common.util.TimeUtils.currentTime("yyyy-MM-dd"));
        request.setVideoStartTime(adBean.PickSpecialBaselines());
        request.setVideoEndTime(adBean.ChewaSymbolsDependency());
        request.setVideoClickTime(adBean.KiloTaggingCoalescing());
        // The same flag from the bean is passed again as the last argument of the send call below.
        request.setDone(adBean.DestGatherRecovery());
        request.setVideoPlatform("admob");
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .LhForwardSedentary(activity.getApplicationContext(), request, adBean.DestGatherRecovery());
    }


    private void bindAdBoxClick() {
        adBoxView.setOnClickListener(view -> onAdBoxClick(view));
    }

    /**
     * The silverCoin amount feeds both the dialog's title lookup and its amount; the flag is true
     * from 600 up, so 600 sets it and 599 does not.
     */
    private void showSkipDialog(Activity activity, int silverCoin, boolean showTips) {
        creditDialog = new CreditDialogConfig()
                .NilLongerReturned(2)
                .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(silverCoin))
                .YardsWrittenOverhang("")
                .ThenCiphersStretching(silverCoin)
                .IdiomFunnelParameters(silverCoin >= 600);
        // With showTips the dialog gets both a tips text and the skip description; without it,
        // only the plain description is set.
        if (showTips) {
            creditDialog.CheckFastestRearrange(activity.getResources().getString(R.string.credit_cat_video_dialog_skip_tips));
            creditDialog.ThemeGatewayGaussian(activity.getResources().getString(R.string.credit_cat_video_dialog_skip_desc));
        } else {
            creditDialog.ThemeGatewayGaussian(activity.getResources().getString(R.string.credit_cat_video_dialog_desc));
        }

        // The two display flags are set opposite to each other from showTips before the manager
        // shows the dialog with a 0L argument.
        if (com.bribeza.base.util.ActivityHolder.isActivityAlive()) {
            creditDialog.SlashTextureCombining(showTips);
            creditDialog.LinesNotifyPerformed(!showTips);
            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.LinesNotifyPerformed(this.activity, creditDialog, 0L);
            creditDialog = null;
        }
    }

    /**
     * The checks run in order (availability, limit, ad loaded), and each early return shows its
     * own toast; only after all three pass is the ad shown.
     */
    private void onAdBoxClick(View view) {
        boolean available = (Boolean) creditStatusViewModel.getCreditAvailableLiveData().getValue();
        if (!available) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(view.getContext(), Boolean.TRUE, R.string.credit_cat_doing);
            return;
        }

        // This report is sent on every click that passes the availability check, before the limit
        // check.
        SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, 0, -1);
        boolean isLimit = com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().IoOverallContributors();
        if (isLimit) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, -1, 2);
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(view.getContext(), Boolean.TRUE, R.string.credit_cat_video_limit_desc);
            return;
        }
        boolean isLoad = com.telsavio.handler.DestGatherRecovery.RewardAdManager.SugarLevelsAggregate(activity);
        if (!isLoad) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, -1, 0);
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(view.getContext(), Boolean.TRUE, R.string.credit_cat_video_loading);
            // When no ad is loaded, a load is also requested, so a later click can find one ready.
            com.telsavio.handler.DestGatherRecovery.RewardAdManager.EchoServiceAuthorities(activity);
            return;
        }

        // Extra reports are sent depending on the ad's show state, but the ad is requested below
        // in every case.
        boolean isShowing = com.telsavio.handler.DestGatherRecovery.RewardAdManager.ThenCiphersStretching();
        if (!isShowing) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, -1, 1);
        } else {
            if (com.telsavio.handler.DestGatherRecovery.ChewaSymbolsDependency_2.NibMinderDecoration()) {
                SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(2, -1, 3);
            }
        }

        // The ad is shown under the scene key ad_scenes_video_reward with adListener, which
        // receives the playback callbacks.
        com.telsavio.handler.DestGatherRecovery.RewardAdManager.LeaveVariantResolving(activity, "ad_scenes_video_reward", null, adListener);
    }

    private void refreshState() {
        updateView();
    }

    /**
     * Loaded state: the animation plays and the loading bar, mask and cover are hidden.
     */
    private void showAnimation() {
        lottieView.playAnimation();
        lottieView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
    }

    /**
     * The limit state takes priority over loading, and the loaded animation is shown only when
     * neither applies; the remaining count is refreshed in every case.
     */
    private void updateView() {
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().IoOverallContributors()) {
            showLimitState();
        } else if (!com.telsavio.handler.DestGatherRecovery.RewardAdManager.SugarLevelsAggregate(activity)) {
            showLoading();
        } else {
            showAnimation();
        }
        remainNumText.setText(String.valueOf(com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AdoptTouchesCallbacks()));
    }

    /**
     * Loading state: only this state hides the rest-time text, and the other two states leave its
     * visibility unchanged.
     */
    private void showLoading() {
        restTimeText.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as the loaded state, except that the animation is paused instead of played.
     */
    private void showLimitState() {
        lottieView.pauseAnimation();
        lottieView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
    }

    /**
     * Dismisses a dialog that was built but never shown, then drops the reference.
     */
    public void releaseDialog() {
        if (creditDialog != null) {
            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.SkinTraitsChromaticity(activity, creditDialog);
            creditDialog = null;
        }
    }

    /**
     * Looks up every view the state methods use; call it before observeData or start.
     */
    public CreditVideoBoxController bindViews(ViewGroup parentView) {
        adBoxView = parentView.findViewById(R.id.view_ad_box);
        lottieView = parentView.findViewById(R.id.lottie_video_box);
        remainNumText = parentView.findViewById(R.id.tv_video_remain_num);
        maskView = parentView.findViewById(R.id.ad_box_mask);
        restTimeText = parentView.findViewById(R.id.tv_ad_box_rest_time);
        loadingBar = parentView.findViewById(R.id.pb_credit_loading);
        coverImage = parentView.findViewById(R.id.iv_box_cover);
        return this;
    }

    /**
     * Returns without observing anything if creditViewModel or activity is null; each further call
     * adds another set of observers.
     */
    public CreditVideoBoxController observeData() {
        if (creditViewModel == null || activity == null) {
            return this;
        }
        creditViewModel.getVideoCatCreditLiveData().observe(activity, new Observer<com.bribeza.base.network.DestGatherRecovery_2<CreditStatus>>() {
            @Override
            public void onChanged(com.bribeza.base.network.DestGatherRecovery_2<CreditStatus> dest) {
                // Error code 7 is ignored, 0 opens the dialog, and 8 shows the limit toast; every
                // other code shows the server-error toast.
                switch (dest.getErrorCode()) {
                    case 7:
                        break;
                    case 0:
                        // The credit is cast to int, so 650.9 becomes 650, and tips are shown only
                        // when the result is not a reward; for example, credit 650 with reward
                        // false opens the tipped dialog with the flag from 600 up set.
                        showSkipDialog(activity, (int) dest.getResult().getCredit(),
                                !dest.getResult().isReward());
                        break;
                    case 8:
                        com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.TRUE, R.string.credit_cat_video_limit_desc);
                        break;
                    default:
                        com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(activity, Boolean.FALSE, R.string.credit_server_error);
                        break;
                }
                // Resume is notified after every reply, whatever its error code.
                CreditCallbackHub.getInstance().notifyResume();
            }
        });

        creditStatusViewModel.getVideoStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                updateView();
            }
        });

        // The reward-ad view model comes from the activity scope and is initialised only when this
        // controller has none yet.
        if (adCatRewardViewModel == null) {
            adCatRewardViewModel = ViewModelProviders.of(activity).get(AdCatRewardViewModel.class);
            adCatRewardViewModel.initStatus(activity);
        }
        adCatRewardViewModel.getCatRewardAdStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                updateView();
            }
        });
        return this;
    }

    /**
     * Attaches the click handler and draws the current state once; later redraws come from the
     * observers.
     */
    public CreditVideoBoxController start() {
        bindAdBoxClick();
        refreshState();
        return this;
    }
}
