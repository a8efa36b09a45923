/*
 * Turns call timestamps in epoch milliseconds into display strings, using string resources looked
 * up through a context held in a static field. formatCallDate is the main entry point. It first
 * asks formatTimeAgo whether the call was under a minute ago. If not, it picks the clock time for
 * today, a fixed string for the previous day number, a weekday name for the same week of the
 * month, or year-month-day otherwise. The other methods format clock times, dates and
 * month/day/weekday text, or parse an "m:s" duration into seconds.
 */
package com.torneria.freecall.NibMinderDecoration;

import android.content.Context;
import android.text.TextUtils;

import com.torneria.freecall.R;
import com.bribeza.base.app.BaseApplication;

import java.util.Calendar;
import java.util.Date;

public class CallTimeFormatter {
    /**
     * Captured once, when the class is initialized, and used for every string lookup. If it is
     * null at that moment, each later lookup throws NullPointerException.
     */
    private static Context  context = BaseApplication.Companion.KiloTaggingCoalescing();


    public static String formatCallDate(Long dateTime){
        if(dateTime == null){
            return context.getString(R.string.activity_record_time_apart_default);
        }
        // formatTimeAgo returns the "just" string only when the difference truncates to zero
        // minutes, meaning under 60 seconds either way. Matching that string is how a very recent
        // call is detected.
        String apart = formatTimeAgo(dateTime);
        if(apart.equals(context.getString(R.string.activity_record_time_apart_just))){
            return context.getString(R.string.activity_record_time_apart_just);
        }
        Calendar call = Calendar.getInstance();
        call.setTime(new Date(dateTime));
        Calendar today = Calendar.getInstance();
        // Day checks run only for the same year and month. A call on the last day of the previous
        // month therefore skips the previous-day string and falls through to formatDate.
        if (today.get(Calendar.YEAR) == call.get(Calendar.YEAR) && today.get(Calendar.MONTH) == call.get(Calendar.MONTH)) {
            if (today.get(Calendar.DATE) == call.get(Calendar.DATE)) {
                // formatPlaceholder returns "" for any non-null time, so today's result is just
                // the clock time, e.g. 9:05.
                return formatClockTime(dateTime) + formatPlaceholder(dateTime);
            }else{
                // Compares plain day numbers within the month: today the 15th and a call on the
                // 14th gives 1 and returns the activity_record_time_week_last string.
                if (today.get(Calendar.DATE) - call.get(Calendar.DATE) ==1){
                    return context.getString(R.string.activity_record_time_week_last);
                }
                // WEEK_OF_MONTH depends on the calendar's first day of week, so which earlier days
                // count as this week varies with the default locale.
                if (today.get(Calendar.WEEK_OF_MONTH) == call.get(Calendar.WEEK_OF_MONTH)){
                    int dayWeek = call.get(Calendar.DAY_OF_WEEK);
                    // Renumber so that Monday is 1 and Sunday is 7
                    boolean firstDayWeek = call.getFirstDayOfWeek() == Calendar.SUNDAY;
                    // With a Sunday-first calendar, DAY_OF_WEEK runs Sunday=1 to Saturday=7.
                    // Subtracting 1 gives Monday=1 to Saturday=6, and Sunday's 0 becomes 7. With
                    // any other first day the raw value is used unchanged.
                    if(firstDayWeek) {
                        dayWeek = dayWeek - 1;
                        if(dayWeek == 0) {
                            dayWeek = 7;
                        }
                    }
                    String week = new String();
                    switch (dayWeek){
                        case 1:
                            week = context.getString(R.string.activity_record_time_week_one);
                            break;
                        case 2:
                            week = context.getString(R.string.activity_record_time_week_two);
                            break;
                        case 3:
                            week = context.getString(R.string.activity_record_time_week_three);
                            break;
                        case 4:
                            week = context.getString(R.string.activity_record_time_week_four);
                            break;
                        case 5:
                            week = context.getString(R.string.activity_record_time_week_five);
                            break;
                        case 6:
                            week = context.getString(R.string.activity_record_time_week_six);
                            break;
                        case 7:
                            week = context.getString(R.string.activity_record_time_week_seven);
                            break;
                    }
                    return week;
                }
                // The same month but an earlier week falls back to the full year-month-day date.
                return formatDate(dateTime);
            }
        }
        return formatDate(dateTime);
    }


    /**
     * Builds "M/D Wkd." text with the same weekday renumbering as formatCallDate. MONTH is
     * zero-based, hence the +1: the third month and day 5 give "3/5 " followed by the
     * abbreviation.
     */
    public static String formatMonthDayWeekday(Calendar call) {
        int month =call.get(Calendar.MONTH) + 1;
        int day = call.get(Calendar.DATE);
        int dayWeek = call.get(Calendar.DAY_OF_WEEK);
        boolean firstDayWeek = call.getFirstDayOfWeek() == Calendar.SUNDAY;
        if(firstDayWeek) {
            dayWeek = dayWeek - 1;
            if(dayWeek == 0)
                dayWeek = 7;
        }
        String week = new String();
        switch (dayWeek){
            case 1:
                week = "Mon.";
                break;
            case 2:
                week = "Tues.";
                break;
            case 3:
                week = "Wed.";
                break;
            case 4:
                week = "Thur.";
                break;
            case 5:
                week = "Fri.";
                break;
            case 6:
                week = "Sat.";
                break;
            case 7:
                week = "Sun.";
                break;
        }
        return month + "/" + day + " " + week;
    }


    /**
     * Null gives null; otherwise the hour and minute are read in the device's default time zone.
     */
    public static String formatClockTime(Long dateTime){
        if(dateTime == null){
            return null;
        }
        Calendar call = Calendar.getInstance();
        call.setTime(new Date(dateTime));
        return formatClockTime(call);
    }

    public static String formatClockTime(Calendar call){
        int hour = call.get(Calendar.HOUR_OF_DAY);
        int minute = call.get(Calendar.MINUTE);
        // Pads only the minute, since minute/10 is 0 just for 0 to 9. Hour 14, minute 7 prints
        // "14:7" padded to "14:07", and hour 9 keeps no leading zero, as in "9:30".
        return hour  + ":" + (minute/10 == 0?"0"+minute:minute);
    }

    /**
     * Null gives null, and no part is zero-padded: the fifth day of the third month prints as
     * year-3-5.
     */
    public static String formatDate(Long dateTime){
        if(dateTime == null){
            return null;
        }
        Calendar call = Calendar.getInstance();
        call.setTime(new Date(dateTime));
        int month =call.get(Calendar.MONTH) + 1;
        int day = call.get(Calendar.DATE);
        return call.get(Calendar.YEAR) + "-" + month + "-" + day;
    }

    /**
     * Null gives null; any other input returns "", and the Calendar built here does not affect the
     * result.
     */
    public static String formatPlaceholder(Long dateTime){
        if(dateTime == null){
            return null;
        }
        Calendar call = Calendar.getInstance();
        call.setTime(new Date(dateTime));
        return "";
    }

    public static String formatPlaceholder(Calendar call){
        String placeholder = "";
        int ampm = call.get(Calendar.AM_PM);
        return placeholder;
    }

    /**
     * The input is subtracted from Date.getTime, so it is read as epoch milliseconds; the
     * difference is then cut to whole seconds.
     */
    public static String formatTimeAgo(Long unixTime){
        if(unixTime == null){
            return context.getString(R.string.activity_record_time_apart_default);
        }
        long unixSeconds = unixTime;
        Date date = new Date();
        long time = date.getTime();
        long diff = time - unixSeconds;
        diff = diff/1000;

        // Each unit is derived on its own from the total seconds, and the largest non-zero one is
        // reported. For example, 90000 s gives d=1 and h=25, so the result is "1 day". A year is a
        // fixed 365 days.
        long y = diff/(24*60*60*365);
        long d = diff/(24*60*60);
        long h = diff/(60*60);
        long m = diff/60;

        // A count of exactly 1 picks the singular resource and any other count the plural. A
        // future time more than a minute ahead gives negative counts, which use the plural.
        if (y != 0){
            if(y == 1) {
                return y + " " + context.getString(R.string.activity_record_time_apart_year);
            }else{
                return y + " " + context.getString(R.string.activity_record_time_apart_years);
            }
        }else if(d != 0){
            if (d == 1) {
                return d + " " + context.getString(R.string.activity_record_time_apart_day);
            } else {
                return d + " " + context.getString(R.string.activity_record_time_apart_days);
            }
        }else if(h != 0){
            if (h == 1) {
                return  h + " " + context.getString(R.string.activity_record_time_apart_hour);
            } else {
                return  h + " " +  context.getString(R.string.activity_record_time_apart_hours);
            }
        }else if(m != 0){
            if (m == 1) {
                return  m + " " + context.getString(R.string.activity_record_time_apart_minute);
            } else {
                return  m + " " + context.getString(R.string.activity_record_time_apart_minutes);
            }
        }else{
            return context.getString(R.string.activity_record_time_apart_just);
        }
    }

    /**
     * Parses "minutes:seconds" into total seconds: "3:25" gives 3*60+25 = 205. Null, empty, or any
     * text that does not split into exactly two parts gives 0.
     */
    public static long parseDurationSeconds(String duration) {
        long minutes = 0;
        long seconds = 0;
        try {
            if (!TextUtils.isEmpty(duration)) {
                String[] split = duration.split(":");
                if (split.length == 2) {
                 // minutes parsed before a malformed seconds part are kept
                 minutes = Long.parseLong(split[0]);
                 seconds = Long.parseLong(split[1]);
                }
            }
        } catch (Exception ex) {
         // A NumberFormatException from either part is logged and swallowed, so the method never
         // throws. For example, "3:xx" returns 180.
         ex.printStackTrace();
        }
        return minutes * 60 + seconds;
    }

}
