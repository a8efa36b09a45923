/*
 * Builds a Google sign-in client that asks for an ID token issued for the client id in
 * R.string.server_client_id, but only when Google Play services report SUCCESS. Both startSignIn
 * methods launch the sign-in intent under REQUEST_CODE_GOOGLE_SIGN_IN, or show a toast when no
 * client can be built. AccountViewModel also uses getSignInClient to sign out after a rejected
 * Google login.
 */
package com.torneria.freecall.auth.google;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * A helper class created to start Google Sign-in Intent with GoogleSignInOptions
 */
public class GoogleSignInHelper {

    /**
     * The caller's onActivityResult must match this value to recognise the Google sign-in result.
     */
    public static int REQUEST_CODE_GOOGLE_SIGN_IN = 1;

    /**
     * Returns null for a null context or when Play services are not available; otherwise it builds
     * a new client on every call.
     */
    public static GoogleSignInClient getSignInClient(Context context) {
        if (context == null) {
            return null;
        }
        GoogleSignInOptions gso = null;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS) {
            gso = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.server_client_id))
                    .build();
        }
        if (gso == null) {
            return null;
        }
        return GoogleSignIn.getClient(context, gso);
    }

    public static void startSignIn(@NonNull Activity activity) {
        // The client is built twice: once for the availability check and again to get the intent.
        if (getSignInClient(activity.getApplicationContext()) != null) {
            AuthReportUtils.reportAction("google", activity.getApplicationContext());
            activity.startActivityForResult(getSignInClient(activity.getApplicationContext()).getSignInIntent(),
                    REQUEST_CODE_GOOGLE_SIGN_IN);
        } else {
            ToastHelper.showShortToast(activity.getApplicationContext(), Boolean.FALSE, R.string.google_service_not_available);
        }
    }

    public static void startSignIn(Fragment fragment) {
        // A detached fragment has a null context, so getSignInClient returns null and the toast
        // branch runs.
        if (getSignInClient(fragment.getContext()) != null) {
            AuthReportUtils.reportAction("google", fragment.getContext());
            // Started from the fragment, so the result goes to the fragment's onActivityResult
            // rather than the activity's.
            fragment.startActivityForResult(getSignInClient(fragment.getContext()).getSignInIntent(),
                    REQUEST_CODE_GOOGLE_SIGN_IN);
        } else {
            ToastHelper.showShortToast(fragment.getContext(), Boolean.FALSE, R.string.google_service_not_available);
        }
    }
}
