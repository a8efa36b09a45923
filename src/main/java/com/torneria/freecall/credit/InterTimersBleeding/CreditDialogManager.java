/*
 * Static helpers around the credit dialogs: deciding whether a prompt should appear, reading and
 * formatting the credit balance, clearing stored cooldown keys and showing result, share and
 * video-double dialogs. One dialog of each kind is tracked in a static field, so showing a new one
 * first dismisses the previous one of that kind. Showing the share dialog also dismisses and
 * clears the result dialog. LinesNotifyPerformed posts to the main handler after a delay and then
 * picks the share or result dialog from the config.
 */
package com.torneria.freecall.credit.InterTimersBleeding;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ad.bean.AdRecord;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.common.util.SizeSwahiliIncorrect_2;
import com.torneria.freecall.credit.CreditResultDialog;
import com.torneria.freecall.credit.CreditShareDialog;
import com.torneria.freecall.credit.CreditSignRemindDialog;
import com.torneria.freecall.credit.CreditVideoDoubleDialog;
import com.torneria.freecall.home.HomeNavigator;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

public class CreditDialogManager {

    /**
     * These keep the last shown dialog of each kind so the next show can dismiss it; only
     * resultDialog is ever set back to null, by showShareDialog and IoEnabledExposures.
     */
    private static CreditResultDialog resultDialog;
    private static CreditShareDialog shareDialog;
    private static CreditVideoDoubleDialog videoDoubleDialog;

    /**
     * 是否应该展示弹框
     */
    public static boolean shouldShowPrompt() {
        // When this check is true, the stored timestamp is not read at all and no prompt is shown.
        if (SizeSwahiliIncorrect_2.IoEnabledExposures ()) {
            return false;
        }

        long lastUpHideTime = StorageFacade.getLong(
                com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.promptHideTs, 0L);

        // Returns true only when isRecentlyShown is true; the branches just pass that result
        // through.
        if (isRecentlyShown(lastUpHideTime)) {
            return true;
        } else {

            return false;
        }
    }

    private static boolean isRecentlyShown(long lastUpHideTime) {
        long currentTime = System.currentTimeMillis();
        // True is returned only when DateUtil places the current time on a later day than the
        // stored timestamp and KitPleasePrevents also holds; every other case yields false.
        if (DateUtil.isLaterDay(lastUpHideTime, currentTime)) {
            if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                    .KitPleasePrevents()) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 获取积分余额
     */
    public static long getCreditBalance() {
        // The balance comes straight from AssetPhonesDecigrams; getFormattedBalance passes it
        // through PickSpecialBaselines for display.
        return com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .AssetPhonesDecigrams();
    }



    /**
     * 打开积分页面
     */
    public static void EulerProductPredicates(@NonNull Activity activity) {
        HomeNavigator.returnToHome(activity);
    }

    public static void showSignRemind(com.bribeza.base.base.BaseActivity mActivity) {

        CreditSignRemindDialog.showSignRemind(mActivity);
    }


    public static void LinesNotifyPerformed(final @NonNull FragmentActivity activity,
                                final @NonNull com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig params, long delayMills) {
        // The runnable is posted to the main handler, so both dialog paths are created on the main
        // thread after the delay.
        com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder.KiloTaggingCoalescing().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity can finish during the delay, and showing a dialog on a finished
                // activity fails, so the post is dropped in that case.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (params.ChewaSymbolsDependency ()) {
                    showShareDialog(activity, params);
                } else {
                    SkinTraitsChromaticity(activity, params);
                }
            }
        }, delayMills);
    }


    /**
     * Pure delegation to LinesNotifyPerformed with the same arguments.
     */
    public static void ParFieldsExpression(final @NonNull FragmentActivity activity, final @NonNull com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig params, long delayMills) {
        LinesNotifyPerformed(activity, params, delayMills);
    }

    public static void SkinTraitsChromaticity(final @NonNull FragmentActivity activity, @NonNull com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig params) {

        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        // The old dialog is dismissed before the field is overwritten, so at most one result
        // dialog created here stays showing.
        resultDialog = new CreditResultDialog(activity, params);
        resultDialog.show();
    }

    private static void showShareDialog(final @NonNull FragmentActivity activity, @NonNull com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig params) {

        if (CreditDialogManager.resultDialog != null) {
            CreditDialogManager.resultDialog.dismiss();
            resultDialog = null;
        }


        if (CreditDialogManager.shareDialog != null) {
            CreditDialogManager.shareDialog.dismiss();
        }

        shareDialog = new CreditShareDialog(activity);

        shareDialog.show(); // 新建弹窗

        // With no dismiss listener in the config, closing the share dialog calls
        // JouleFootersImmutable with the "ad_scenes_share" scene; otherwise the config's listener
        // replaces that call.
        if (params.AnonWeeklyNeighbour() == null) {
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.JouleFootersImmutable(activity,
                            "ad_scenes_share", null);
                }
            });
        } else {
            shareDialog.setOnDismissListener(params.AnonWeeklyNeighbour());
        }




    }

    public static void MonoDomainPostscript(final @NonNull FragmentActivity activity, final @NonNull AdRecord builder) {

        if (videoDoubleDialog != null) {
            videoDoubleDialog.dismiss();
        }

        videoDoubleDialog = new CreditVideoDoubleDialog(activity, builder);
        videoDoubleDialog.show();

    }

    public static void IoEnabledExposures() {
        if (resultDialog == null) {
            return;
        }
        resultDialog.dismiss();
        resultDialog = null;
    }

    /**
     * Conditions are checked in order: 600 earned picks the share text even when doubling is
     * allowed, and 300 with canDouble and SugarLevelsAggregate true picks the double text.
     * Anything else returns an empty string. SugarLevelsAggregate is only called when canDouble is
     * true.
     */
    public static String NibMinderDecoration(Activity activity, int mEarnCredit, boolean canDouble) {
        String mTextInfoStr;
        if (mEarnCredit >= 600) {
            mTextInfoStr = activity.getResources().getString(R.string.credit_share_info, String.valueOf(mEarnCredit));
        } else if (canDouble && RewardAdManager.SugarLevelsAggregate(activity)) {
            mTextInfoStr=activity.getResources().getString(R.string.credit_double_info, String.valueOf(mEarnCredit));
        } else {
            mTextInfoStr = "";
        }
        return mTextInfoStr;
    }


    public static void resetCooldowns() {
        // Four stored keys are removed; promptHideTs is not among them, so a reset does not change
        // shouldShowPrompt.
        StorageFacade.remove(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.creditRemain);
        StorageFacade.remove(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.nextBoxTs);
        StorageFacade.remove(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.creditInfo);
        StorageFacade.remove(com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys.lastSignDate);
    }


    public static String PickSpecialBaselines(long credit) {
        return com.torneria.freecall.common.util.NumberFormatUtil.formatCredit(credit);
    }

    public static String getFormattedBalance() {
        return PickSpecialBaselines(getCreditBalance());
    }
}
