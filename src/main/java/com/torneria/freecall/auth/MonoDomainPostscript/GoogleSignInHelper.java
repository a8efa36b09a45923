/*
 * Starts Google Sign-In from an activity or a fragment when Google Play Services is available, and
 * otherwise shows a long toast. Both entry points ask getSignInClient for a client, report the
 * "google" action, and launch the client's sign-in intent with REQUEST_SIGN_IN so the caller's
 * onActivityResult can match the reply.
 */
package com.torneria.freecall.auth.MonoDomainPostscript;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.R;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleSignInHelper {
    /**
     * Request code for startActivityForResult; it is public and not final, so result handlers must
     * compare against whatever value it holds when the reply arrives.
     */
    public static int REQUEST_SIGN_IN = 1;

    public static void startGoogleSignIn(@NonNull Activity activity) {
        if (null != getSignInClient(activity.getApplicationContext())) {
            AuthReportUtils.reportAction("google", activity.getApplicationContext());
            // Calls getSignInClient a second time, which builds a new client instead of reusing
            // the one tested above.
            activity.startActivityForResult(
                    getSignInClient(activity.getApplicationContext()).getSignInIntent(), REQUEST_SIGN_IN);
        } else {
            ToastHelper.showLongToast(activity.getApplicationContext(), false, R.string.google_service_not_available);
        }
    }

    /**
     * Uses the fragment's own startActivityForResult, so the reply goes to the fragment's
     * onActivityResult rather than the host activity's.
     */
    public static void startGoogleSignIn(Fragment fragment) {
        if (null != getSignInClient(fragment.getContext())) {
            AuthReportUtils.reportAction("google", fragment.getContext());
            fragment.startActivityForResult(
                    getSignInClient(fragment.getContext()).getSignInIntent(), REQUEST_SIGN_IN);
        } else {
            ToastHelper.showLongToast(fragment.getContext(), false, R.string.google_service_not_available);
        }
    }

    public static GoogleSignInClient getSignInClient(Context context) {
        if (null == context) {
            return null;
        }

        GoogleSignInOptions googleSignInOptions = null;
        // Yields null for a null context and for any Play Services status other than SUCCESS, such
        // as a missing or outdated install; the options request an ID token for the
        // server_client_id string resource.
        if (ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
            googleSignInOptions =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(context.getString(R.string.server_client_id))
                            .build();
        }
        if (null == googleSignInOptions) {
            return null;
        }

        return GoogleSignIn.getClient(context, googleSignInOptions);
    }
}
