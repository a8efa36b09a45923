/*
 * Handles the Play Store install-referrer broadcast: onReceive URL-decodes the "referrer" extra
 * and splits it into key=value pairs held in referrerParams, and then three steps read those pairs
 * through getParam. saveInviteCode stores an alphanumeric invite code, reportInstall sends source,
 * channel, medium and campaign through InstallEventReporter, and saveGpInstallChannel stores the
 * channel. The three steps run after the try block even when the action does not match or parsing
 * throws, so they see whatever pairs were parsed, possibly none.
 */
package com.torneria.freecall.invite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.bribeza.base.SizeSwahiliIncorrect.InstallEventReporter;
import com.bribeza.base.installl.bean.InstallInfoBean;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = "InstallReferrer";

    private static class UtmParams {
        public static final String SOURCE = "utm_source";
        public static final String MEDIUM = "utm_medium";
        public static final String CNL = "utm_cnl";
        public static final String CAMPAIGN = "utm_campaign";
        public static final String INVITE_CODE = "utm_invitecode";
    }

    /**
     * Filled only by onReceive; a repeated key keeps the last value, so "a=1&a=2" leaves a mapped
     * to "2".
     */
    private final Map<String, String> referrerParams = new HashMap<>();

    private void saveInviteCode() {
        String inviteCode = getParam(UtmParams.INVITE_CODE);
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }

        // One bad character rejects the whole code: "AB12" is stored, "AB-12" is not, and any
        // value stored earlier under that key is left unchanged.
        for (int i = 0; i < inviteCode.length(); i++) {
            if (!Character.isLetterOrDigit(inviteCode.charAt(i))) {
                return;
            }
        }

        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_invite_install_by_invite_code", inviteCode);
    }

    @Nullable
    private String getParam(String key) {
        // Returns null both for an empty key and for a key that was not among the parsed pairs.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (referrerParams.containsKey(key)) {
            return referrerParams.get(key);
        }
        return null;
    }

    private void reportInstall(@NonNull Context context) {
        // The invite code is not part of the install report; saveInviteCode stores it.
        InstallInfoBean installInfo = new InstallInfoBean();
        installInfo.setUtmSource(getParam(UtmParams.SOURCE));
        installInfo.setCnl(getParam(UtmParams.CNL));
        installInfo.setUtmMedium(getParam(UtmParams.MEDIUM));
        installInfo.setUtmCampaign(getParam(UtmParams.CAMPAIGN));
        InstallEventReporter.reportInstallInfo(context, installInfo);
    }

    private void saveGpInstallChannel() {
        // Passes getParam's result straight through, which is null when the referrer had no
        // utm_cnl pair.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_invite_cnl_from_gp_install_link", getParam(UtmParams.CNL));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.android.vending.INSTALL_REFERRER")) {
                String referrer = intent.getStringExtra("referrer");
                if (!TextUtils.isEmpty(referrer)) {
                    // Decoding happens before splitting, so an encoded "%26" or "%3D" inside a
                    // value becomes a real separator.
                    referrer = URLDecoder.decode(referrer, "UTF-8");
                    Logger.info(TAG, "install referrer", referrer);

                    if (!TextUtils.isEmpty(referrer)) {
                        String[] params = referrer.split("&");
                        if (params != null) {
                            String pair;
                            String[] paramAndValue;
                            String param, value;
                            for (int i = 0; i < params.length; i++) {
                                pair = params[i];
                                if (!TextUtils.isEmpty(pair)) {
                                    paramAndValue = pair.split("=");
                                    // Only exact two-part pairs are kept: "k=" splits to one part
                                    // and "k=a=b" to three, so both are dropped.
                                    if (paramAndValue.length == 2) {
                                        param = paramAndValue[0];
                                        value = paramAndValue[1];
                                        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(value)) {
                                            referrerParams.put(param, value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed percent escape makes URLDecoder throw; parsing stops there and the steps
            // below still run.
            e.printStackTrace();
        }

        saveInviteCode();
        reportInstall(context);
        saveGpInstallChannel();
    }
}
