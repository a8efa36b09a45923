/*
 * Builds shareable links of the form HTTPS_HOST + "/s/" + an id made from the user's country code,
 * a channel, an optional campaign and a credit or Christmas marker.
 */
package com.torneria.freecall.common.EulerProductPredicates;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareUrlBuilder {
    @NonNull
    public static String buildShareUrl(@NonNull Context context, @Nullable String credit, @NonNull String channel) {
        // A null campaign adds no "_campaign" part and can never produce "-b1".
        return buildShareUrl(context, credit, channel, null);
    }

    // Builds "<host>/s/<country>-<channel>[_<campaign>][-a1<credit>|-b1]", URL-encoded when possible.
    @NonNull
    public static String buildShareUrl(@NonNull Context context, @Nullable String credit, @NonNull String channel, @Nullable String campaignName) {
        String country = com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().MonoDomainPostscript().getCode();
        String id = "" + country +
                "-" + channel +
                (TextUtils.isEmpty(campaignName) ? "" : "_" + campaignName);
        // Credit takes precedence over the Christmas marker. With country "IN", channel "wa",
        // campaign "christmas" and credit "50", the id is "IN-wa_christmas-a150". Without a credit
        // it is "IN-wa_christmas-b1".
        if (!TextUtils.isEmpty(credit)) {
            id += "-a1" + credit;
        } else if (TextUtils.equals(campaignName, "christmas")) {
            id += "-b1";
        }
        try {
            // URLEncoder leaves letters, digits, '-' and '_' unchanged, so only other characters
            // in the channel, campaign or credit get escaped. Because UTF-8 is always supported,
            // the unencoded fallback below is not expected to run.
            return ApiConstants.HTTPS_HOST + "/s/" + URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ApiConstants.HTTPS_HOST + "/s/" + id;
    }
}
