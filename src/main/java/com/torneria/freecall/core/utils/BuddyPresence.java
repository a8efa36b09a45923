/*
 * A pjsua2 buddy that also carries contact details and turns the state of its presence
 * subscription into a short status string for display.
 */
package com.torneria.freecall.core.utils;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;

import java.util.Calendar;

import org.pjsip.pjsua2.Buddy;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.BuddyInfo;
import org.pjsip.pjsua2.pjsip_evsub_state;
import org.pjsip.pjsua2.pjsua_buddy_status;

public class BuddyPresence extends Buddy {
    public String label;
    public String displayName;
    public String uri;
    public BuddyConfig buddyConfig;
    public Calendar lastUpdated;
    public long buddyId;
    public PhoneNumber phoneNumber;

    @Override
    public void onBuddyState() {
    }

    String getStatusText() {
        BuddyInfo buddyInfo;
        try {
            buddyInfo = this.getInfo();
        } catch (Exception ex) {
            // A failed info lookup yields "?" instead of passing the exception on.
            return "?";
        }

        String statusText = "";
        // While the subscription is not active the result stays the empty string; an online buddy
        // shows its own status text, falling back to "Online".
        if (buddyInfo.getSubState() == pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE) {
            if (buddyInfo.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_ONLINE) {
                statusText = buddyInfo.getPresStatus().getStatusText();
                if (statusText == null || statusText.length() == 0) {
                    statusText = "Online";
                }
            } else if (buddyInfo.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_OFFLINE) {
                statusText = "Offline";
            } else {
                statusText = "Unknown";
            }
        }

        return statusText;
    }
}
