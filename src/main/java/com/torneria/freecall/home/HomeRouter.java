/*
 * Static helpers for routing to the home screen and for its startup chores. They launch
 * HomeActivity with an action code in the "key_extra_action" extra, or call it directly when the
 * caller already is a HomeActivity. They report an app open at most once per calendar day, tagged
 * with a day index counted from the first open. They show dialogs driven by FCM intent extras, and
 * decide from SPUtils counters when to show the rating dialog. The class keeps no instance state:
 * all persistence goes through StorageFacade and SPUtils keys.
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

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.call.CallFragment;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.report.biz.HomeReport;
import com.torneria.freecall.common.ui.CommonDialogFragment;
import com.torneria.freecall.contact.fragment.ContactFragment;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.fcm.bean.NotifyActivityBean;
import com.torneria.freecall.fcm.bean.NotifyInviteBean;
import com.torneria.freecall.home.dialog.StarsDialogFragment;
import com.torneria.freecall.purchase.PurchaseFragment;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telsavio.handler.DestGatherRecovery.NativeAdShower;
import com.bribeza.base.util.TimeConstants;
import com.bribeza.base.SizeSwahiliIncorrect.InstallEventReporter;
import com.bribeza.base.NibMinderDecoration.LaunchCounter;

import java.util.Calendar;

public class HomeRouter {

    //每天上报安装信息
    private static final int DAILY_REPORT_TYPE = 1;
    /**
     * The product is 86,400,000, which fits in int arithmetic. It is the day length for
     * dayIndexBetween and the time unit passed to TimeUtils.getTimeSpanByNow.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 其他入口想跳转到主页界面可以用这个跳转制定界面
     */
    public static void startHomeAction3006(@NonNull Context con) {
        Intent intent = new Intent(con, HomeActivity.class);
        // Codes 1001 and 1009 further down travel in the same extra.
        intent.putExtra("key_extra_action", 3006);
        ActivityLauncher.IoEnabledExposures(con, intent);
    }

    public static void showReportReminder(Context context) {
        // The default 0L is the epoch, so before any report the same-day check fails and reporting
        // continues.
        long lastNeedReportTimes = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SlabInsertsYesterday(HomeSpKeys.lastReportDateKey, 0L);
        // 一天不能重复导报反馈
        if (TimeConstants.isSameDay(lastNeedReportTimes, System.currentTimeMillis())) {
            return;
        }
        // On the first launch the first-open and last-report times are both stamped now, and day
        // index 1 is reported directly.
        if (LaunchCounter.isFirstLaunch()) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(HomeSpKeys.firstOpenDateKey, System.currentTimeMillis());
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(HomeSpKeys.lastReportDateKey, System.currentTimeMillis());
            InstallEventReporter.reportOpen(context, 1);
            return;
        }
        long firstOpenTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SlabInsertsYesterday(HomeSpKeys.firstOpenDateKey, -1L);
        // Without a stored first-open time there is no baseline. Nothing is reported and the
        // last-report stamp stays unchanged, so every later call returns here too.
        if (firstOpenTime == -1L) {
            return;
        }
        //每天上报一次
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(HomeSpKeys.lastReportDateKey, System.currentTimeMillis());

        InstallEventReporter.reportOpen(context, dayIndexBetween(firstOpenTime, System.currentTimeMillis()));
    }

    /**
     * Returns midnight, in the default time zone, at the start of the calendar day after the given
     * time. The local Calendar is mutated by addOneDay before the time fields are zeroed.
     */
    private static long startOfNextDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar nextDayCalendar = addOneDay(calendar);
        nextDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nextDayCalendar.set(Calendar.MINUTE, 0);
        nextDayCalendar.set(Calendar.SECOND, 0);
        nextDayCalendar.set(Calendar.MILLISECOND, 0);
        return nextDayCalendar.getTimeInMillis();
    }

    /**
     * Numbers calendar days from the first open, with the first-open day as 1.
     */
    private static int dayIndexBetween(long from, long to) {
        boolean sameDay = TimeConstants.isSameDay(from, to);
        if (sameDay) {
            return 1;
        } else {
            // Example: from is Monday 22:00 and to is Wednesday 10:00. startOfNextDay gives
            // Tuesday 00:00, and the 34 hours truncate to 1, so days is 2 and the result is 3.
            // Tuesday 01:00 gives 0 + 1 + 1 = 2.
            int days = (int) ((to - startOfNextDay(from)) / ONE_DAY_MILLIS) + 1;
            return days + 1;
        }
    }

    private static Calendar addOneDay(Calendar cl) {
        // A lenient Calendar, the default from getInstance, rolls a day past the year end into the
        // next year. The same instance is mutated and returned.
        cl.set(Calendar.DAY_OF_YEAR, cl.get(Calendar.DAY_OF_YEAR) +1);
        return cl;
    }

    /**
     * Maps a fragment tag, a fragment's simple class name, to a tab index. Null and unknown tags
     * fall back to 0, the same index as CallFragment.
     */
    public static int fragmentIndexForTag(String tag) {
        if (CallFragment.class.getSimpleName().equals(tag)) {
            return 0;
        } else if (ContactFragment.class.getSimpleName().equals(tag)) {
            return 1;
        } else if (PurchaseFragment.class.getSimpleName().equals(tag)) {
            return 2;
        } else if (CreditFragment.class.getSimpleName().equals(tag)) {
            return 3;
        }
        return 0;
    }

    public static void onHomeStarted(BaseActivity activity) {
        // Order of startup work: async init, open report, second-number visibility from the stored
        // response, then a cloud config refresh given the application context.
        com.torneria.freecall.core.utils.NibMinderDecoration_2.initAsync();
        HomeReport.reportHomeOpen(activity);
        //刷新二次号码状态
        updateSecondNumberState();
        final Context applicationContext = activity.getApplicationContext();
        com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager.getInstance().refresh(applicationContext);
    }

    /**
     * 显示充值弹窗
     */
    public static void showCreditPurchaseLayout(@NonNull Activity activity) {
        // A HomeActivity switches in place. Any other activity starts HomeActivity with action
        // 1009 and finishes itself.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).openCreditWithRefresh();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("key_extra_action", 1009);
            ActivityLauncher.ChewaSymbolsDependency(activity, intent);
            activity.finish();
        }
    }

    /**
     * 根据{@link NotifyActivityBean#ThenCiphersStretching}判断是交给 browser 模块打开还是用系统选择器打开URL
     *
     * @param activity 要弹出dialog的Activity，必须是 {@link FragmentActivity}
     */
    public static void showActivityDialog(final FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        // The bean comes from the "fcm_activity_extra" serializable extra and supplies the title,
        // texts and URL.
        final NotifyActivityBean bean = (NotifyActivityBean) activity.getIntent().getSerializableExtra("fcm_activity_extra");
        CommonDialogFragment fragment = new CommonDialogFragment().setup(bean.getTitle(),
                bean.getContent(), bean.getCancelText(), bean.getConfirmText());
        // With cancelable off, back presses and outside touches do not dismiss the dialog.
        fragment.setCancelable(false);
        if (bean.isOpenInApp()) {
            //交给 browser 模块打开
            fragment.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.torneria.freecall.browser.BrowserLauncher.start(activity, bean.getUrl(), bean.getTitle());
                }
            });
        } else {
            //跳转一个自定义 url
            fragment.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The URL is opened through a system chooser titled with the bean title, so
                    // the user picks the handling app.
                    intent.setData(Uri.parse(bean.getUrl()));
                    ActivityLauncher.ChewaSymbolsDependency(activity, Intent.createChooser(intent, bean.getTitle()));
                }
            });
        }
        // showNow commits the fragment synchronously under the tag "activities".
        fragment.showNow(activity.getSupportFragmentManager(), "activities");
    }

    public static void showInviteSuccessDialog(FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        // Any failure inside, including a missing or wrong extra, is printed and swallowed, so no
        // dialog appears.
        try {
            NotifyInviteBean bean = (NotifyInviteBean) activity.getIntent().getSerializableExtra("fcm_invite_extra");
            // Credits are turned into a string to fill the format argument.
            String checkCatDesc = activity.getResources().getString(R.string.invite_notify_successful_desc, bean.getFriendName(), bean.getCredits() + "");
            // The dialog config carries the credit amount, the value derived from it by
            // PickSpecialBaselines, the description, the button text and the click listener. 1560L
            // is passed alongside the config.
            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.LinesNotifyPerformed(activity,
                    new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                            .ThenCiphersStretching(bean.getCredits())
                            .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(bean.getCredits()))
                            .ThemeGatewayGaussian(checkCatDesc)
                            .YardsWrittenOverhang(activity.getResources().getString(R.string.credit_cat_dialog_btn))
                            .SkinTraitsChromaticity(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The button opens the invite flow with the source
                                    // "invite_success_dialog" and then calls IoEnabledExposures on
                                    // the dialog manager.
                                    com.torneria.freecall.invite.InviteHelper.openInvite(activity, "invite_success_dialog");
                                    com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.IoEnabledExposures();
                                }
                            }), 1560L);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void showCreditLayout(@NonNull Activity activity) {
        // Same routing as showCreditPurchaseLayout, but with action 1001 and openCreditFragment.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).openCreditFragment();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("key_extra_action", 1001);
            ActivityLauncher.ChewaSymbolsDependency(activity, intent);
            activity.finish();
        }
    }

    public static void showInterstitialAd(final Activity context, final String adLocationName) {
        // Three ad-manager calls run in this order; only the second receives adLocationName.
        NativeAdShower.YardsWrittenOverhang(context);
        com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.ThenCiphersStretching(context, adLocationName);
        com.telsavio.handler.DestGatherRecovery.RewardAdManager.EchoServiceAuthorities(context);
    }

    public static void handleCallFromSystemContact(FragmentActivity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        //拨打来自通讯录的电话
        Callee callee = activity.getIntent().getParcelableExtra("key_extra_callee_dial_from_system_contact");
        if (callee == null) {
            return;
        }
        com.torneria.freecall.call.CallHelper.showCallConfirmIfAllowed(activity, callee);
    }

    public static void updateSecondNumberState() {
        //二次号码刷新状态
        OwnNumbersResponse status = com.torneria.freecall.secondnumber.SecondNumberUtils.loadOwnNumbersResponse();
        // A null response or null list dispatches nothing and leaves the previous visibility. An
        // empty list dispatches false.
        if (status != null && status.ownNumbers != null) {
            for (OwnNumberBean bean : status.ownNumbers) {
                if (HomeNavigator.isNumberActive(bean)) {
                    // The first active number is enough to show the second-number entry, so the
                    // loop stops there.
                    com.torneria.freecall.secondnumber.SecondNumberManager.getInstance().dispatchVisibility(true);
                    return;
                }
            }
            com.torneria.freecall.secondnumber.SecondNumberManager.getInstance().dispatchVisibility(false);
        }
    }

    public static void launchInNewTask(@NonNull Context context, @NonNull Intent intent) {
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    public static void launchInNewTaskAlt(@NonNull Context context, @NonNull Intent intent) {
        // Behaves the same as launchInNewTask.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    public static void showStarsDialogIfNeeded(FragmentManager fragmentManager) {
        //是否发生过通话
        boolean isCallTime = SPUtils.getInstance().getBoolean("sp_key_call_key_is_call_time");

        boolean isCallTimeIsWaterfall = SPUtils.getInstance().getBoolean(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.keyIsAddCredit);

        //点击评分的次数
        int clickNum = SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0);

        //进入首页的次数
        int homeNum = SPUtils.getInstance().getInt("sp_key_short_home_key_is_enter_home", 0);
        // The home-entry counter grows on every call, before any check. A stored value of 1
        // becomes 2 and returns, while 2 becomes 3 and goes on. Two or more star clicks stop the
        // dialog for good.
        homeNum = homeNum + 1;
        SPUtils.getInstance().put("sp_key_short_home_key_is_enter_home", homeNum);
        if (homeNum < 3 || clickNum >= 2) {
            return;
        }

        // At least one of the two flags, a call made or credit added, must be set.
        if (!isCallTime && !isCallTimeIsWaterfall) {
            return;
        }

        final StarsDialogFragment starsDialog = new StarsDialogFragment();
        // setDialogCancelable is off here as well. The only way out is the callback below, which
        // dismisses the dialog.
        starsDialog.setDialogCancelable(false);


        String pushSpan = SPUtils.getInstance().getString("sp_key_short_home_key_is_span_2_day", "");
        // The first eligible entry shows the dialog at once and stores the current time string.
        if (TextUtils.isEmpty(pushSpan)) {
            starsDialog.showNow(fragmentManager, "stars");
            SPUtils.getInstance().put("sp_key_short_home_key_is_span_2_day", TimeUtils.getNowString());
        } else {
            //第二次间隔两天提出
            long daysAgo = -TimeUtils.getTimeSpanByNow(pushSpan, (int) ONE_DAY_MILLIS);
            if (daysAgo >= 2) {
                starsDialog.showNow(fragmentManager, "stars");
                SPUtils.getInstance().put("sp_key_short_home_key_is_span_2_day", TimeUtils.getNowString());
            }
        }

        // The callback is attached even when neither branch showed the dialog.
        starsDialog.setDenyCallback(new StarsDialogFragment.DenyCallback() {
            @Override
            public void onDeny() {
                starsDialog.dismiss();
            }
        });

    }
}
