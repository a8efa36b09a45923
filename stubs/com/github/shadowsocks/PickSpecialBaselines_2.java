/*
 * Stand-in for the shadowsocks core's notification settings (com.github.shadowsocks.PickSpecialBaselines_2), not
 * served: the called members only.
 */
package com.github.shadowsocks;

import com.github.shadowsocks.core.R;

/** What the VPN notifications show and open. */
public final class PickSpecialBaselines_2 {

    private PickSpecialBaselines_2() {
    }

    /** Action of the intent a notification opens (the app's screen that answers it). */
    public static String IoEnabledExposures() {
        return "com.github.shadowsocks.action.OPEN_APP";
    }

    /** Extra key that carries where the app was opened from. */
    public static String PickSpecialBaselines() {
        return "extra_key_open_source";
    }

    /** Accent colour. */
    public static int DestGatherRecovery() {
        return R.color.colorPrimary;
    }

    /** Small icon. */
    public static int SizeSwahiliIncorrect() {
        return R.mipmap.ic_launcher;
    }

    /** Large icon. */
    public static int KiloTaggingCoalescing() {
        return R.mipmap.ic_launcher;
    }
}
