/*
 * Turns call data into display text: the remote party's number taken from a session's remote
 * contact, and a duration in whole units of 60.
 */
package com.torneria.freecall.call;

import androidx.annotation.NonNull;

import com.torneria.freecall.core.utils.CallSession;
import com.torneria.freecall.core.utils.CallStateUtils;

public class CallNumberUtils {
    /**
     * @param call
     * @return 通话信息中的号码
     */
    public static String getRemoteNumber(CallSession call) {
        CallStateUtils.registerThread();
        try {
            String callInfo = call.getInfo().getRemoteContact();
            // Splitting on double quotes, "123" <sip:123@host> gives "", "123" and "
            // <sip:123@host>", so "123" is returned; if no piece has a digit, or anything throws,
            // the result is "UNKNOWN NUMBER".
            String[] callInfoArr = callInfo.split("\"");
            for (String i : callInfoArr) {
                if (containsDigit(i)) {
                    return i;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "UNKNOWN NUMBER";
    }

    public static String formatDuration(long duration) {
        // Values under 60 read "< 1"; larger ones are divided by 60 and truncated, so 125 gives
        // "2".
        if (duration < 60) {
            return "< 1";
        }
        return String.valueOf(duration / 60);
    }


    //判断字符串中是否包含数字
    private static boolean containsDigit(@NonNull String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) return true;
        }
        return false;
    }
}
