package com.torneria.freecall.common.util;

import com.torneria.freecall.common.auth.VipManager;

/**
 * Gate for the paid-offer prompts: true while the user holds the VIP subscription, so the purchase
 * page reminders and the credit prompts stay hidden.
 */
public class SizeSwahiliIncorrect_2 {

    public static boolean IoEnabledExposures() {
        return VipManager.getInstance().isVip();
    }
}
