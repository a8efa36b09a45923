/*
 * Static date and time helpers. They format epoch values as strings, parse strings back to epoch
 * milliseconds, read calendar facts such as leap years, weekdays, week numbers and month lengths,
 * and look up Chinese zodiac animal and sign names. Most calendar queries come as a parsed-string
 * overload, a millis overload and a Date overload. The first two convert through parseDate or
 * toDate and pass the result to the Date form. Failure handling differs by method: formatters
 * return "", parseMillis and the GMT+8 parsers return 0, parseToMillis returns -1, toUnixSeconds
 * returns "", and parseDate throws IllegalArgumentException.
 */
package com.torneria.freecall.common.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 与时间相关的工具方法类
 */
public class TimeUtils {
    
    public static final String FORMAT_DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME_MINUTES = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE = "yyyy-MM-dd";

    /**
     * The order matches year % 12, so index 0 is a year divisible by 12. For example, 2020 % 12 =
     * 4 selects "鼠".
     */
    private static final String[] ZODIAC_ANIMALS = {
            "猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"
    };

    public TimeUtils() {
        // Always throws, so the class can only be used through its static methods.
        throw new UnsupportedOperationException("not init SDAndroidLib");
    }

    // region 时间格式转化

    public static String formatMillisString(String millisecond, String dateFormatType) {
        // The literal text "null" is treated like a missing value. Other non-numeric text makes
        // Long.valueOf throw NumberFormatException.
        if (millisecond == null || millisecond.isEmpty() || millisecond.equals("null")) {
            return "";
        } else {
            if (dateFormatType == null || dateFormatType.isEmpty()) {
                dateFormatType = FORMAT_DATE_TIME_SECONDS;
            }
            // Unlike its sibling formatters, this uses the device locale, so month and day names
            // follow the user's language.
            SimpleDateFormat dataFormat = new SimpleDateFormat(dateFormatType, Locale.getDefault());
            return dataFormat.format(new Date(Long.valueOf(millisecond)));
        }
    }

    public static String formatSecondsToDateTime(String secondsTime) {
        if (secondsTime == null || secondsTime.isEmpty() || secondsTime.equals("null")) {
            return "";
        } else {
            SimpleDateFormat dataFormat = new SimpleDateFormat(FORMAT_DATE_TIME_SECONDS, Locale.US);
            // The input is whole seconds and is scaled to milliseconds. Formatting uses the
            // device's default time zone.
            return dataFormat.format(new Date(Long.valueOf(secondsTime) * 1000));
        }
    }

    public static String formatSecondsToMinute(String secondsTime) {
        if (secondsTime == null || secondsTime.isEmpty() || secondsTime.equals("null")) {
            return "";
        } else {
            SimpleDateFormat dataFormat = new SimpleDateFormat(FORMAT_DATE_TIME_MINUTES, Locale.US);
            return dataFormat.format(new Date(Long.valueOf(secondsTime) * 1000));
        }
    }

    public static String formatSecondsToTime(String secondsTime) {
        if (secondsTime == null || secondsTime.isEmpty() || secondsTime.equals("null")) {
            return "";
        } else {
            SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm", Locale.US);
            return dataFormat.format(new Date(Long.valueOf(secondsTime) * 1000));
        }
    }

    public static String formatSecondsToClock(String secondsTime) {
        if (secondsTime == null || secondsTime.isEmpty() || secondsTime.equals("null")) {
            return "";
        } else {
            SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            return dataFormat.format(new Date(Long.valueOf(secondsTime) * 1000));
        }
    }

    /**
     * Despite the parameter name, the value is multiplied by 1000, so it is read as seconds. 0
     * returns "".
     */
    public static String formatSeconds(long timeMillis, String dateFormatType) {
        if (timeMillis == 0) {
            return "";
        } else {
            if (dateFormatType == null || dateFormatType.isEmpty()) {
                dateFormatType = FORMAT_DATE_TIME_SECONDS;
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat(dateFormatType, Locale.US);
            // Unlike the string-based overloads, no empty, null or "null" check is needed here;
            // only 0 is special.
            return dataFormat.format(new Date(timeMillis * 1000));
        }
    }

    public static String formatSecondsToDateTime(String secondsTime, String dateFormat) {
        if (secondsTime == null || secondsTime.isEmpty() || secondsTime.equals("null")) {
            return "";
        } else {
            if (dateFormat == null || dateFormat.isEmpty()) {
                dateFormat = FORMAT_DATE_TIME_SECONDS;
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat(dateFormat, Locale.US);
            return dataFormat.format(new Date(Long.valueOf(secondsTime) * 1000));
        }
    }

    /**
     * 返回格式化日期/时间
     */
    public static String formatMillis(long millis, String dateFormatType) {
        // Any value written with exactly 10 digits is taken as seconds. For example, 1234567890
        // becomes 1234567890000 ms. Values of other lengths are used as milliseconds.
        if (String.valueOf(millis).length() == 10) {
            millis *= 1000;
        }
        // This check runs after scaling, which is harmless because 0 has one digit and is never
        // scaled.
        if (millis == 0) {
            return "";
        } else {
            Date date = new Date(millis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatType, Locale.US);
            return simpleDateFormat.format(date);
        }
    }
    // endregion

    // region 时间转换成时间戳

    /**
     * 根据给定Format 解析毫秒值
     */
    public static long parseMillis(String time, String dateFormatType) {
        // Both null and "" return 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        long millis = 0;
        SimpleDateFormat dataFormat = new SimpleDateFormat(dateFormatType, Locale.US);
        try {
            Date date = dataFormat.parse(time);
            millis = date.getTime();

        } catch (ParseException e) {
            // A parse failure also returns 0, so callers cannot tell it apart from the epoch
            // itself.
            e.printStackTrace();
        }
        return millis;
    }

    public static String toUnixSeconds(String time, String format) {
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.US);
            // Truncates toward zero when converting to seconds: 1500 ms gives "1". Any exception,
            // including bad text, yields "".
            long millis = dataFormat.parse(time).getTime();
            return String.valueOf(millis / 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long parseGmt8Millis(String time, String format) {
        if (format == null || format.isEmpty()) {
            format = FORMAT_DATE_TIME_SECONDS;
        }
        SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.US);
        // The fixed GMT+8 zone makes the result independent of the device zone. Failures return 0.
        dataFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date;
        try {
            date = dataFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    public static long parseDateGmt8Millis(String time) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Returns midnight of the given day in GMT+8, as epoch milliseconds.
        dataFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date;
        try {
            date = dataFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }


    /**
     * 获取当前日期字符串
     */
    public static String currentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Each current* method reads the clock through currentUnixSeconds, so the formatted value
        // drops the sub-second part. The device time zone is used.
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentDateTimeEnglish() {
        // Adds the era and the zone abbreviation. Locale.US keeps these in English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentChineseDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentDateHourMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentYear() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentSecond() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentHour() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentHourMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentTime12h() {
        // Prints a 12-hour clock with an AM or PM marker in English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static String currentTime(String format) {
        // A null or empty pattern falls back to FORMAT_DATE_TIME_SECONDS.
        if (format == null || format.isEmpty()) {
            format = FORMAT_DATE_TIME_SECONDS;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(new Date(Long.valueOf(currentUnixSeconds()) * 1000));
    }

    public static String currentUnixSeconds() {
        // Returned as a decimal string of whole seconds. The current* methods turn it back into a
        // long and multiply by 1000.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }


    // endregion

    // region 日期就算

    public static boolean isLeapYearParsed(String time) {
        // A failed parse makes parseDate throw IllegalArgumentException.
        Date date = parseDate(time, FORMAT_DATE_TIME_SECONDS);
        return isLeapYear(date);
    }

    public static boolean isLeapYearParsed(String time, String format) {
        // Parsing goes through parseDate, so bad input throws instead of returning false.
        Date date = parseDate(time, format);
        return isLeapYear(date);
    }

    public static boolean isLeapYearMillis(long millis) {
        // The year comes from the device time zone, so an instant near New Year can count in
        // either year.
        return isLeapYear(toDate(millis));
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 1900 is false,
        // 2000 is true and 2024 is true.
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    /**
     * 获取指定年份的生肖
     */
    public static String zodiacAnimalOfYear(int year) {
        // A negative year gives a negative index and throws ArrayIndexOutOfBoundsException.
        return ZODIAC_ANIMALS[year % 12];
    }

    /**
     * 获取指定日期的生肖
     */
    public static String zodiacAnimal(long millis) {
        return zodiacAnimal(toDate(millis));
    }

    /**
     * 获取指定日期的生肖
     */
    public static String zodiacAnimalParsed(String time, String format) {
        Date date = parseDate(time, format);
        return zodiacAnimal(date);
    }

    /**
     * 获取指定日期的生肖
     */
    public static String zodiacAnimal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        // Uses the plain calendar year from the Date.
        int zodiacIndex = year % 12;

        return ZODIAC_ANIMALS[zodiacIndex];
    }

    /**
     * 获取指定日期的星座
     */
    public static String zodiacSign(int month, int date) {
        String[] zodiacSigns = {
                "魔羯座", "水瓶座", "双鱼座", "牡羊座",
                "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座"
        };
        // Each entry is the first day of the next sign within that month. For example, month 1
        // with day 25 has 25 >= 22, so it takes zodiacSigns[1], "水瓶座". Month 1 with day 10 keeps
        // zodiacSigns[0].
        int[] zodiacDays = {22, 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22};
        String sign = "猴年马月座";
        // Out-of-range input keeps the fallback string. The day is not checked against the month's
        // length, so month 2 with day 31 is accepted.
        if (month > 0 && date > 0 && month <= 12 && date <= 31) {
            // 十二月下旬回到魔羯座
            sign = date < zodiacDays[month - 1] ? zodiacSigns[month - 1] : zodiacSigns[month % 12];
        }
        return sign;
    }

    public static String weekdayNameParsed(String time, String format) {
        Date date = parseDate(time, format);
        return formatWeekdayName(date);
    }

    public static String formatWeekdayName(long millis) {
        return formatWeekdayName(toDate(millis));
    }

    public static String formatWeekdayName(Date date) {
        // The weekday name follows the device language, because it uses Locale.getDefault().
        return new SimpleDateFormat("EEEE", Locale.getDefault())
                .format(date);
    }

    public static int dayOfWeekParsed(String time, String format) {
        Date date = parseDate(time, format);
        return dayOfWeek(date);
    }

    public static int dayOfWeek(long millis) {
        return dayOfWeek(toDate(millis));
    }

    /**
     * 指定的日期是星期几
     */
    public static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Follows the Calendar constants, where Sunday is 1 and Saturday is 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int weekOfYearParsed(String time, String format) {
        Date date = parseDate(time, format);
        return weekOfYear(date);
    }

    public static int weekOfYear(long millis) {
        return weekOfYear(toDate(millis));
    }

    /**
     * 指定的日期是本年的第几周
     */
    public static int weekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The week number depends on the default locale's first day of the week and its minimal
        // days in the first week, so the same date can number differently on other devices.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static int weekOfMonthParsed(String time, String format) {
        Date date = parseDate(time, format);
        return weekOfMonth(date);
    }

    public static int weekOfMonth(long millis) {
        return weekOfMonth(toDate(millis));
    }

    /**
     * 指定的日期是本月的第几周
     */
    public static int weekOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Week counting within the month follows the same locale-dependent week rules as
        // weekOfYear.
        return calendar.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * 判断指定日期所在年份是否是闰年
     */
    public static boolean isLeapYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return isLeapYear(year);
    }

    /**
     * 根据年、月获取当月天数
     */
    public static int daysInMonth(int year, int month) {
        // Months are 1-based. February depends on the year, for example 29 days in 2000 and 28 in
        // 1900.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                return isLeapYear(year) ? 29 : 28;
        }

        // Any month outside 1 to 12 yields 0 instead of throwing.
        return 0;
    }

    // endregion

    // region 辅助方法

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * 根据给定的pattern转换为日期实体类
     */
    public static Date parseDate(String time, String format) {
        try {
            // Uses the device locale, so patterns with month or day names must match the user's
            // language.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            // The checked exception is wrapped, so every *Parsed method throws unchecked on bad
            // text.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 根据给定的pattern转换为毫秒
     */
    public static long parseToMillis(String time, String format) {
        // Stays -1 when parsing fails.
        // The device locale is used for parsing.
        long millis = -1L;
        SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Unlike parseMillis, which gives 0, a failure here leaves the result at -1.
            millis = dataFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取指定时区的日历
     *
     * @param zoneId 时区Id
     * @return 日历对象
     */
    public static Calendar calendarForTimeZone(String zoneId) {
        if (TextUtils.isEmpty(zoneId)) {
            // A null or empty id returns a calendar in the device default zone.
            return Calendar.getInstance();
        }

        // TimeZone.getTimeZone falls back to GMT for an unknown id.
        TimeZone tz = TimeZone.getTimeZone(zoneId);
        Calendar calendar = Calendar.getInstance();
        // Changing the zone keeps the current instant and changes only the field values that get
        // reads return.
        calendar.setTimeZone(tz);
        return calendar;
    }

    // endregion
}
