/*
 * Turns durations into H:MM:SS or MM:SS strings and scales numbers to exactly 13 digits.
 */
package com.torneria.freecall.credit.InterTimersBleeding;

import java.util.Formatter;
import java.util.Locale;

/**
 * This class contains generic time formatting methods
 */
public class TimeFormatUtil {

    /**
     * Input is in seconds. 3725 gives hours 1, minutes 2 and seconds 5 and prints "1:02:05", while
     * 125 prints "02:05". Hours are not wrapped, so 90000 prints "25:00:00".
     */
    public static String formatSeconds(long time) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());


        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = time / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static String formatMillis(long time) {

        StringBuilder mFormatBuilder;
        Formatter mFormatter;

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Integer division drops the sub-second part, so 1999 ms prints "00:01".
        time = time / 1000; // 转换为秒

        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = time / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    /**
     * 统一化处理数字
     * 先按照时间戳来处理 13 位时间戳
     */
    public static long normalizeToMillis(long number) {
        try {
            String s = String.valueOf(number);

            // Digits are counted on the decimal string. A 16-digit value keeps its first 13
            // digits, and a 10-digit value such as 1234567890 is multiplied by 10^3 to
            // 1234567890000.
            if (s.length() >= 13) {
                // 如果本身就是 13 位或更长，截取前 13 位
                String trimmed = s.substring(0, 13);
                return Long.parseLong(trimmed);
            } else if (s.length() < 13) {
                // 不足 13 位，补齐到13位
                return (long) (number * Math.pow(10, 13 - s.length()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return number;
    }

}
