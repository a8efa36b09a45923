/*
 * Shows the invite-friends screen: a progress bar and count toward an invite target, three tiered
 * reward buttons, and a button that opens the share dialog. onCreate finds the views, binds the
 * clicks and registers the LiveData observers before initData reads the intent extras and asks
 * InviteRepository to refresh. The config observer stores the target and each tier's threshold and
 * credit, and the stats observer stores the invited count. Both then call refreshRewardStates,
 * which sets every button's state from those fields plus claim flags in StorageFacade. Claiming a
 * tier starts a request, and the CreditViewModel observer records the outcome and refreshes the
 * buttons.
 */
package com.torneria.freecall.invite;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.invite.fragment.ShareDialogFragment;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.EidReward;
import com.bribeza.base.network.DestGatherRecovery_2;
import com.torneria.freecall.common.EulerProductPredicates.ShareHelper;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.common.invite.response.InviteStats;

public class InviteFriendsActivity extends ToolbarCommonActivity {

    /**
     * Tier buttons. Each one's Boolean tag means the tier is not yet claimed, and each is enabled
     * only once the invited count reaches the tier's threshold.
     */
    private TextView threeRewardStatus;
    private TextView fiveRewardStatus;
    private TextView tenRewardStatus;

    private TextView inviteTitleDesc;
    private TextView inviteInfoDesc;
    private TextView inviteProgressText;
    private SeekBar inviteProgressBar;
    /**
     * Four markers on the progress bar, styled in updateProgressIndicators at the fixed counts 2,
     * 4, 6 and 8.
     */
    private View statusFirstView;
    private View statusSecondView;
    private View statusThirdView;
    private View statusFourthView;

    private TextView inviteRuleInfo;

    private TextView inviteNowButton;
    private LoadingDialogFragment loadingDialog;

    /**
     * Share settings read from the intent in initData and forwarded to ShareDialogFragment.
     */
    private String shareUtmCampaign;
    private int shareImageRes;
    private int shareTextRes;
    private int shareCredit;
    private Uri shareImageUri;

    /**
     * Threshold and credit for each tier, filled in by the config observer. All stay 0 until a
     * config arrives, so before then any unclaimed tier counts as reached.
     */
    private int threeInviteThreshold;
    private int threeInviteCredit;

    private int fiveInviteThreshold;
    private int fiveInviteCredit;

    private int tenInviteThreshold;
    private int tenInviteCredit;

    /**
     * Target from the config, used as the divisor for the progress percentage and shown in the
     * progress text.
     */
    private int inviteTarget;
    private int invitedCount;

    /**
     * The tier button whose claim is pending; it is made clickable again when a credit result
     * arrives.
     */
    private View lastClickedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        initToolbar();
        initView();
        bindRewardClicks();
        initObserver();

        // Runs after initObserver, so the observers are already registered when the refresh
        // requests are made.
        initData();
    }

    private void initToolbar() {
        setToolbarTitle(R.string.activity_invite_friends_title);
        setupRemindToolbarIcon();
    }

    private void initView() {
        inviteTitleDesc = (TextView) findViewById(R.id.tv_invite_title_desc);
        inviteInfoDesc = (TextView) findViewById(R.id.tv_invite_info_desc);
        inviteProgressText = (TextView) findViewById(R.id.tv_invite_progress);
        inviteProgressBar = (SeekBar) findViewById(R.id.sb_invite_progress);
        statusFirstView = findViewById(R.id.view_invite_status_first);
        statusSecondView = findViewById(R.id.view_invite_status_sec);
        statusThirdView = findViewById(R.id.view_invite_status_third);
        statusFourthView = findViewById(R.id.view_invite_status_forth);
        threeRewardStatus = (TextView) findViewById(R.id.tv_invite_three_reward_status);
        fiveRewardStatus = (TextView) findViewById(R.id.tv_invite_five_reward_status);
        tenRewardStatus = (TextView) findViewById(R.id.tv_invite_ten_reward_status);
        inviteNowButton = (TextView) findViewById(R.id.tv_invite_now_btn);
        inviteRuleInfo = (TextView) findViewById(R.id.tv_invite_rule_info);
    }

    private void initObserver() {
        InviteInfoViewModel inviteInfoViewModel = ViewModelProviders.of(this).get(InviteInfoViewModel.class);
        inviteInfoViewModel.getInviteConfigLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                // The limit and credit values are formatted as strings into the resource
                // templates, and Html.fromHtml renders any markup in those strings.
                inviteTitleDesc.setText(getResources().getString(R.string.activity_invite_friends_message, String.valueOf(inviteConfig.getInviteCreditLimit())));
                inviteInfoDesc.setText(Html.fromHtml(getResources().getString(R.string.activity_invite_friends_get_credit, String.valueOf(inviteConfig.getInvitePerCredit()))));
                inviteRuleInfo.setText(Html.fromHtml(getResources().getString(R.string.activity_invite_friends_prompt, String.valueOf(inviteConfig.getInviteDefaultCredit()))));

                // Every config update replaces the target and all tier values, and the buttons are
                // restyled at once.
                inviteTarget = inviteConfig.getInviteCountLimit();

                threeInviteThreshold = inviteConfig.getInviteTaskFirstCount();
                threeInviteCredit = inviteConfig.getInviteTaskFirstCredit();

                fiveInviteThreshold = inviteConfig.getInviteTaskSecondCount();
                fiveInviteCredit = inviteConfig.getInviteTaskSecondCredit();

                tenInviteThreshold = inviteConfig.getInviteTaskThirdCount();
                tenInviteCredit = inviteConfig.getInviteTaskThirdCredit();

                refreshRewardStates();

                // invitedCount may still be 0 here if stats have not arrived yet; the stats
                // observer rewrites this text.
                inviteProgressText.setText(getResources().getString(R.string.invite_task_status_progress, String.valueOf(invitedCount), String.valueOf(inviteTarget)));
            }
        });

        inviteInfoViewModel.getInviteInfoLiveData().observe(this, new Observer<InviteStats>() {
            @Override
            public void onChanged(InviteStats inviteInfo) {
                // Only the stats observer updates the bar markers, so config changes leave them as
                // they are.
                invitedCount = inviteInfo.getCount();
                refreshRewardStates();

                inviteProgressText.setText(getResources().getString(R.string.invite_task_status_progress, String.valueOf(invitedCount), String.valueOf(inviteTarget)));
                updateProgressIndicators();
            }
        });

        CreditViewModel creditTasksViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        creditTasksViewModel.getCreditActivityLiveData().observe(this, new Observer<DestGatherRecovery_2<EidReward>>() {
            @Override
            public void onChanged(DestGatherRecovery_2<EidReward> eventRewardResultResource) {
                // The button is made clickable before the null check, so a null result still frees
                // it for another try.
                if (lastClickedView != null) {
                    lastClickedView.setClickable(true);
                }

                if (eventRewardResultResource == null) {
                    return;
                }

                // The loading dialog closes only when a non-null result arrives.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                switch (eventRewardResultResource.getErrorCode()) {
                    // Code 0 builds a CreditDialogConfig from the reward, given both as an int and
                    // as text, plus the success string, and hands it to
                    // CreditDialogManager.SkinTraitsChromaticity.
                    case 0: {
                        com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig builder = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                                .ThenCiphersStretching((int) eventRewardResultResource.getResult().getReward())
                                .SugarLevelsAggregate(String.valueOf(eventRewardResultResource.getResult().getReward()))
                                .ThemeGatewayGaussian(getString(R.string.string_common_success));
                        CreditDialogManager.SkinTraitsChromaticity(InviteFriendsActivity.this, builder);

                        // The claim flag is keyed by the result's eid. With the eid
                        // invite_3_friends the key is sp_key_invite_invite_3_friends, the one
                        // refreshRewardStates checks.
                        StorageFacade.put("sp_key_invite_" + eventRewardResultResource.getResult().getEid(), true);
                        break;
                    }
                    // Code 7 is also stored as claimed, so the tier shows as done, and a toast
                    // shows the promo-code error string.
                    case 7:
                        StorageFacade.put("sp_key_invite_" + eventRewardResultResource.getResult().getEid(), true);
                        ToastHelper.showShortToast(getApplicationContext(), Boolean.FALSE, R.string.activity_promo_code_error_33);
                        break;
                    // Any other code leaves the tier unclaimed, so it stays claimable after
                    // refreshRewardStates.
                    default:
                        ToastHelper.showShortToast(getApplicationContext(), Boolean.FALSE, R.string.unknown_error);
                        break;
                }

                // Runs for every non-null result, so a tier that was just claimed switches to its
                // done state.
                refreshRewardStates();
            }
        });
    }

    private void initData() {
        // Records when this page was last shown, in milliseconds since the epoch.
        StorageFacade.put("sp_key_invite_invite_page_last_show_ts", System.currentTimeMillis());

        if(getIntent() != null) {
            // Missing extras leave the campaign null and the image and credit at 0.
            shareUtmCampaign = getIntent().getStringExtra("share_utm_campaign");
            shareImageRes = getIntent().getIntExtra("share_img", 0);
            shareCredit = getIntent().getIntExtra("share_credit", 0);
        }

        // A positive credit picks the credit share message; otherwise the plain invite message is
        // used.
        if (shareCredit > 0) {
            shareTextRes = R.string.credit_share_msg;
        } else {
            shareTextRes = R.string.invite_friend_msg;
        }

        if (shareImageRes == 0) {
            // 0 means no image was passed in, so the default share icon is used.
            shareImageRes = R.mipmap.ic_common_share;
        }

        shareImageUri = ShareHelper.getResourceUri(getApplicationContext(), shareImageRes);

        InviteRepository.getInstance().refreshInviteInfo(getApplicationContext());
        InviteRepository.getInstance().refreshInviteConfig(getApplicationContext());

        ShareHelper.loadShareItemsAsync(this, "");
    }

    private void setupRemindToolbarIcon() {
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.mipmap.ic_invite_remind);
        setToolbarRightView(imageView);

        // The icon is square, sized by toolbar_right_image_width. setMarginEnd takes pixels, so 25
        // is raw pixels, not dp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width), getResources()
                .getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        params.setMarginEnd(25);
        imageView.setLayoutParams(params);

        toolbarRightContainer.setVisibility(View.VISIBLE);
        // The container is cleared before adding, so it ends up holding only this icon.
        toolbarRightContainer.removeAllViews();
        toolbarRightContainer.addView(imageView);

        setToolbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen with the application context and an empty string
                // argument.
                InviteFriendsDetailActivity.open(getApplicationContext(), "");
            }
        });
    }

    private void bindRewardClicks() {
        threeRewardStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the tag is true, meaning the tier is unclaimed. The button then
                // stays unclickable until a result comes back, so repeated taps send a single
                // request.
                if (v.getTag() != null && (Boolean) v.getTag()) {

                    showLoadingAndInvite("invite_3_friends");
                    v.setClickable(false);
                    lastClickedView = v;
                }
            }
        });
        fiveRewardStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && (Boolean) v.getTag()) {
                    // Same flow as the three-friend tier, using the event id invite_5_friends.
                    showLoadingAndInvite("invite_5_friends");
                    v.setClickable(false);
                    lastClickedView = v;
                }
            }
        });
        tenRewardStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && (Boolean) v.getTag()) {
                    // Same flow again, using the event id invite_10_friends.
                    showLoadingAndInvite("invite_10_friends");
                    v.setClickable(false);
                    lastClickedView = v;
                }
            }
        });
        inviteNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag turns false once the ten-friend tier is claimed, so sharing stops after
                // the top tier.
                if (v.getTag() != null && (Boolean) v.getTag()) {
                    showShareDialog();
                }
            }
        });
    }

    private void refreshRewardStates() {
        // Each tier takes one of three states. Claimed shows done, disabled, with tag false. Below
        // the threshold shows the credit, disabled, with tag true. At or above the threshold shows
        // the credit, enabled, with tag true. For example, with a threshold of 3 and 2 invites the
        // button is disabled, and at 3 it becomes enabled.
        if (StorageFacade.getBoolean("sp_key_invite_invite_3_friends", false)) {
            updateRewardButton(threeRewardStatus, false, false, getResources().getString(R.string.invite_task_btn_done));
        } else if (invitedCount < threeInviteThreshold) {
            updateRewardButton(threeRewardStatus, false, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(threeInviteCredit)));
        } else {
            updateRewardButton(threeRewardStatus, true, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(threeInviteCredit)));
        }

        if (StorageFacade.getBoolean("sp_key_invite_invite_5_friends", false)) {
            updateRewardButton(fiveRewardStatus, false, false, getResources().getString(R.string.invite_task_btn_done));
        } else if (invitedCount < fiveInviteThreshold) {
            updateRewardButton(fiveRewardStatus, false, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(fiveInviteCredit)));
        } else {
            updateRewardButton(fiveRewardStatus, true, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(fiveInviteCredit)));
        }

        if (StorageFacade.getBoolean("sp_key_invite_invite_10_friends", false)) {
            // The top tier also drives the invite-now button: once it is claimed, sharing is
            // switched off and the button takes the done background.
            inviteNowButton.setClickable(false);
            inviteNowButton.setTag(false);
            inviteNowButton.setBackgroundResource(R.drawable.btn_invite_get_done);
            updateRewardButton(tenRewardStatus, false, false, getResources().getString(R.string.invite_task_btn_done));
        } else {
            inviteNowButton.setClickable(true);
            inviteNowButton.setTag(true);
            inviteNowButton.setBackgroundResource(R.drawable.btn_round_origin_circle_bg);
            if (invitedCount < tenInviteThreshold) {
                updateRewardButton(tenRewardStatus, false, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(tenInviteCredit)));
            } else {
                updateRewardButton(tenRewardStatus, true, true, getResources().getString(R.string.invite_extra_credit, String.valueOf(tenInviteCredit)));
            }
        }

        // The division is done in float. For example, 3 invited of a target of 10 gives 30.0 and a
        // progress of 30, and a target that is still 0 does not throw.
        float percentage = (float) invitedCount / inviteTarget * 100;
        inviteProgressBar.setProgress((int) percentage);
        // The bar only displays progress; it is disabled so the user cannot drag it.
        inviteProgressBar.setClickable(false);
        inviteProgressBar.setEnabled(false);
        inviteProgressBar.setSelected(false);
        inviteProgressBar.setFocusable(false);
    }

    /**
     * claimable sets the enabled state and white text, and rewardable becomes the tag the click
     * listeners check.
     */
    private void updateRewardButton(TextView button, boolean claimable, boolean rewardable, String reward) {
        button.setEnabled(claimable);
        button.setTextColor(claimable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.torneria_message_light_text_color));
        button.setTag(rewardable);
        button.setText(reward);
    }

    private void showLoadingAndInvite(String eventId) {
        // Any earlier loading dialog is closed and dropped first, so only one is shown and
        // referenced.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialogFragment.showLoading(this);
        // Passes the tier's event id and 0; this screen reacts to outcomes only in the
        // CreditViewModel observer.
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().NilLongerReturned(getApplicationContext(), eventId, 0);
    }

    private void showShareDialog() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        // Uses the same keys as the intent extras read in initData, plus the chosen share text.
        bundle.putString("share_utm_campaign", shareUtmCampaign);
        bundle.putInt("share_credit", shareCredit);
        bundle.putInt("share_img", shareImageRes);
        bundle.putInt("share_text", shareTextRes);


        shareDialogFragment.setArguments(bundle);
        // showNow commits the fragment transaction synchronously instead of queueing it.
        shareDialogFragment.showNow(getSupportFragmentManager(), "showShareDialogFragment");
    }

    ///////////////////////////////////////////////////////////////////////////
    // 进展条、阶梯
    ///////////////////////////////////////////////////////////////////////////

    private void updateProgressIndicators() {
        // The thumb offset is 0 with no invites, dp19 at exactly 10, and dp10 for any other count.
        if (invitedCount == 0) {
            inviteProgressBar.setThumbOffset(0);
        } else if (invitedCount == 10) {
            inviteProgressBar.setThumbOffset(getResources().getDimensionPixelOffset(R.dimen.dp19));
        } else {
            inviteProgressBar.setThumbOffset(getResources().getDimensionPixelOffset(R.dimen.dp10));
        }

        // A marker at step 2, 4, 6 or 8 is hidden when the count equals its step, takes
        // color_514565 once the count passes it, and takes color_897C9D below it. For example, a
        // count of 5 gives the first two color_514565 and the last two color_897C9D. Each view is
        // made visible first, so a marker hidden on an earlier update reappears.
        statusFirstView.setVisibility(View.VISIBLE);
        if(invitedCount > 2){
            statusFirstView.setBackgroundColor(getResources().getColor(R.color.color_514565));
        }else if(invitedCount == 2){
            statusFirstView.setVisibility(View.INVISIBLE);
        }else {
            statusFirstView.setBackgroundColor(getResources().getColor(R.color.color_897C9D));
        }

        statusSecondView.setVisibility(View.VISIBLE);
        if(invitedCount > 4){
            statusSecondView.setBackgroundColor(getResources().getColor(R.color.color_514565));
        }else if(invitedCount == 4){
            statusSecondView.setVisibility(View.INVISIBLE);
        }else {
            statusSecondView.setBackgroundColor(getResources().getColor(R.color.color_897C9D));
        }

        statusThirdView.setVisibility(View.VISIBLE);
        if(invitedCount > 6){
            statusThirdView.setBackgroundColor(getResources().getColor(R.color.color_514565));
        }else if(invitedCount == 6){
            statusThirdView.setVisibility(View.INVISIBLE);
        }else {
            statusThirdView.setBackgroundColor(getResources().getColor(R.color.color_897C9D));
        }

        statusFourthView.setVisibility(View.VISIBLE);
        if(invitedCount > 8){
            statusFourthView.setBackgroundColor(getResources().getColor(R.color.color_514565));
        }else if(invitedCount == 8){
            statusFourthView.setVisibility(View.INVISIBLE);
        }else {
            statusFourthView.setBackgroundColor(getResources().getColor(R.color.color_897C9D));
        }
    }
}
