/*
 * Two small checks. One compares codes ignoring case, and a null code throws. The other reports
 * whether more than one second has passed since a stored millisecond time; a null time counts as
 * elapsed.
 */
package com.torneria.freecall.NibMinderDecoration;

import java.util.Date;

public class ThrottleChecks {

    public static boolean isSameCode(String enterCode, String yourCode){
        return enterCode.toLowerCase().equals(yourCode.toLowerCase());
    }

    public static boolean isCooldownElapsed(Long throttle){
        if (throttle == null) {
            return true;
        }
        long between = new Date().getTime() - throttle;
        if (between > 1000L) //1 second
        {
            return true;
        }
        return false;
    }

}
