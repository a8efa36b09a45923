/*
 * Static helpers for the home screen that share no fields. They cover startup work run from
 * HomeActivity.onCreate, dialogs built from extras on the activity's current intent, launchers
 * that reopen HomeActivity with a "key_extra_action" code for handleLaunchIntent to route, and the
 * map from fragment tag to bottom tab index. The dialog helpers read getIntent() when called, so
 * HomeActivity sets a new intent before routing to them. The stars dialog keeps its counters and
 * its last shown time in SPUtils across launches.
 */
package com.torneria.freecall.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.HomeRefresher;
import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.browser.BrowserLauncher;
import com.torneria.freecall.call.CallFragment;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.ui.CommonDialogFragment;
import com.torneria.freecall.contact.fragment.ContactFragment;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.fcm.bean.NotifyActivityBean;
import com.torneria.freecall.fcm.bean.NotifyInviteBean;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys;
import com.torneria.freecall.common.report.biz.HomeReport;
import com.torneria.freecall.home.dialog.StarsDialogFragment;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

/**
 * Handle the navigation actions in the home screen
 */
public class HomeNavigator {

    /**
     * Visibility becomes true as soon as one number is active and false if none is. An empty list
     * dispatches false, while a missing response or list dispatches nothing.
     */
    public static void syncSecondNumberState() {
        OwnNumbersResponse bean = SecondNumberUtils.loadOwnNumbersResponse();
        if (bean == null || bean.ownNumbers == null) {
            return;
        }

        for (OwnNumberBean numberBean : bean.ownNumbers) {
            if (isNumberActive(numberBean)) {
                SecondNumberManager.getInstance().dispatchVisibility(true);
                return;
            }
        }

        SecondNumberManager.getInstance().dispatchVisibility(false);
    }

    /** A number is active until its expireTime (in seconds) has passed. */
    static boolean isNumberActive(OwnNumberBean numberBean) {
        // Seconds are compared with seconds: an expireTime of 1000 against a clock of 999500 ms,
        // which is 999 s, counts as active.
        return numberBean.expireTime > System.currentTimeMillis() / 1000L;
    }

    public static void initAppOnCreate(final BaseActivity activity) {
        // Runs in this order: account service setup, the open report, a home refresh delayed by
        // 200 through MainHandlerHolder, the second number sync, a cloud config refresh and a
        // version check.
        com.torneria.freecall.core.utils.EulerProductPredicates.getInstance().initAccountService();

        HomeReport.reportHomeOpen(activity);

        MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeRefresher.refresh(activity);
            }
        }, 200L);

        syncSecondNumberState();
        CloudConfigManager.getInstance().refresh(activity.getApplicationContext());
        new com.torneria.freecall.common.NibMinderDecoration.VersionUpdateChecker(activity.getSupportFragmentManager()).check();
    }

    public static void dialFromSystemContact(FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }

        // The callee comes from the activity's current intent; without it nothing happens.
        Callee callee = activity.getIntent().getParcelableExtra("key_extra_callee_dial_from_system_contact");
        if (callee == null) {
            return;
        }

        CallHelper.showCallConfirmIfAllowed(activity, callee);
    }

    public static void showActivityNotification(FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }

        // The bean comes from the intent's "fcm_activity_extra". Because the dialog is not
        // cancelable, back presses and outside touches don't dismiss it; only its buttons do.
        final NotifyActivityBean notifyActivity = (NotifyActivityBean) activity.getIntent().getSerializableExtra("fcm_activity_extra");
        CommonDialogFragment dialogFragment =
                new CommonDialogFragment().setup(
                        notifyActivity.getTitle(),
                        notifyActivity.getContent(),
                        notifyActivity.getCancelText(),
                        notifyActivity.getConfirmText()
                );

        dialogFragment.setCancelable(false);
        // In-app URLs open through BrowserLauncher; others go to an ACTION_VIEW chooser titled
        // with the notification title.
        if (notifyActivity.isOpenInApp()) {
            dialogFragment.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserLauncher.start(activity, notifyActivity.getUrl(), notifyActivity.getTitle());
                }
            });

        } else {
            dialogFragment.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent openWebsiteIntent = new Intent();
                    openWebsiteIntent.setAction(Intent.ACTION_VIEW);
                    openWebsiteIntent.setData(Uri.parse(notifyActivity.getUrl()));

                    ActivityLauncher.ChewaSymbolsDependency(activity, Intent.createChooser(openWebsiteIntent, notifyActivity.getTitle()));
                }
            });
        }

        // showNow commits the dialog's transaction immediately instead of queueing it.
        dialogFragment.showNow(activity.getSupportFragmentManager(), "activities");
    }

    public static void showInviteSuccessDialog(FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        try {
            // A missing extra leaves the bean null, so the calls below throw, and the catch prints
            // the error instead of crashing.
            NotifyInviteBean notifyInviteBean = (NotifyInviteBean) activity.getIntent().getSerializableExtra("fcm_invite_extra");
            // The credit count is formatted as a string into the resource, together with the
            // friend name.
            String desc = activity.getResources().getString(R.string.invite_notify_successful_desc, notifyInviteBean.getFriendName(), "" + notifyInviteBean.getCredits());

            com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig alertDialogBuilder = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                    .ThenCiphersStretching(notifyInviteBean.getCredits())
                    .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(notifyInviteBean.getCredits()))
                    .ThemeGatewayGaussian(desc)
                    .YardsWrittenOverhang(activity.getResources().getString(R.string.credit_cat_dialog_btn))
                    .SkinTraitsChromaticity(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InviteHelper.openInvite(activity, "invite_success_dialog");

                            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.IoEnabledExposures();
                        }
                    });

            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.LinesNotifyPerformed(activity, alertDialogBuilder, 1560L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showStarsDialog(final FragmentManager fragmentManager) {
        // Reads two flags and two counters from SPUtils. The enter count is increased on every
        // call, before any check.
        final boolean isCall = SPUtils.getInstance().getBoolean("sp_key_call_key_is_call_time");
        final boolean isAdd = SPUtils.getInstance().getBoolean(SpKeys.keyIsAddCredit);
        final int videoClicked = SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0);
        final int enterCount = SPUtils.getInstance().getInt("sp_key_short_home_key_is_enter_home", 0);

        SPUtils.getInstance().put("sp_key_short_home_key_is_enter_home", enterCount + 1);

        // The dialog is considered from the third call on, and only while fewer than two stars
        // clicks are recorded. For example, a stored count of 2 becomes 3 and passes. One of the
        // two flags must also be set.
        if ((enterCount + 1) >= 3 && videoClicked < 2) {
            if ((isCall || isAdd)) {
                final StarsDialogFragment videoDialog = new StarsDialogFragment();
                videoDialog.setDialogCancelable(false);

                String homeRKey = "sp_key_short_home_key_is_span_2_day";
                String spTime = SPUtils.getInstance().getString(homeRKey, "");
                if (!TextUtils.isEmpty(spTime)) {
                    int interval24 = 86400000;

                    // With a one-day unit, getTimeSpanByNow returns the span from now to the
                    // stored time in whole days, negative for a past time. Shown three days ago
                    // gives -3, so -delay is 3 and the dialog shows; one day ago gives 1 and it is
                    // skipped.
                    long delay = TimeUtils.getTimeSpanByNow(spTime, interval24);
                    // at least two days since the dialog was last shown
                    if (-delay >= 2) {
                        videoDialog.showNow(fragmentManager, "stars");
                        SPUtils.getInstance().put(homeRKey, TimeUtils.getNowString());
                    }
                } else {
                    // With no stored time, the dialog shows at once and the current time is
                    // recorded.
                    videoDialog.showNow(fragmentManager, "stars");
                    SPUtils.getInstance().put(homeRKey, TimeUtils.getNowString());
                }

                // Set after the show call; the deny callback just dismisses the dialog.
                videoDialog.setDenyCallback(new StarsDialogFragment.DenyCallback() {
                    @Override
                    public void onDeny() {
                        videoDialog.dismiss();
                    }
                });
            }
        }
    }

    public static void returnToHome(@NonNull Activity activity) {
        // Inside HomeActivity the credit tab opens directly. Elsewhere, HomeActivity is started
        // with code 1001, which handleLaunchIntent routes to openCreditFragment, and the calling
        // activity is finished.
        if (activity instanceof HomeActivity) {
            ((HomeActivity)activity).openCreditFragment();
        } else {
            final Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("key_extra_action", 1001);
            ActivityLauncher.ChewaSymbolsDependency(activity, intent);
            activity.finish();
        }
    }

    public static void launchCallHome(@NonNull Context context) {
        final Intent callIntent = new Intent(context, HomeActivity.class);
        // Code 3006 makes handleLaunchIntent switch to the call tab.
        callIntent.putExtra("key_extra_action", 3006);
        ActivityLauncher.IoEnabledExposures(context, callIntent);
    }

    public static void launchInNewTask(@NonNull Context context, @NonNull Intent intent) {
        // setFlags replaces any flags already on the intent, leaving FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }
    public static void launchInNewTaskCopy(@NonNull Context context, @NonNull Intent intent) {
        // Behaves the same as launchInNewTask, including replacing the intent's existing flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    /**
     * 返回底部navigationBar的tabIndex
     * @param tag fragment的tag
     * @return tabIndex
     */
    public static int tabIndexForFragmentTag(String tag) {
        // equals with a null argument returns false, so a null tag and an unknown tag both fall
        // through to the default index 0.
        if (CallFragment.class.getSimpleName().equals(tag)) {
            return 0;
        } else if(ContactFragment.class.getSimpleName().equals(tag)) {
            return 1;
        } else if(CreditFragment.class.getSimpleName().equals(tag)) {
            return 2;
        } else {
            // use CallFragment as the default tab
            return 0;
        }
    }
}
