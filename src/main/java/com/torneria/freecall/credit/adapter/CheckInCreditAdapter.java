/*
 * Drives the daily check-in item on the credit page. bindViews must supply the CreditItemView
 * first, since bind, the click handler and every callback registered in observeData use it. A tap
 * passes through requestCheckIn, which checks sign availability and the shared bonus flag, clears
 * the flag and asks CreditManager to sign in. The sign-in result callback stores the signed day
 * count and reward table and restores the flag through reset. Other callbacks repaint the button
 * as check or checked and update the description from cloud config.
 */
package com.torneria.freecall.credit.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.g0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.w;

import com.torneria.freecall.R;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.core.config.AppConfigManager;
import com.torneria.freecall.core.config.viewmodel.CloudConfigViewModel;
import com.torneria.freecall.core.credit.CreditManager;
import com.torneria.freecall.core.credit.model.response.CheckInListResponse;
import com.torneria.freecall.core.credit.model.response.CheckInStatus;
import com.torneria.freecall.core.net.Resource;
import com.torneria.freecall.credit.CreditSignRewardDialog;
import com.torneria.freecall.credit.CreditUiManager;
import com.torneria.freecall.credit.viewmodel.CreditPointsViewModel;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;

/**
 * <code>CheckInCreditAdapter</code> .
 */
public class CheckInCreditAdapter extends BaseCreditAdapter {
    private CreditItemView itemView;
    /**
     * Signed day count from the last successful sign-in result; it stays 0 until one arrives,
     * which keeps the reward dialog from opening.
     */
    private int currentDay;
    /**
     * Per-day reward values from the same result; null until then.
     */
    private int[] dayRewards;

    /**
     * Instantiates a new Check in credit adapter.
     *
     * @param viewModel      the view model
     * @param stateViewModel the state view model
     * @param dataProvider   the data provider
     * @param activity       the activity
     */
    public CheckInCreditAdapter(@g0 CreditTasksViewModel viewModel,
                                @g0 CreditPointsViewModel stateViewModel,
                                @g0 CloudConfigViewModel dataProvider,
                                @g0 FragmentActivity activity) {
        super(viewModel, stateViewModel, dataProvider, activity);
    }

    private void requestCheckIn(View v) {
        // When signing is not available the tap only toasts and, if a result has been stored,
        // reopens the reward dialog on the last signed day, e.g. currentDay 3 opens index 2.
        if (!CreditManager.getInstance().isSignAvailable()) {
            ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_wait);

            if (dayRewards != null && currentDay > 0) {
                CreditSignRewardDialog.showSignReward(activity,
                        dayRewards,
                        currentDay - 1);
            }

            return;
        }

        // The bonus flag is false while another request is outstanding, so a second tap gets the
        // in-progress toast.
        Boolean permit = stateViewModel.getBonus().e();
        if (!permit) {
            ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_doing);
            return;
        }

        // Cleared before the request; the sign-in result callback calls reset in every branch to
        // set it back to true.
        stateViewModel.getBonus().m(false);
        CreditManager.getInstance()
                .signIn(activity.getApplicationContext());
    }

    private void refreshCheckButton() {
        if (CreditManager.getInstance().isSignAvailable()) {
            enableCheckButton();
        } else {
            disableCheckButton();
        }
    }

    @Override
    protected void updateView() {
        CloudConfigResponse response = AppConfigManager.getInstance().getConfig();
        itemView.getTvCreditItemDesc()
                .setText(activity.getResources()
                        .getString(R.string.credit_page_get_credits_message,
                                AppConfigManager.getInstance().getConfig().getCreditFeed()));

        // The button's look follows isSignAvailable at the time of the call.
        refreshCheckButton();
    }

    @Override
    public BaseCreditAdapter bindClickListener() {
        itemView.getTvCreditItemAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCheckIn(v);
            }
        });

        return this;
    }

    @Override
    public BaseCreditAdapter observeData() {
        if (this.viewModel == null || activity == null)
            return this;

        viewModel.getShareResult().i(activity, new w<Resource<CheckInStatus>>() {
                    @Override
                    public void a(Resource<CheckInStatus> action) {
                        // A success maps to branch 0; any failure falls to branch 1 and changes
                        // nothing.
                        switch (action.isSuccess() ? 0 : 1) {
                            case 0:
                                // An empty last sign date shows the check button and skips
                                // notifyClose.
                                if (TextUtils.isEmpty(action.getData().getLastSignDate())) {
                                    enableCheckButton();
                                    break;
                                }

                                // Otherwise the button follows isSameDate on the returned date
                                // with the yyyy-MM-dd pattern: a match shows the check button,
                                // anything else the checked one.
                                if (CreditManager.getInstance()
                                        .isSameDate(action.getData().getLastSignDate(), "yyyy-MM-dd")) {
                                    enableCheckButton();
                                } else {
                                    disableCheckButton();
                                }

                                CreditUiManager.getInstance().notifyClose();

                                break;
                            case 1:
                                break;
                        }
                    }
                });

        viewModel.getSignInResult().i(activity, new w<Resource<CheckInListResponse>>() {
                    @Override
                    public void a(Resource<CheckInListResponse> action) {
                        // The code is recorded first, but every branch below calls reset, which
                        // sets it back to -1 and the bonus flag back to true.
                        setPendingState(action.getCode());

                        switch (action.getCode()) {

                            case 0:
                                // Only code 0 replaces the stored day count and rewards used by
                                // the dialog.
                                currentDay = action.getData().getSignedDays();
                                dayRewards = action.getData().getDayRewards();
                                reset();
                                break;
                            case 7:
                                reset();
                                break;
                            case -17:
                                reset();
                                break;
                            // Codes other than 0, 7 and -17 also show the server error toast.
                            default:
                                reset();
                                ToastHelper.showShortToast(activity, false,
                                        R.string.credit_server_error);
                                break;
                        }

                        // Runs for every code, after the switch.
                        CreditUiManager.getInstance().notifyClose();
                    }
                });

        stateViewModel.getTasksDone().i(activity, new w<Boolean>() {
                    @Override
                    public void a(Boolean show) {
                        // The Boolean is not read; the button is repainted from isSignAvailable,
                        // and when signing is unavailable and a result is stored the reward dialog
                        // opens at index currentDay - 1.
                        if (CreditManager.getInstance().isSignAvailable()) {
                            enableCheckButton();
                        } else {
                            disableCheckButton();
                            if (dayRewards == null || currentDay <= 0)
                                return;

                            int i = currentDay - 1;
                            CreditSignRewardDialog.showSignReward(activity,
                                    dayRewards,
                                    i);
                        }
                    }
                });

        dataProvider.getConfigData().i(activity, new w<CloudConfigResponse>() {
                    @Override
                    public void a(CloudConfigResponse cloudConfigResponse) {
                        // Null config or an empty creditFeed leaves the description set by
                        // updateView unchanged.
                        if (null != cloudConfigResponse && !TextUtils.isEmpty(cloudConfigResponse.getCreditFeed())) {
                            itemView.getTvCreditItemDesc()
                                    .setText(activity.getResources()
                                            .getString(R.string.credit_page_get_credits_message,
                                                    cloudConfigResponse.getCreditFeed()));
                        }
                    }
                });

        return this;
    }

    @Override
    public BaseCreditAdapter bindViews(View... views) {
        // Only the first view is used; an empty array throws ArrayIndexOutOfBoundsException and a
        // view of another type throws ClassCastException.
        this.itemView = (CreditItemView) views[0];

        return this;
    }

    @Override
    public void release() {

    }

    /**
     * Yellow, clickable state labelled with the check text.
     */
    void showCheckButton() {
        Resources resources = activity.getResources();

        itemView.getTvCreditItemAction().setClickable(true);
        itemView.getTvCreditItemAction().setBackground(resources.getDrawable(R.drawable.bg_btn_action_yellow));
        itemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_check_btn));
        itemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Grey, non-clickable state labelled with the checked text.
     */
    void showCheckedButton() {
        Resources resources = activity.getResources();

        itemView.getTvCreditItemAction().setClickable(false);
        itemView.getTvCreditItemAction().setBackground(resources.getDrawable(R.drawable.bg_btn_action_grey));
        itemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_checked_btn));
        itemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.color_A5A5A5));
    }

    /**
     * enableCheckButton and disableCheckButton are the names the callbacks use; they only delegate
     * to the two painters.
     */
    void enableCheckButton() {
        showCheckButton();
    }

    void disableCheckButton() {
        showCheckedButton();
    }
}
