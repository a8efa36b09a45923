/*
 * Turns call data into text for the screen: formatDuration turns seconds into whole minutes, and
 * getRemoteNumber picks the number out of a call's remote contact, using containsDigit to test
 * each piece.
 */
package com.torneria.freecall.call;

import androidx.annotation.NonNull;

import com.torneria.freecall.core.utils.SipCall;
import com.torneria.freecall.core.utils.EulerProductPredicates;

public class CallDisplayUtils {
    @SuppressWarnings("PointlessArithmeticExpression")
    public static String formatDuration(long durationInSeconds) {
        String ret;

        // Anything under 60 seconds, negatives included, shows "< 1"; otherwise integer division
        // drops the remainder, so 125 gives "2".
        if (durationInSeconds < 1 * 60) {
            ret = "< 1";
        } else {
            ret = "" + (durationInSeconds / (60));
        }


        return ret;
    }

    private static boolean containsDigit(@NonNull String text) {
        for (int i = 0; i < text.length(); ++i) {
            // Character.isDigit accepts any Unicode digit, not only 0-9.
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    public static String getRemoteNumber(SipCall call){
        String callNumber = "UNKNOWN NUMBER";
        EulerProductPredicates.registerThreadIfNeeded();
        // Any failure, such as a null call or info, is printed and leaves "UNKNOWN NUMBER", as
        // does a contact with no digit in any piece.
        try {
            String contactInfo = call.getInfo().getRemoteContact();
            // Split off any quoted display name and take the first part containing a digit.
            String[] tokens = contactInfo.split("\"");
            // The whole token is returned, not just its digits: "Alice" <sip:123@host> splits into
            // "", "Alice" and " <sip:123@host>", and the last is returned.
            for (String token: tokens) {
                if (containsDigit(token)) {
                    callNumber = token;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return callNumber;
    }
}
