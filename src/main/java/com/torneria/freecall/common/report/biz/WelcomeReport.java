/*
 * Logs welcome-screen interactions as ud_welcome analytics events. Each method creates a fresh
 * bundle holding exactly one WelcomeKeys parameter. Which key is present identifies the
 * interaction, and its value carries a flag, a stage code or a value supplied by the caller. The
 * context is passed straight to AnalyticsHelper in every method.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

public class WelcomeReport {
    /**
     * The constants have package access, so only code in this package can use them, even though
     * the class itself is public.
     */
    public static class WelcomeKeys
            extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        static final String SHOW = "ud_welcome_show";
        static final String CLICK_PHONE = "ud_welcome_click_phone";
        static final String CLICK_MAIL = "ud_welcome_click_mail";
        static final String SIGN_FB = "ud_welcome_sign_fb";
        static final String SIGN_GOOGLE = "ud_welcome_sign_google";
        static final String SIGN_FB_ERROR = "ud_welcome_sign_fb_error";
        static final String SIGN_GOOGLE_ERROR = "ud_welcome_sign_google_error";
        static final String SIGN_VISITOR_RESULT_NEW = "ud_welcome_sign_visitor_result_new";
        static final String SIGN_VISITOR_NEW = "ud_welcome_sign_visitor_new";
        static final String NUM = "ud_welcome_num";
    }

    /**
     * The Facebook and Google start methods write a literal 1, and the Done methods write TWO (2)
     * under the same key, so both stages share one parameter; reportVisitorSignIn sends ONE.
     */
    public static class ResultCodes {
        static final int ONE = 1;
        static final int TWO = 2;
    }

    /**
     * Writes the constant 1 as a flag; the phone and mail click methods follow the same pattern.
     */
    public static void reportWelcomeShown(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SHOW, 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportPhoneClick(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.CLICK_PHONE, 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportMailClick(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.CLICK_MAIL, 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportFacebookSignIn(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_FB, 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * Uses the same SIGN_FB key as reportFacebookSignIn, so the value 2 rather than 1 separates
     * completion from start.
     */
    public static void reportFacebookSignInDone(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_FB, ResultCodes.TWO);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * The message goes under its own SIGN_FB_ERROR key, so an error event carries no SIGN_FB
     * value; a null message is still stored.
     */
    public static void reportFacebookSignInError(Context context, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString(WelcomeKeys.SIGN_FB_ERROR, errorMsg);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportGoogleSignIn(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_GOOGLE, 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * Google mirrors Facebook: SIGN_GOOGLE holds 1 at start and 2 on completion.
     */
    public static void reportGoogleSignInDone(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_GOOGLE, ResultCodes.TWO);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportGoogleSignInError(Context context, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString(WelcomeKeys.SIGN_GOOGLE_ERROR, errorMsg);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * Flags the visitor sign-in attempt on SIGN_VISITOR_NEW, while the outcome goes to the
     * separate SIGN_VISITOR_RESULT_NEW key.
     */
    public static void reportVisitorSignIn(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_VISITOR_NEW, ResultCodes.ONE);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * The result int is written as given; nothing here limits it to the ResultCodes values.
     */
    public static void reportVisitorSignInResult(Context context, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.SIGN_VISITOR_RESULT_NEW, result);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * num is stored unchanged under NUM; for example, 3 becomes ud_welcome_num = 3.
     */
    public static void reportWelcomeImage(Context context, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.NUM, num);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_welcome", bundle);
    }
}
