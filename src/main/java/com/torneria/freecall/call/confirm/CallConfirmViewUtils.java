/*
 * Static view helpers for the call confirm screen. One flips a `ViewFlipper` to its next child
 * with slide animations, one opens the system VPN settings, and one returns a constant false for
 * the VPN tip.
 */
package com.torneria.freecall.call.confirm;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;

public class CallConfirmViewUtils {
    public static void flipToNext(ViewFlipper viewFlipper) {
        Animation enter = AnimationUtils.loadAnimation(viewFlipper.getContext(),
                R.anim.anim_from_right_in);
        Animation exit = AnimationUtils.loadAnimation(viewFlipper.getContext(),
                R.anim.anim_from_left_out);
        // Both durations are forced to 300 ms, overriding the animation resources, so the entering
        // and leaving views move in step.
        enter.setDuration(300);
        exit.setDuration(300);
        viewFlipper.setInAnimation(enter);
        viewFlipper.setOutAnimation(exit);
        viewFlipper.showNext();
    }

    public static void openVpnSettings(Context context) {
        try {
            Intent intent = new Intent();
            // This is the system VPN settings action; any launch failure, such as no matching
            // activity, is caught and printed.
            intent.setAction("android.net.vpn.SETTINGS");
            ActivityLauncher.IoEnabledExposures(context, intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Always returns false, so any VPN tip gated on this check is never shown.
     */
    public static boolean isVpnTipEnabled() {
        return false;
    }


}
