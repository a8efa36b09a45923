/*
 * Tracks SIP registration outcomes and fails over between servers. onRegistrationState takes the
 * status code, reason and expiration of an attempt, sets the static flag, posts 1 or 3 to
 * registrationResult, reports the outcome and, on failure, calls retryWithNextServer. That method
 * walks SipServerTester.serverList and reconfigures the account against the next IP.
 * currentServerIp and retryCount are shared with SipServerTester.selectOptimalServer, which picks
 * the first IP and resets the count. registerNetworkListener separately maps connectivity changes
 * onto registrationState.
 */
package com.torneria.freecall.core.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.common.LinesNotifyPerformed.SipServerInfo;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.report.biz.SipReport;
import com.torneria.freecall.core.R;
import com.torneria.freecall.core.utils.test.SipServerTester;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;

import java.util.List;

import org.pjsip.pjsua2.pjsip_status_code;

public class SipRegistrar {
    public static final String TAG = SipRegistrar.class.getSimpleName();
    /**
     * True only after a successful registration with a nonzero expiration.
     */
    public static boolean registered = false;
    public static MediatorLiveData<Integer> registrationState = new MediatorLiveData<>();
    /**
     * Receives 1 when an attempt is counted as successful and 3 otherwise.
     */
    public static MediatorLiveData<Integer> registrationResult = new MediatorLiveData<>();
    private static NetworkChangeReceiver networkReceiver;
    /**
     * Set by selectOptimalServer and by each retry; read through getServerIp.
     */
    public static String currentServerIp;
    /**
     * Retries made since the last server selection or the last successful registration.
     */
    public static int retryCount;

    public static String getServerIp() {
        if (!TextUtils.isEmpty(currentServerIp)) {
            return currentServerIp;
        }
        // Returned when no server IP has been chosen yet, for example after selectOptimalServer
        // received an empty list.
        return "203.0.113.10";
    }

    public static void onRegistrationState(
            final pjsip_status_code respStatusCode, String reason, int expiration) {
        // This local shadows the static field. The static one is set true only on a successful
        // registration, and false on failure or unregistration.
        boolean registered = false;
        String message = "";
        try {
            // On 401 the auth manager is called and a token-expired toast is shown, but processing
            // goes on: the code is still counted as a failure below, so a retry can follow.
            if (respStatusCode == pjsip_status_code.PJSIP_SC_UNAUTHORIZED) {
                CommonAuthManager.LeaveVariantResolving().OwnerCalledHeadphones();
                com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), false, R.string.token_expired);
            }
            message += expiration == 0 ? "Unregistration" : "Registration";
            // Keeps only the status class: 200 / 100 = 2 counts as success, while 401 / 100 = 4
            // and 503 / 100 = 5 do not.
            if (respStatusCode.swigValue() / 100 == 2) {
                message += " successful";
                // A successful unregistration (expiration 0) leaves the static flag false while
                // the local one is true, so it is still posted and reported as success and resets
                // retryCount.
                SipRegistrar.registered = expiration != 0;
                registered = true;
            } else {
                message += " failed: " + reason;
                SipRegistrar.registered = false;
                registered = false;
            }
            message += ". Code = " + respStatusCode.swigValue();
        } catch (Throwable e) {
            e.printStackTrace();
            // The local flag keeps whatever value it had when the exception was thrown.
            message = "Registration error! " + e.getMessage();
        }
        try {
            // postValue can be called from any thread, unlike setValue.
            registrationResult.postValue(registered ? 1 : 3);

            SipReport.reportConnect(BaseApplication.Companion.KiloTaggingCoalescing(),
                    registered ? 1 : 0, SipRegistrar.getServerIp(), retryCount, message);
            //登录失败尝试重新注册
            if (registered) {
                retryCount = 0;
            } else if (retryCount < SipServerTester.serverList.size()) {
                // A failure moves on to another server until each known server has been tried once.
                retryWithNextServer();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void registerNetworkListener() {
        // Posted to the main thread because MediatorLiveData.addSource and setValue must run
        // there.
        com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder.KiloTaggingCoalescing().post(() -> {
            // The receiver is created at most once; it is registered with the system only when an
            // application context is available.
            if (networkReceiver == null) {
                Context context = BaseApplication.Companion.KiloTaggingCoalescing();
                networkReceiver = new NetworkChangeReceiver(context);
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                if (context != null) {
                    context.registerReceiver(networkReceiver, filter);
                }
            }
            registrationState.addSource(networkReceiver.KiloTaggingCoalescing(), isAction -> {
                registrationState.removeSource(registrationResult);
                // A true connectivity value maps to 1; false or null maps to 3001.
                if (isAction != null && isAction) {
                    registrationState.setValue(1);
                } else {
                    registrationState.setValue(3001);
                }
            });
        });
    }

    private static void retryWithNextServer() {
        List<SipServerInfo> servers = SipServerTester.serverList;
        // The count rises before indexing, so with three servers and a count of 0, failures move
        // through indexes 1, 2 and then 0.
        ++retryCount;
        currentServerIp = servers.get(retryCount % servers.size()).ip;
        Logger.SizeSwahiliIncorrect(TAG, "retrying registration. time = " + retryCount + ". ip = " + currentServerIp);
        // Reconfigures the account without TLS; the server used comes from currentServerIp through
        // getServerIp.
        EulerProductPredicates.getInstance().configureAccount(BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(), false);
    }
}
