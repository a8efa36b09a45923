/*
 * Static helpers that open AuthActivity or AuthMailActivity through ActivityLauncher. They pass an
 * int "fragment" extra that the target activity reads to choose its page. They also show
 * RegisterSuccessFragment when two checks on IoEnabledExposures_2.WonUndoneApproximation() both
 * pass.
 */
package com.torneria.freecall.auth.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.auth.AuthActivity;
import com.torneria.freecall.auth.RegisterSuccessFragment;
import com.torneria.freecall.auth.mail.AuthMailActivity;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;

/**
 * 一个账号导航类。用于启动1个登录导航页面。
 */
public class AuthNavigator {

    /**
     * Returns true only when the dialog was shown: AlongRotorsAltitude() must be true and
     * AssetPhonesDecigrams() must be non-zero.
     */
    public static boolean showRegisterSuccessIfNeeded(@NonNull FragmentManager fragmentManager) {
        if (!com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AlongRotorsAltitude()) {
            return false;
        }
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams() == 0L) {
            return false;
        }
        final RegisterSuccessFragment successFragment = new RegisterSuccessFragment();
        // showNow commits the dialog synchronously under the tag "success".
        successFragment.showNow(fragmentManager, "success");
        return true;
    }

    public static void openAuth(@NonNull  Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        // Same as openAuthFragment(context, 0).
        intent.putExtra("fragment", 0);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    public static void openAuthFragment(@NonNull Context context, int fragmentType) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("fragment", fragmentType);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    public static void openMailAuth(@NonNull Activity activity, int fragmentType, int requestCode) {
        Intent intent = new Intent(activity, AuthMailActivity.class);
        intent.putExtra("fragment", fragmentType);
        // Only this method hands a request code to the launcher, so the result comes back to the
        // activity's onActivityResult under that code.
        ActivityLauncher.KiloTaggingCoalescing(activity, intent, requestCode);
    }

    public static void openMailAuthFragment(@NonNull Context context, int fragmentType) {
        Intent intent = new Intent(context, AuthMailActivity.class);
        intent.putExtra("fragment", fragmentType);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }
}
