/*
 * Static rules decide which post-call panels appear, from the call duration, the signed-in user's
 * profile flag and feedback flags read through StorageFacade. minCallCount (5) gates the rate,
 * review and share panels, and callCountThreshold (10) gates the invite. CallResultActivity also
 * reads callCountThreshold directly. Each duration check returns false for null info.
 */
package com.torneria.freecall.call.result;

import android.content.Context;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.call.CallingInfo;
import com.torneria.freecall.call.NibMinderDecoration.CallKeyPairs;
import com.torneria.freecall.common.auth.AuthManager;
import com.bribeza.base.auth.bean.User;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.call.CalleeInfo;

public class CallResultChecker {
    private static int minCallCount = 5;
    /**
     * This field is public and non-final, so callers read it directly and any of them can change
     * it.
     */
    public static int callCountThreshold = 10;
    private static int callTimeMultiplier = 2;


    private static boolean reachedMinCallCount(CallingInfo info) {
        if (info == null) return false;
        return info.duration >= minCallCount;
    }

    private static boolean reachedCallCountThreshold(CallingInfo info) {
        if (info == null) return false;
        return info.duration >= callCountThreshold;
    }

    /**
     * The result depends only on AuthManager's current user: false with no user or no profile,
     * otherwise the profile's isVisibleRewardInvite flag.
     */
    private static boolean hasVerifiedProfile(Context context) {
        User user = AuthManager.getInstance().getUser();
        if (user == null) return false;
        if (user.getUserProfile() == null) return false;
        return user.getUserProfile().isVisibleRewardInvite();
    }

    public static boolean shouldShowInvite(CallingInfo info, Context context) {
        boolean reached = reachedCallCountThreshold(info);
        if (!reached) return false;
        boolean verified = hasVerifiedProfile(context);
        if (verified) return true;
        return false;
    }

    // True when the remaining credit is below twice the callee's price.
    public static boolean isCreditLow(Callee callee, long remainCredit) {
        if (callee == null) return false;
        CalleeInfo calleeInfo = callee.info;
        // The base is the Long in the first slot of the pair from CallKeyPairs.buildKeyPairFirst,
        // or callee.duration when info is absent. For example, a base of 30 gives a limit of 60,
        // so 59 is low and 60 is not.
        return remainCredit < (calleeInfo != null
                ? ((Long) CallKeyPairs.buildKeyPairFirst(calleeInfo).first).longValue()
                : callee.duration) * callTimeMultiplier;
    }

    public static boolean shouldShowRateFeedback(CallingInfo info) {
        // Once FEEDBACK_RATE_KEY is stored as true, this returns false for any duration.
        boolean hasFeedback = StorageFacade.getBoolean(CallResultKeys.FEEDBACK_RATE_KEY, false);
        if (hasFeedback) return false;
        return reachedMinCallCount(info);
    }

    public static boolean shouldShowReviewFeedback(CallingInfo info) {
        boolean hasFeedback = StorageFacade.getBoolean(CallResultKeys.FEEDBACK_REVIEW_KEY, false);
        if (hasFeedback) return false;
        return reachedMinCallCount(info);
    }

    public static boolean shouldShowShare(CallingInfo info, Context context) {
        boolean reached = reachedMinCallCount(info);
        if (!reached) return false;
        boolean verified = hasVerifiedProfile(context);
        // A missing user or profile counts as no flag, so share is allowed. For example, duration
        // 7 with no user gives true.
        if (!verified) return true;
        return false;
    }
}
