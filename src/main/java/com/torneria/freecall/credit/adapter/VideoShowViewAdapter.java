/*
 * Runs the watch-a-video reward item, a standalone class rather than a BaseCreditAdapter.
 * setItemView must be called before initViews and observeData, which paint and bind the item view.
 * A tap checks the shared bonus flag, the daily video limit and ad availability before playing an
 * ad with adShowListener. The listener's callbacks fill one AdRecordState with the ad id, start,
 * click and end times and a done flag, and submit it through saveCreditRecord. The daily result
 * callback shows a reward dialog or a toast; a dialog built while no activity is alive is kept in
 * rewardDialog until cancelDialog shows it.
 */
package com.torneria.freecall.credit.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.j0;
import androidx.lifecycle.w;

import com.torneria.freecall.R;
import com.bribeza.base.util.ActivityHolder;
import com.torneria.freecall.common.ad.bean.AdRecordState;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.ad.helper.AdTypeHelper;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.credit2.AlertDialogBuilder;
import com.torneria.freecall.core.credit.CreditManager;
import com.torneria.freecall.core.credit.model.request.CreditRecord;
import com.torneria.freecall.core.credit.model.response.AdVideoResponse;
import com.torneria.freecall.core.net.Resource;
import com.torneria.freecall.credit.CreditUiManager;
import com.torneria.freecall.credit.util.CreditFormatter;
import com.torneria.freecall.credit.viewmodel.AdRewardViewModel;
import com.torneria.freecall.credit.viewmodel.CreditPointsViewModel;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * <code>VideoShowViewAdapter</code> show video
 */
public class VideoShowViewAdapter {
    private CreditTasksViewModel creditViewModel;
    private CreditPointsViewModel creditStateViewModel;
    private FragmentActivity activity;
    private CreditItemView itemView;
    /**
     * Created on first use by the listener callbacks and shared between them; c resets it after
     * saving.
     */
    private AdRecordState adRecord;
    private AdRewardViewModel rewardViewModel;
    /**
     * Non-null only when showRewardDialog built a dialog but returned early because no activity
     * was alive.
     */
    private AlertDialogBuilder rewardDialog;
    private IAdVideoShowListener
            adShowListener =
            new IAdVideoShowListener() {
                @Override
                public void a(String adId, String adUnit, int ecpm) {

                    // Unlike the other callbacks, a does not create a record, so a click time is
                    // only kept once one exists.
                    if (adRecord == null)
                        return;


                    adRecord.setClickTime(System.currentTimeMillis());
                }

                @Override
                public void c(String adId, String adUnit) {
                    if (adRecord == null) {
                        adRecord = new AdRecordState();
                    }

                    // e sets the done flag and saves, so when c then sees that flag it only resets
                    // and the record is not sent twice.
                    if (adRecord.isDone()) {
                        adRecord.reset();
                        return;
                    }

                    // Otherwise the end time is stamped and the record saved as not done, then
                    // reset.
                    adRecord.setEndTime(System.currentTimeMillis());
                    saveCreditRecord();
                    adRecord.reset();

                }

                @Override
                public void d(String adId, String adUnit) {
                    if (adRecord == null) {
                        adRecord = new AdRecordState();
                    }

                    // Stores the ad id and start time; h does the same.
                    adRecord.setAdId(adId);
                    adRecord.setStartTime(System.currentTimeMillis());
                }

                @Override
                public void e(String adId, String adUnit) {
                    if (adRecord == null) {
                        adRecord = new AdRecordState();
                    }

                    // Marks the record done and saves it without resetting; c resets it on its
                    // next call.
                    adRecord.setDone(true);
                    adRecord.setEndTime(System.currentTimeMillis());
                    saveCreditRecord();
                }

                @Override
                public void h(String adId, String adUnit) {
                    if (adRecord == null) {
                        adRecord = new AdRecordState();
                    }

                    adRecord.setAdId(adId);
                    adRecord.setStartTime(System.currentTimeMillis());
                }
            };

    public VideoShowViewAdapter(CreditTasksViewModel viewModel, CreditPointsViewModel
            stateViewModel, FragmentActivity activity) {
        this.creditViewModel = viewModel;
        this.creditStateViewModel = stateViewModel;
        this.activity = activity;
    }

    private void saveCreditRecord() {
        // Both stamps come from System.currentTimeMillis; when the end is less than 0.5 after the
        // start, e.g. equal stamps, nothing is sent.
        double seconds = adRecord.getEndTime() - adRecord.getStartTime();
        if (seconds < 0.5) {
            return;
        }

        CreditRecord record = new CreditRecord();

        record.setDate(DateUtil.getCurrentDate("yyyy-MM-dd"));
        record.setStartTime(adRecord.getStartTime());
        record.setEndTime(adRecord.getEndTime());
        record.setClickTime(adRecord.getClickTime());
        record.setDone(adRecord.isDone());
        // The scene name is derived from the ad id stored by d or h.
        record.setAdScene(AdTypeHelper.getAdSceneName(adRecord.getAdId()));

        // The done flag is passed both inside the record and as a separate argument.
        CreditManager.getInstance()
                .watchVideoAd(activity.getApplicationContext(), record, adRecord.isDone());
    }

    private void showInviteDesc() {
        // The description uses the fixed range argument 10~999, then the button and title are
        // refreshed.
        itemView.getTvCreditItemDesc()
                .setText(activity.getResources()
                        .getString(R.string.credit_common_invite, "10~999"));

        refreshActionState();
    }

    private void bindActionClick() {
        itemView.getTvCreditItemAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: bonus flag, video limit, then ad availability; the first
                // failure toasts and returns.
                Boolean permit = creditStateViewModel.getBonus().e();
                if (!permit) {
                    ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_doing);
                    return;
                }

                if (CreditManager.getInstance().isVideoLimitReached()) {
                    ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_video_limit_desc);
                    return;
                }

                boolean available = AdCatRewardHelper.isAvailable(activity);

                if (!available) {
                    ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_video_loading);

                    // An unavailable ad starts a load and ends the tap; the button is repainted
                    // later when the reward state or reset callbacks call refreshActionState.
                    AdCatRewardHelper.loadAd(activity);
                    return;
                }

                // The listener is passed in so its callbacks fill adRecord for this playback.
                AdCatRewardHelper.showVideo(activity, adShowListener, "ad_scenes_video_reward");
            }
        });
    }

    private void showRewardDialog(Activity activity, int value, boolean quick) {
        // quick comes from an incomplete result; 600 credits or more marks a big reward.
        rewardDialog = new AlertDialogBuilder()
                .setTitle(CreditFormatter.formatCredits(value))
                .setSubtitle("")
                .setCredits(value)
                .setBigReward(value >= 600);

        // quick swaps the normal description for the skip tips and skip description.
        if (quick) {
            rewardDialog.setTips(activity.getResources()
                    .getString(R.string.credit_cat_video_dialog_skip_tips));
            rewardDialog.setDescription(activity.getResources()
                    .getString(R.string.credit_cat_video_dialog_skip_desc));
        } else {
            rewardDialog.setDescription(activity.getResources().getString(R.string.credit_cat_video_dialog_desc));
        }

        // When no activity is alive the built dialog is kept in rewardDialog for cancelDialog,
        // without the skipped and show-action settings applied below.
        boolean isTopActivity = ActivityHolder.isActivityAlive();

        // Keep the dialog pending until the app is back in the foreground.
        if (!isTopActivity) {
            return;
        }

        rewardDialog.setSkipped(quick);
        rewardDialog.setShowAction(!quick);
        // Shown with no delay and then cleared so cancelDialog does not show it again.
        CreditFormatter.showRewardDialogDelayed(this.activity, rewardDialog, 0L);
        rewardDialog = null;
    }

    private void enableGetButton() {
        // Each of the three painters sets the progress bar, label, background, text colour and
        // clickability together, so switching between them leaves no part of an earlier state.
        itemView.getPbCreditLoading().setVisibility(View.GONE);
        itemView.getTvCreditItemAction().setText(activity.getResources().getString(R.string.credit_page_get_btn));
        itemView.getTvCreditItemAction().setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_action_yellow));
        itemView.getTvCreditItemAction().setTextColor(activity.getResources().getColor(R.color.white));
        itemView.getTvCreditItemAction().setClickable(true);
    }

    private void disableGetButton() {
        itemView.getPbCreditLoading().setVisibility(View.GONE);
        itemView.getTvCreditItemAction().setText(activity.getResources().getString(R.string.credit_page_get_btn));
        itemView.getTvCreditItemAction().setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_action_grey));
        itemView.getTvCreditItemAction().setTextColor(activity.getResources().getColor(R.color.color_A5A5A5));
        itemView.getTvCreditItemAction().setClickable(false);
    }

    private void showLoadingButton() {
        itemView.getPbCreditLoading().setVisibility(View.VISIBLE);
        itemView.getTvCreditItemAction().setText("");
        itemView.getTvCreditItemAction().setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_action_grey));
        itemView.getTvCreditItemAction().setTextColor(activity.getResources().getColor(R.color.color_A5A5A5));
        itemView.getTvCreditItemAction().setClickable(false);
    }

    private void refreshActionState() {
        // Priority: limit reached paints grey, an unloaded ad paints the loading state, otherwise
        // the yellow get button.
        if (CreditManager.getInstance().isVideoLimitReached()) {
            disableGetButton();
        } else if (!AdCatRewardHelper.isAvailable(activity)) {
            showLoadingButton();
        } else {
            enableGetButton();
        }

        // The title shows used and total counts, e.g. total 10 and remaining 3 give 7 and 10.
        long total = CreditManager.getInstance().getTotalVideoTimes();
        long remain = CreditManager.getInstance()
                .getRemainingVideoTimes();

        itemView.getTvCreditItemTitle()
                .setText(activity.getResources()
                        .getString(R.string.credit_page_Luck_ad,
                                String.valueOf(total - remain),
                                String.valueOf(total)));
    }

    public VideoShowViewAdapter initViews() {
        // Both steps dereference itemView, so setItemView must come first.
        bindActionClick();
        showInviteDesc();
        return this;
    }

    /**
     * Observe data.
     *
     * @return instance
     */
    public VideoShowViewAdapter observeData() {
        if (this.creditViewModel == null || activity == null)
            return this;

        creditViewModel.getDailyResult().i(activity, new w<Resource<AdVideoResponse>>() {
                    @Override
                    public void a(Resource<AdVideoResponse> action) {

                        int state = action.getCode();
                        // Code 0 shows the dialog, with quick set when the response is not
                        // completed; code 7 does nothing, code 8 toasts the limit and any other
                        // code the server error.
                        switch (state) {
                            case 0:
                                showRewardDialog(activity, (int) action.getData().getCredits(), !action.getData().isCompleted());
                                break;
                            case 7:

                                break;
                            case 8:
                                ToastHelper.showShortToast(activity, true,
                                        R.string.credit_cat_video_limit_desc);
                                break;
                            default:
                                ToastHelper.showShortToast(activity, false, R.string.credit_server_error);
                                break;
                        }

                        // Runs after every code.
                        CreditUiManager.getInstance()
                                .notifyRefresh();
                    }
                });

        creditStateViewModel.getResetDone().i(activity, new w<Boolean>() {
                    @Override
                    public void a(Boolean action) {
                        // The Boolean is not read; both this and the reward state callback only
                        // repaint through refreshActionState.
                        refreshActionState();
                    }
                });

        if (rewardViewModel == null) {
            // Created and initialised once with the activity; later observeData calls reuse it.
            rewardViewModel = j0.c(activity).a(AdRewardViewModel.class);
            rewardViewModel.init(activity);
        }

        rewardViewModel.getRewardState().i(activity, new w<Boolean>() {
                    @Override
                    public void a(Boolean action) {
                        refreshActionState();
                    }
                });

        return this;
    }

    public VideoShowViewAdapter setItemView(CreditItemView itemView) {
        this.itemView = itemView;
        return this;
    }

    /**
     * Shows the reward dialog that was held back while the app was not in the foreground.
     */
    public void cancelDialog() {
        if (rewardDialog != null) {
            // This path uses the immediate showRewardDialog and does not apply setSkipped or
            // setShowAction.
            CreditFormatter.showRewardDialog(activity, rewardDialog);

            rewardDialog = null;
        }
    }
}
