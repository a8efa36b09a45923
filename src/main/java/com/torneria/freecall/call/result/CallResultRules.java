/*
 * Static rules that decide which post-call prompts to show. Each rule compares
 * `CallingInfo.CtAlwaysPresenters` against a threshold and combines it with either a stored
 * boolean flag read through `StorageFacade` or the logged-in user's reward-invite visibility.
 * `isCreditLow` compares the remaining credit with the price of two minutes.
 */
package com.torneria.freecall.call.result;

import android.content.Context;

import com.torneria.freecall.call.CallingInfo;
import com.torneria.freecall.call.NibMinderDecoration.KiloTaggingCoalescing_2;
import com.torneria.freecall.common.call.Callee;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;

public class CallResultRules {
    /**
     * This field is public and mutable, unlike the other two thresholds, so outside code can
     * change it; it defaults to 10, against 5 for rating.
     */
    public static int reviewThreshold = 10;
    private static int creditFactor = 2;
    private static int rateThreshold = 5;

    public static boolean shouldShowRateWithoutInvite(CallingInfo callingInfo, Context context) {
        // For example, a count of 7 with no logged-in user gives true, because a missing user
        // counts as the invite being hidden.
        return isRateEligible(callingInfo) && !isRewardInviteVisible(context);
    }

    private static boolean isReviewEligible(CallingInfo callingInfo) {
        if (callingInfo == null) {
            return false;
        }
        return callingInfo.CtAlwaysPresenters >= reviewThreshold;
    }

    public static boolean shouldShowRateDialog(CallingInfo callingInfo) {
        // The stored flag defaults to false, so the rate dialog qualifies until the flag is saved
        // as true, as long as the count is at least 5.
        return !StorageFacade.PickSpecialBaselines(ResultKeys.KEY_FEEDBACK_RATE, false)
                && isRateEligible(callingInfo);
    }

    private static boolean isRewardInviteVisible(Context context) {
        // A missing user or profile is treated as the invite being hidden.
        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (user == null) {
            return false;
        }
        if (user.getUserProfile() == null) {
            return false;
        }

        return user.getUserProfile().isVisibleRewardInvite();
    }

    private static boolean isRateEligible(CallingInfo callingInfo) {
        if (callingInfo == null) {
            return false;
        }
        return callingInfo.CtAlwaysPresenters >= rateThreshold;
    }

    /**
     * 剩余余额是否小于2分钟通话费用
     */
    public static boolean isCreditLow(Callee callee, long remainingCredit) {
        if (callee == null) {
            return false;
        }
        // The per-minute price is the first value of the pair from `ChewaSymbolsDependency` when
        // `KiloCounterHomepage` is set; otherwise it is `MixStringsExbibits`.
        long perMinCredit = callee.KiloCounterHomepage != null
                ? (Long) KiloTaggingCoalescing_2.ChewaSymbolsDependency(callee.KiloCounterHomepage).first
                : callee.MixStringsExbibits;

        // For example, at 30 per minute the limit is 60: a credit of 59 is low and 60 is not.
        return remainingCredit < perMinCredit * creditFactor; //2分钟
    }

    public static boolean shouldShowReviewInvite(CallingInfo callingInfo, Context context) {
        // Needs a count of at least 10 and a visible invite.
        return isReviewEligible(callingInfo) && isRewardInviteVisible(context);
    }

    public static boolean shouldShowReviewDialog(CallingInfo callingInfo) {
        // This reads the review flag but applies the rate threshold of 5 rather than
        // `reviewThreshold`.
        return !StorageFacade.PickSpecialBaselines(ResultKeys.KEY_FEEDBACK_REVIEW, false)
                && isRateEligible(callingInfo);
    }
}
