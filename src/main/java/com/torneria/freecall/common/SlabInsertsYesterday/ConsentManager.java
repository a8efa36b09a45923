/*
 * Tells a caller whether the install came from Google Play. It answers at once when
 * InstallReferrerHelper already knows the source type, and otherwise parks the caller until
 * install tracking reports the source. requestConsent does the lookup and reports both the check
 * and the result through VpnPermissionReport. init registers the install callback that fires the
 * parked listener. The two share the static sPendingListener, so a deferred answer reaches its
 * caller only through the callback that init registers.
 */
package com.torneria.freecall.common.SlabInsertsYesterday;

import android.app.Application;
import android.content.Context;

import com.torneria.freecall.common.report.biz.VpnPermissionReport;
import com.bribeza.base.NibMinderDecoration.InstallInfoListener;
import com.bribeza.base.NibMinderDecoration.InstallReferrerHelper;
import com.bribeza.base.NibMinderDecoration.LaunchCounter;
import com.bribeza.base.installl.bean.InstallInfoBean;

public class ConsentManager extends LaunchCounter {
    /**
     * Holds at most one waiting request. A second deferred requestConsent overwrites the first,
     * and the first listener is then never called.
     */
    public static ConsentListener sPendingListener;

    public static void requestConsent(Context context, ConsentListener listener) {
        VpnPermissionReport.reportCheckSource(context);
        // The check source has already been reported here, so a null listener skips only the
        // lookup and the result report.
        if (listener == null) {
            return;
        }

        // 1: install source already known as GP, 2: known as non-GP, otherwise wait for the install callback
        int status = InstallReferrerHelper.getSourceType();
        if (status == 1) {
            listener.onResult(true);
            VpnPermissionReport.reportSourceResult(context, VpnPermissionReport.OrganicSources.LOCAL_ORGANIC);
        } else if (status == 2) {
            listener.onResult(false);
            VpnPermissionReport.reportSourceResult(context, VpnPermissionReport.OrganicSources.LOCAL_NO_ORGANIC);
        } else {
            // The wrapper reports REMOTE_ values, which separates answers that came through the
            // install callback from the LOCAL_ ones given at once.
            sPendingListener = isGpSource -> {
                listener.onResult(isGpSource);
                VpnPermissionReport.reportSourceResult(
                        context, 
                        isGpSource ? 
                                VpnPermissionReport.OrganicSources.REMOTE_ORGANIC : 
                                VpnPermissionReport.OrganicSources.REMOTE_NO_ORGANIC);
            };
        }
    }

    
    public static void init(Application application) {
        InstallReferrerHelper.initInstallTracking(application, new InstallInfoListener() {
            @Override
            public void onInstallInfo(boolean isGpSource, InstallInfoBean bean) {
                // The listener is read and cleared before it is called, so each parked listener
                // fires at most once even if the install callback arrives again.
                ConsentListener listener = sPendingListener;
                sPendingListener = null;
                if (listener != null) {
                    listener.onResult(isGpSource);
                }
            }

            @Override
            public void onReady() {

            }
        });
    }

    public interface ConsentListener {
        void onResult(Boolean isGpSource);
    }
}
