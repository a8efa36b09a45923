package com.torneria.freecall.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day and month checks use Calendar.getInstance(), so they follow the device's default time zone.
 */
public class DateUtil {
    public final static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * The year must match too, so the same month in different years gives false.
     */
    public static boolean isSameMonth(long lhs, long rhs) {
        final Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTimeInMillis(lhs);
        final int month = currentCalender.get(Calendar.MONTH);
        final int year = currentCalender.get(Calendar.YEAR);

        currentCalender.setTimeInMillis(rhs);
        final int newMonth = currentCalender.get(Calendar.MONTH);
        final int newYear = currentCalender.get(Calendar.YEAR);

        return (newYear == year && newMonth == month);
    }

    private static Calendar addOneDay(Calendar cl) {
        // Mutates and returns the same Calendar. Because Calendar is lenient, day 366 or 367 rolls
        // over into the next year.
        cl.set(Calendar.DAY_OF_YEAR, cl.get(Calendar.DAY_OF_YEAR) + 1);
        return cl;
    }

    public static boolean isWithinDates(String start, String end) {
        // Two-digit years are parsed relative to the current time. Each string parses to local
        // midnight, and both bounds are exclusive.
        final SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        try {
            Date starDate = sdf.parse(start);
            Date endDate = sdf.parse(end);
            long current = System.currentTimeMillis();
            return (current > starDate.getTime() && endDate.getTime() > current);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param lhs reference time in milliseconds
     * @param rhs time to check, in milliseconds
     * @return true if rhs falls on a later day than lhs
     */
    public static boolean isLaterDay(long lhs, long rhs) {
        final Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTimeInMillis(lhs);
        final int day = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int year = currentCalender.get(Calendar.YEAR);

        currentCalender.setTimeInMillis(rhs);
        final int newDay = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int newYear = currentCalender.get(Calendar.YEAR);

        // The year is compared first because DAY_OF_YEAR resets every January. December 31 (day
        // 365) versus the next January 1 (day 1) still counts as later.
        if (newYear > year) {
            return true;
        } else {
            return (newYear == year && newDay > day);
        }
    }

    /**
     * month is 1-based here. Only the date fields are set, so the time of day stays at the current
     * clock time.
     */
    public static Calendar createCalendar(int year, int month, int day) {
        Calendar cl = Calendar.getInstance();
        // Remember, January is 0
        cl.set(year, month - 1, day);
        return cl;
    }

    public static void printDate(Calendar cl) {
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DAY_OF_MONTH);
        System.out.println(year + "-" + month + "-" + day);

    }

    /**
     * From January 1, day-of-year 0 normalizes to December 31 of the previous year.
     */
    private static Calendar subtractOneDay(Calendar cl) {
        cl.set(Calendar.DAY_OF_YEAR, cl.get(Calendar.DAY_OF_YEAR) - 1);
        return cl;
    }

    /**
     * 日期转字符串
     *
     * @param date   类型
     * @param format 结构
     * @return 字符串
     */
    public static String formatDate(Date date, String format) {
        if (date == null || TextUtils.isEmpty(format)) {
            return null;
        }
        // Locale.US keeps month and day names in English whatever the device locale is.
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(date);
    }

    /**
     * 日期转时间戳
     *
     * @param date   类型
     * @param format 结构
     * @return 时间戳
     */

    public static long parseToMillis(String date, String format) {
        // A result of 0 means empty or unparseable input.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isYesterday(long lhs) {
        // Steps the current moment back one calendar day, keeping the time of day, then compares
        // by day only.
        final Calendar now = subtractOneDay(Calendar.getInstance());
        final long yesterday = now.getTimeInMillis();
        return isSameDay(lhs, yesterday);
    }

    /**
     * 是否处于叠加时间
     *
     * @param livingTime  持续有效时间
     * @param startInSecs 开始时间
     */
    public static boolean isAlive(long livingTime, long startInSecs) {
        final long now = System.currentTimeMillis();
        return (now - startInSecs < livingTime);
    }

    /**
     * @param lhs first time in milliseconds
     * @param rhs second time in milliseconds
     * @return true if both times fall on the same day
     */
    public static boolean isSameDay(long lhs, long rhs) {
        final Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTimeInMillis(lhs);
        final int day = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int year = currentCalender.get(Calendar.YEAR);

        currentCalender.setTimeInMillis(rhs);
        final int newDay = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int newYear = currentCalender.get(Calendar.YEAR);

        return (newYear == year && newDay == day);
    }

    /**
     *  @param dateStr date string format in yyyy-MM-dd
     *  @return the difference of current time minus the assigned date in day,
     *                at least 1, or 0 if the date is invalid or in the future
     */

    public static long daysSince(String dateStr) {
        long firstDate = DateUtil.parseToMillis(dateStr, DateUtil.DATE_FORMAT);
        if (firstDate == 0) {
            return 0;
        }
        long timeDiff = System.currentTimeMillis() - firstDate;
        if (timeDiff < 0) {
            return 0;
        }
        // 86400000 is the number of milliseconds in a day. The start day counts as day 1, so 36
        // hours elapsed gives 1 + 1 = 2.
        long daysDiff = timeDiff / 86400000L;
        return daysDiff < 1 ? 1 : daysDiff + 1;
    }

    /**
     * check the cache is valid or not
     *
     * @return true for valid, false for invalid
     */
    public static boolean isCacheValid(long cacheTimeInMillis, long timeToLiveInMillis) {
        // The comparison is strict, so the cache expires at exactly cacheTime + ttl.
        return System.currentTimeMillis() - cacheTimeInMillis < timeToLiveInMillis;
    }

    public static void printSampleDates() {
        Calendar someDate1 = DateUtil.createCalendar(2014, 1, 1);
        System.out.print("当前时间:");
        DateUtil.printDate(someDate1);

        Calendar someDate2 = DateUtil.createCalendar(2014, 1, 1);
        subtractOneDay(someDate2);
        System.out.print("前一天:");
        DateUtil.printDate(someDate2);

        Calendar someDate3 = DateUtil.createCalendar(2014, 1, 1);
        addOneDay(someDate3);
        System.out.print("后一天:");
        DateUtil.printDate(someDate3);
    }

    /**
     * Returns true if lhs falls on an earlier day than rhs
     *
     * @param rhs reference timestamp
     * @param lhs timestamp to check
     * @return boolean
     */
    public static boolean isEarlierDay(long rhs, long lhs) {
        final Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTimeInMillis(rhs);
        final int day = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int year = currentCalender.get(Calendar.YEAR);

        currentCalender.setTimeInMillis(lhs);
        final int newDay = currentCalender.get(Calendar.DAY_OF_YEAR);
        final int newYear = currentCalender.get(Calendar.YEAR);

        // The year is compared first, as in isLaterDay.
        if (newYear < year) {
            return true;
        } else {
            return (newYear == year && newDay < day);
        }
    }

    /**
     * @return is Today or not
     */
    public static boolean isToday(long timeInMillis) {
        return isSameDay(timeInMillis, System.currentTimeMillis());
    }
}
