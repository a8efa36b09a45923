/*
 * Gathers the static entry points of the invite feature: a reward-finished flag read from storage,
 * a one-week age test, clearing of cached invite entries, and opening the invite or share screens.
 * The three openInvite methods narrow down to openInviteActivityIfLoggedIn. That method starts
 * InviteFriendsActivity only once LoginChecker reports a logged-in user, and passes the campaign,
 * image and credit as extras under the keys declared here.
 */
package com.torneria.freecall.invite;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;

public class InviteHelper {

    /**
     * ShareDialogFragment reads all four keys from its arguments Bundle. The invite launch below
     * writes only three of them and leaves out shareTextKey.
     */
    public static final String shareImgKey = "share_img";
    public static final String shareTextKey = "share_text";
    public static final String shareUtmCampaignKey = "share_utm_campaign";
    public static final String shareCreditKey = "share_credit";

    public static boolean isInviteRewardFinished() {
        // 是否已经邀请完成
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(InviteCacheKeys.installRewardInvitedFinishKey, false);

    }

    /**
     * 判断时间戳是否超过一周
     *
     * @param lastTimestampMillis 需要判断的时间戳（毫秒）
     * @return 如果超过一周返回true，否则返回false
     */
    public static boolean isOlderThanOneWeek(long lastTimestampMillis) {
        // The value is 604,800,000 ms, and the 1000L literal keeps the whole product in long
        // arithmetic. The test below is strictly greater than, so a timestamp exactly one week old
        // gives false, while 0 gives true.
        long oneWeekMillis = 1000L * 60 * 60 * 24 * 7;
        return System.currentTimeMillis() - lastTimestampMillis > oneWeekMillis;
    }

    /**
     * Removes only the two counts, the install-by-invite-code entry and the
     * inviteRemainLastShowTsKey entry. Stored config and info responses, the finish flag and
     * InviteRepository's in-memory fields stay as they are.
     */
    public static void clearInviteCache() {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.remove(InviteCacheKeys.currentCountCreditsKey);
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.remove(InviteCacheKeys.currentCountUsersKey);
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.remove(InviteCacheKeys.installByInviteCodeKey);
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.remove(InviteCacheKeys.inviteRemainLastShowTsKey);
    }


    public static void openInvite(@NonNull final Context context, final String shareUtmCampaign) {
        // Passes 0 for both the image resource and the credit.
        InviteHelper.openInviteWithParams(context, shareUtmCampaign, 0, 0);
    }

    public static void openInviteWithParams(@NonNull final Context context, final String utmCampaign, final int shareImg, final int shareCredit) {
        InviteHelper.openInviteActivityIfLoggedIn(context, utmCampaign, shareImg, shareCredit);
    }

    public static void openInviteActivityIfLoggedIn(@NonNull final Context context, final String utmCampaign, final int shareImg, final int shareCredit) {
        LoginChecker.checkLogin(context, new LoginChecker.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Intent intent = new Intent(context, InviteFriendsActivity.class);
                intent.putExtra(shareUtmCampaignKey, utmCampaign);
                intent.putExtra(shareImgKey, shareImg);
                intent.putExtra(shareCreditKey, shareCredit);
                ActivityLauncher.IoEnabledExposures(context, intent);
            }
        });
    }

    public static void openShare(@NonNull Context context, final String utmCampaign) {
        // Unlike the openInvite path, this call goes straight to ShareActivity without a login
        // check.
        ShareActivity.open(context, utmCampaign);
    }

}
