/*
 * Opens the auth screen and decides whether to show the registration-success view, through two
 * static helpers with no shared state. The success check reads
 * IoEnabledExposures_2.WonUndoneApproximation() twice, so both calls must agree when it runs.
 */
package com.torneria.freecall.auth.MonoDomainPostscript;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.auth.AuthActivity;
import com.torneria.freecall.auth.RegisterSuccessFragment;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;

public class AuthLauncher {

    public static void launchAuthActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        // Carries the int extra "fragment" set to 0, and the launch goes through
        // ActivityLauncher.IoEnabledExposures rather than context.startActivity.
        intent.putExtra("fragment", 0);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intent);
    }

    /**
     * Returns false without touching fm when AlongRotorsAltitude() is false or
     * AssetPhonesDecigrams() is 0, so a true result means RegisterSuccessFragment was shown under
     * the tag "success".
     */
    public static boolean showRegisterSuccessIfNeeded(@NonNull FragmentManager fm) {
        if (!IoEnabledExposures_2.WonUndoneApproximation().AlongRotorsAltitude()) {
            return false;
        }
        long userId = IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
        if (0 == userId) {
            return false;
        }
        RegisterSuccessFragment registerSuccessFragment = new RegisterSuccessFragment();
        registerSuccessFragment.showNow(fm, "success");
        return true;
    }
}
