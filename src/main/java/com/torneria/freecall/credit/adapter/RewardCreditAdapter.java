/*
 * Drives the reward box item on the credit page. bindViews must come first because it paints the
 * initial button from isBoxReady and every other method uses the item view. setCreditFragment must
 * be called before a tap or a box result, since both use the fragment's loading indicator. A tap
 * passes requestReward's three checks, clears the shared bonus flag, shows loading and asks
 * CreditManager to open the box. The result callback dismisses loading, acts on the code, calls
 * reset to restore the flag and, for codes 0, 7 and 8, hands a cooldown deadline to
 * CreditUiManager.bindRewardClick.
 */
package com.torneria.freecall.credit.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.g0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.w;

import com.torneria.freecall.R;
import com.torneria.freecall.basic.util.ClickDebouncer;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.core.config.AppConfigManager;
import com.torneria.freecall.core.config.viewmodel.CloudConfigViewModel;
import com.torneria.freecall.credit2.AlertDialogBuilder;
import com.torneria.freecall.core.credit.CreditManager;
import com.torneria.freecall.core.credit.model.response.OpenBoxResult;
import com.torneria.freecall.core.net.Resource;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.credit.CreditUiManager;
import com.torneria.freecall.credit.util.CreditFormatter;
import com.torneria.freecall.credit.InterTimersBleeding.TimeFormatUtil;
import com.torneria.freecall.credit.viewmodel.CreditPointsViewModel;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;

/**
 * <code>RewardCreditAdapter</code> .
 */
public class RewardCreditAdapter extends BaseCreditAdapter {
    private CreditItemView itemView;
    /**
     * Set only through setCreditFragment; null until then.
     */
    private CreditFragment creditFragment;

    /**
     * Instantiates a new RewardCreditAdapter.
     *
     * @param viewModel      the view model
     * @param stateViewModel the state view model
     * @param dataProvider   the data provider
     * @param activity       the activity
     */
    public RewardCreditAdapter(@g0 CreditTasksViewModel viewModel,
                               @g0 CreditPointsViewModel stateViewModel,
                               @g0 CloudConfigViewModel dataProvider,
                               @g0 FragmentActivity activity) {
        super(viewModel, stateViewModel, dataProvider, activity);
    }

    private void requestReward(View v) {
        // The clickable flag set by showGetButton and cleared by showCheckedButton is checked
        // first, then box readiness, then the bonus flag.
        if (!itemView.getTvCreditItemAction().isClickable()) {
            ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        if (!CreditManager.getInstance().isBoxReady()) {
            ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_wait);
            return;
        }

        // False while an earlier open request has not returned, so the tap shows the in-progress
        // toast.
        Boolean permit = stateViewModel.getBonus().e();
        if (!permit) {
            ToastHelper.showShortToast(v.getContext(), true, R.string.credit_cat_doing);
            return;
        }

        // Cleared before the request; each branch of the result callback calls reset to set it
        // back to true.
        stateViewModel.getBonus().m(false);
        creditFragment.showLoading();
        CreditManager.getInstance().openBox(activity.getApplicationContext(), AdCatRewardHelper.getAvailableState(activity));
    }

    private void updateCooldownState() {
        // A positive cooldown greys the button and passes a deadline of the current time plus the
        // seconds times 1000, e.g. 90 seconds adds 90000; zero or less shows the get button.
        long cooldownPeriod = CreditManager.getInstance().getBoxCooldownSeconds();
        if (cooldownPeriod > 0) {
            showCheckedButton();
            CreditUiManager.getInstance().bindRewardClick(itemView.getTvCreditItemAction(), ClickDebouncer.getCurrentTime() + cooldownPeriod * 1000);
        } else {
            showGetButton();
        }
    }

    /**
     * Replaces the button label with the remaining cooldown seconds as formatted by
     * TimeFormatUtil.
     */
    private void showCooldownText() {
        itemView.getTvCreditItemAction().setText(TimeFormatUtil.formatSeconds(CreditManager.getInstance().getBoxCooldownSeconds()));
    }

    @Override
    protected void updateView() {
        itemView.getTvCreditItemDesc()
                .setText(activity.getResources()
                        .getString(R.string.credit_reward_info2, AppConfigManager.getInstance()
                                .getConfig()
                                .getCreditPlay()));

        // Runs after the description so the button reflects the cooldown at bind time.
        updateCooldownState();
    }

    @Override
    public BaseCreditAdapter bindClickListener() {
        itemView.getTvCreditItemAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReward(v);
            }
        });

        return this;
    }

    @Override
    public BaseCreditAdapter observeData() {
        if (this.viewModel == null || activity == null)
            return this;

        viewModel.getVideoResult().i(activity, new w<Resource<OpenBoxResult>>() {
                    @Override
                    public void a(Resource<OpenBoxResult> action) {
                        creditFragment.dismissLoading();
                        setPendingState(action.getCode());

                        switch (action.getCode()) {
                            case 0:
                                // The credit amount is cast to int; 600 or more marks the dialog
                                // as a big reward, so 600 is big and 599 is not.
                                int amount = (int) action.getData()
                                        .getCredits();

                                AlertDialogBuilder dialog =
                                        new AlertDialogBuilder()
                                                .setCredits(amount)
                                                .setTitle(CreditFormatter.formatCredits(amount))
                                                .setDescription(CreditFormatter.getRewardDescription(activity,
                                                        amount,
                                                        action.getData()
                                                                .getExtraInfo()))
                                                .setBigReward(amount >= 600)
                                                .setExtraInfo(action.getData().getExtraInfo());
                                CreditFormatter.showRewardDialog(activity, dialog);

                                // The button is greyed, the flag restored and the deadline built
                                // from the returned cooldown seconds; multiplying by 1000L makes
                                // the product long, so large cooldowns do not overflow int.
                                showCheckedButton();

                                reset();
                                CreditUiManager.getInstance().bindRewardClick(itemView.getTvCreditItemAction(), ClickDebouncer
                                        .getCurrentTime() + action.getData().getCooldownSeconds() * 1000L);

                                break;
                            // Code 7 restores the bonus flag and rebinds the cooldown deadline
                            // from the returned data.
                            case 7:
                                reset();
                                CreditUiManager.getInstance().bindRewardClick(itemView.getTvCreditItemAction(), ClickDebouncer
                                        .getCurrentTime() + action.getData().getCooldownSeconds() * 1000L);
                                break;
                            // Code 8 does the same as code 7 and adds the in-progress toast.
                            case 8:
                                reset();
                                CreditUiManager.getInstance().bindRewardClick(itemView.getTvCreditItemAction(), ClickDebouncer
                                        .getCurrentTime() + action.getData().getCooldownSeconds() * 1000L);
                                ToastHelper.showShortToast(activity, true,
                                        R.string.credit_cat_doing);

                                break;
                            // Unlisted codes restore the get button and show the server error
                            // toast; default sits before case -17 in the source but only catches
                            // codes no case names.
                            default:
                                reset();

                                showGetButton();
                                ToastHelper.showShortToast(activity, false,
                                        R.string.credit_server_error);
                                break;
                            // Code -17 restores the get button without a toast.
                            case -17:
                                showGetButton();
                                reset();
                                break;
                        }

                        // Runs after every code.
                        CreditUiManager.getInstance().notifyReward(activity);
                    }
                });

        stateViewModel.getCreditsAvailable().i(activity, new w<Boolean>() {
                    @Override
                    public void a(Boolean show) {
                        // The Boolean is not read; the button is repainted from isBoxReady.
                        if (CreditManager.getInstance().isBoxReady()) {
                            showGetButton();
                        } else {
                            showCheckedButton();
                        }
                    }
                });

        stateViewModel.getPoints().i(activity, new w<Integer>() {
                    @Override
                    public void a(Integer integer) {
                        // While the box is not ready each points update rewrites the label with
                        // the remaining cooldown; when it is ready the label is left alone.
                        if (!CreditManager.getInstance().isBoxReady()) {
                            showCooldownText();
                        }
                    }
                });

        dataProvider.getConfigData().i(activity, new w<CloudConfigResponse>() {
                    @Override
                    public void a(CloudConfigResponse cloudConfigResponse) {
                        // Null config or an empty creditPlay keeps the description set by
                        // updateView.
                        if (cloudConfigResponse != null && !TextUtils.isEmpty(cloudConfigResponse.getCreditPlay())) {
                            itemView.getTvCreditItemDesc()
                                    .setText(activity.getResources()
                                            .getString(R.string.credit_reward_info2,
                                                    cloudConfigResponse.getCreditPlay()));
                        }
                    }
                });

        return this;
    }

    @Override
    public BaseCreditAdapter bindViews(View... views) {
        // Only the first view is used and it must be a CreditItemView; the button is painted here
        // so it is right before bind runs.
        this.itemView = (CreditItemView) views[0];

        if (CreditManager.getInstance().isBoxReady()) {
            showGetButton();
        } else {
            showCheckedButton();
        }

        return this;
    }

    /**
     * Sets credit fragment.
     *
     * @param creditFragment the credit fragment
     * @return this adapter
     */
    public RewardCreditAdapter setCreditFragment(CreditFragment creditFragment) {
        // Returns this so it can be chained with the other setup calls.
        this.creditFragment = creditFragment;

        return this;
    }

    @Override
    public void release() {
    }

    /**
     * Yellow, clickable state with the get label; requestReward accepts taps only in this state.
     */
    void showGetButton() {
        Resources resources = activity.getResources();

        itemView.getTvCreditItemAction().setClickable(true);
        itemView.getTvCreditItemAction().setBackground(resources.getDrawable(R.drawable.bg_btn_action_yellow));
        itemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_get_btn));
        itemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Grey, non-clickable state; requestReward's first check rejects taps while it holds.
     */
    void showCheckedButton() {
        Resources resources = activity.getResources();

        itemView.getTvCreditItemAction().setClickable(false);
        itemView.getTvCreditItemAction().setBackground(resources.getDrawable(R.drawable.bg_btn_action_grey));
        itemView.getTvCreditItemAction().setText(resources.getText(R.string.credit_page_checked_btn));
        itemView.getTvCreditItemAction().setTextColor(resources.getColor(R.color.color_A5A5A5));
    }
}
