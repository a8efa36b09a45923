package com.bribeza.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SocialLinkUtils {

    /**
     * Does nothing when the activity is null or either string is empty. Both intents carry
     * FLAG_ACTIVITY_NEW_TASK, and a failure of the web fallback is printed but not reported to the
     * caller.
     */
    public static void openFacebookPage(Activity activity, String fbPageId, String pageUrl) {
        if (activity == null || TextUtils.isEmpty(fbPageId) || TextUtils.isEmpty(pageUrl)) {
            return;
        }
        Intent facebookAppIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse("fb://page/" + fbPageId + "/"));
        facebookAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(startActivity(activity, facebookAppIntent)) {
            return;
        }

        Intent appWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        appWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activity, appWeb);
    }

    /**
     * Returns false instead of throwing when the start fails (e.g. no app handles the intent).
     */
    private static boolean startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
