/*
 * Presents a single credit item view whose action button starts a credit request and whose styling
 * follows server and local state. setView stores the item view, and bind attaches the click
 * handler, writes the description from the cloud config and applies the enabled or disabled style.
 * observeData registers LiveData observers on the host activity that turn feed-status, feed-result
 * and status-change updates into styling, stored feed data, toasts and a result dialog. The click
 * handler and the feed-status observer both use feedIds and feedCount from the last successful
 * feed result to pick the dialog entry. Clicks are gated by the credit-available live data, which
 * the click sets to FALSE and resetState sets back to TRUE.
 */
package com.torneria.freecall.credit.SkinTraitsChromaticity;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.credit.CreditFeedResultDialog;
import com.torneria.freecall.credit.CreditCallbackHub;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.bribeza.base.network.DestGatherRecovery_2;

public class DefaultCreditItemPresenter extends CreditItemPresenter {

    /**
     * Set only by setView; bind, the observers and every styling method dereference it, so setView
     * must come first.
     */
    private CreditItemView creditItemView;

    /**
     * Filled only by a feed result with code 0; while null or with a count of 0, no result dialog
     * is shown.
     */
    private int[] feedIds;
    private int feedCount;


    public DefaultCreditItemPresenter(@NonNull CreditViewModel creditViewModel,
            @NonNull CreditStatusViewModel creditStatusViewModel,
            @NonNull CloudConfigViewModel cloudConfigViewModel,
            @NonNull FragmentActivity activity) {
        super(creditViewModel, creditStatusViewModel, cloudConfigViewModel, activity);
    }

    /**
     * When KitPleasePrevents() is false, a wait toast appears, plus the result dialog if feed data
     * exists, and nothing is requested. Otherwise the request steps run only while availability is
     * TRUE, and repeat clicks get the in-progress toast until resetState posts TRUE again.
     */
    private void onActionClick(View view) {
        if (!com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .KitPleasePrevents()) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(view.getContext(),
                    Boolean.TRUE,
                    R.string.credit_cat_wait);
            if (feedIds != null && feedCount > 0) {
                // The last index is passed: with feedCount 3 the dialog gets index 2.
                CreditFeedResultDialog.showFeedDialog(hostActivity, feedIds, feedCount - 1);
            }
            return;
        }

        if ((Boolean)creditStatusViewModel.getCreditAvailableLiveData().getValue()) {
            com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.ThenCiphersStretching(view.getContext(),
                    "sign_request");
            com.telsavio.handler.DestGatherRecovery.RewardAdManager.EchoServiceAuthorities(hostActivity);
            // Posting FALSE before the request finishes is what routes later clicks to the
            // in-progress toast branch.
            creditStatusViewModel.getCreditAvailableLiveData()
                    .postValue(Boolean.FALSE);
            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                    .PageUplinkFaeroese(hostActivity.getApplicationContext());
        } else {
            com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(view.getContext(),
                    Boolean.TRUE,
                    R.string.credit_cat_doing);
        }
    }

    /**
     * Styles the action from the same KitPleasePrevents() check that gates clicks, so button look
     * and click behaviour agree.
     */
    private void refreshAction() {
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .KitPleasePrevents()) {
            enableAction();
        } else {
            disableAction();
        }
    }


    @Override
    public CreditItemPresenter setView(View... itemViews) {
        // Only the first view is used and it must be a CreditItemView; an empty argument list
        // throws ArrayIndexOutOfBoundsException.
        creditItemView = (CreditItemView) itemViews[0];
        return this;
    }

    @Override
    protected void updateDescription() {
        CloudConfigManager.getInstance().getConfig();

        // The credit-feed value from the cloud config is formatted into the description string
        // resource.
        creditItemView.getTvCreditItemDesc()
                .setText(hostActivity.getResources()
                        .getString(R.string.credit_page_get_credits_message,
                                CloudConfigManager.getInstance()
                                        .getConfig()
                                        .getCreditFeed()));

        // Runs after the text is set, so bind leaves the button styled for the current state.
        refreshAction();
    }

    @Override
    public CreditItemPresenter observeData() {
        // Observers are tied to the activity's lifecycle, so callbacks stop once it is destroyed;
        // each call adds a new set of observers, so calling twice doubles every callback.
        if (null != creditViewModel && hostActivity != null) {

            creditViewModel.getFeedStatusCatCreditLiveData()
                    .observe(hostActivity,
                            new Observer<DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.SignInfo>>() {
                        @Override
                        public void onChanged(
                                DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.SignInfo> task) {
                            // Failed tasks change nothing and do not call notifyFirstFinish.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // An empty last sign date enables the action; only the non-empty
                            // branch reaches notifyFirstFinish.
                            if (TextUtils.isEmpty(task.getResult()
                                    .getLastSignDate())) {
                                enableAction();
                            } else {
                                // The date is checked against the "yyyy-MM-dd" pattern; a true
                                // result enables the action, anything else disables it.
                                if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                                        .NetFamilyElevation(task.getResult()
                                        .getLastSignDate(), "yyyy-MM-dd")) {
                                    enableAction();
                                } else {
                                    disableAction();
                                }
                                CreditCallbackHub.getInstance()
                                        .notifyFirstFinish();
                            }
                        }
                    });

            creditViewModel.getFeedCatCreditLiveData()
                    .observe(hostActivity,
                            new Observer<DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo>>() {
                        @Override
                        public void onChanged(
                                final DestGatherRecovery_2<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo> task) {

                            setServerStatus(task.getErrorCode());

                            // Every branch calls resetState, so any response posts availability
                            // TRUE again and unblocks clicks; only code 0 stores feed data, and
                            // only codes other than 0, 7 and -17 show the server error toast.
                            switch (task.getErrorCode()) {
                                case 0:
                                    // Example: continueCount 4 with a credit list stores both, and
                                    // a later dialog opens at index 3.
                                    feedCount = task.getResult()
                                            .getContinueCount();
                                    feedIds = task.getResult()
                                            .getCreditList();
                                    resetState();
                                    break;
                                case 7:
                                    resetState();
                                    break;
                                case -17:
                                    resetState();
                                    break;
                                default:
                                    resetState();
                                    com.torneria.freecall.common.ui.widget.ToastHelper.showShortToast(hostActivity,
                                            Boolean.FALSE,
                                            R.string.credit_server_error);
                                    break;
                            }
                            // Called after every feed result, whatever its code.
                            CreditCallbackHub.getInstance()
                                    .notifyFirstFinish();
                        }
                    });

            // The posted Boolean is ignored; the KitPleasePrevents() check alone decides, and when
            // it is false the action is disabled and the result dialog opens if feed data exists.
            creditStatusViewModel.getFeedStatusLiveData()
                    .observe(hostActivity, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                                    .KitPleasePrevents()) {
                                enableAction();
                            } else {
                                disableAction();
                                if (feedIds != null && feedCount > 0) {
                                    CreditFeedResultDialog.showFeedDialog(hostActivity,
                                            feedIds,
                                            feedCount - 1);
                                }
                            }
                        }
                    });

            cloudConfigViewModel.getCloudConfigLiveData()
                    .observe(hostActivity, new Observer<CloudConfigResponse>() {
                        @Override
                        public void onChanged(CloudConfigResponse cloudConfigResponse) {
                            if (cloudConfigResponse != null) {
                                String url = cloudConfigResponse.getCreditFeed();
                                if (!TextUtils.isEmpty(url)) {
                                    // DO nothing
                                }
                            }
                        }
                    });

        }
        return this;
    }

    @Override
    public CreditItemPresenter bindClickListener() {
        // Requires setView first; the listener only forwards to onActionClick.
        creditItemView.getTvCreditItemAction()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionClick(v);
                    }
                });
        return this;
    }

    /**
     * Thin wrapper so observers and refreshAction switch styling through one pair of calls.
     */
    void enableAction() {
        applyEnabledStyle();
    }

    /**
     * Sets the same icon, clickability, background, text and colour as applyEnabledStyle, so
     * either style fully overwrites the other.
     */
    void applyDisabledStyle() {
        Resources resources = hostActivity.getResources();
        creditItemView.setCreditIconVisible(false);

        creditItemView.getTvCreditItemAction()
                .setClickable(false);
        creditItemView.getTvCreditItemAction()
                .setBackground(resources.getDrawable(R.drawable.bg_btn_action_grey));
        creditItemView.getTvCreditItemAction()
                .setText(resources.getText(R.string.credit_page_checked_btn));
        creditItemView.getTvCreditItemAction()
                .setTextColor(resources.getColor(R.color.color_A5A5A5));
    }

    /**
     * Counterpart of enableAction, forwarding to applyDisabledStyle.
     */
    void disableAction() {
        applyDisabledStyle();
    }

    void applyEnabledStyle() {
        Resources resources = hostActivity.getResources();
        creditItemView.setCreditIconVisible(true);
        creditItemView.getTvCreditItemAction()
                .setClickable(true);
        creditItemView.getTvCreditItemAction()
                .setBackground(resources.getDrawable(R.drawable.bg_btn_action_yellow));
        creditItemView.getTvCreditItemAction()
                .setText(resources.getText(R.string.credit_page_lucky_check_message));
        creditItemView.getTvCreditItemAction()
                .setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Left empty: the observers end with the activity's lifecycle, and nothing else is
     * unregistered here.
     */
    @Override
    public void release() {

    }

}
