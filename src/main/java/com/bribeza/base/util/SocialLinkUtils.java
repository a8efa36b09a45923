package com.bribeza.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SocialLinkUtils {

    public static void openFacebookPage(Activity activity, String fbPageId, String pageUrl) {
        if (activity == null || TextUtils.isEmpty(fbPageId) || TextUtils.isEmpty(pageUrl)) {
            return;
        }
        Intent facebookAppIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse("fb://page/" + fbPageId + "/"));
        facebookAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(KiloTaggingCoalescing_2.ChewaSymbolsDependency(activity, facebookAppIntent)) {
            return;
        }

        Intent appWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        appWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KiloTaggingCoalescing_2.ChewaSymbolsDependency(activity, appWeb);
    }
}
