/*
 * Millisecond and second conversion constants, plus a calendar-day comparison in the default time
 * zone.
 */
package com.bribeza.base.util;

import java.util.Calendar;

public class TimeConstants {

    public static final int MSEC_PER_SEC = 1000;
    public static final int MSEC_PER_MINUTE = 60 * MSEC_PER_SEC;
    public static final int MSEC_PER_HOUR = 60 * MSEC_PER_MINUTE;
    /**
     * 24 * MSEC_PER_HOUR is computed in int (86,400,000, within int range) before being widened to
     * long.
     */
    public static final long MSEC_PER_DAY = 24 * MSEC_PER_HOUR;
    public static final int SEC_PER_MINUTE = 60;
    public static final int SEC_PER_HOUR = 60 * SEC_PER_MINUTE;
    public static final int SEC_PER_DAY = 24 * SEC_PER_HOUR;

    public static final int MS_PER_SECOND = 1000;


    /**
     * Compares the year and day of year of both instants in the default time zone, so 23:59 and
     * 00:01 the next day count as different days.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        int yearOfDay1 = calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time2);
        int yearOfDay2 = calendar.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2 && yearOfDay2 == yearOfDay1;
    }
}
