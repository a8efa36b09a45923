/*
 * Turns second or millisecond counts into display strings: zero-padded clocks, hour and minute
 * totals rounded up, short elapsed-time labels, and a value/unit pair. The clock formats share one
 * breakdown: whole hours first, then the remainder into minutes, then seconds. Hours are never
 * capped at 24. formatDuration and formatDurationCapped both end in formatClock, while the
 * fractional-hour formats go through roundUpOneDecimal. All members are static and hold no state.
 */
package com.torneria.freecall.common.util;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formatter;
import java.util.Locale;

public class DurationFormatter {
    /**
     * Computed in int arithmetic before widening; 86,400,000 still fits in an int.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int MILLIS_PER_SECOND_ALT = 1000;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    public static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;


    public static final int MILLIS_PER_HOUR = 1000 * 60 * 60;
    public static final int MILLIS_PER_MINUTE = 1000 * 60;


    public static String formatDuration(int seconds) {
        return formatClock(seconds);
    }

    @Nullable
    public static String formatClockSpaced(int seconds) {
        // Zero gives null instead of "00  :  00  :  00", so callers must handle a null result.
        if (seconds == 0)
            return null;
        int hours = (int) (seconds / SECONDS_PER_HOUR);
        seconds -= (hours * SECONDS_PER_HOUR);
        int minutes = (int) (seconds / SECONDS_PER_MINUTE);
        seconds -= (minutes * SECONDS_PER_MINUTE);
        String h = hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours);
        String m = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String s = seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds);
        return h + "  :  " + m + "  :  " + s;
    }

    public static String formatHoursWithUnit(int seconds, String unit) {
        double hours = ((double) seconds) / (double)  SECONDS_PER_HOUR;
        // Rounding up applies only when there is a partial hour, and the cast then truncates. 7199
        // s gives 1.9997, which rounds up to 2.0 and prints "2" plus the unit with "s". 5400 s
        // gives 1.5, which prints 1 with the unit unchanged.
        if (seconds % SECONDS_PER_HOUR > 0)
            hours = roundUpOneDecimal(hours);
        int hoursInt = (int) hours;
        return hoursInt + (hoursInt > 1 ? (unit + "s") : unit);
    }

    public static double roundUpOneDecimal(double num)
    {
        // RoundingMode.UP moves away from zero at the first decimal, so 1.0003 becomes 1.1 and
        // 1.25 becomes 1.3.
        return new BigDecimal(num).setScale(1, RoundingMode.UP).doubleValue();
    }

    /**
     * 多少小时
     * */
    public static String hoursCeil(int s) {
        // Any partial hour counts as a full one: 3601 gives "2", 3600 gives "1" and 0 gives "0".
        return String.valueOf((int) Math.ceil(s / ((double) SECONDS_PER_HOUR)));
    }



    // 10:49:13
    @Nullable
    public static String formatClock(int seconds) {
        // Negative input is clamped to "00:00:00". Large values keep growing the hour field, so
        // 90061 gives "25:01:01".
        if(seconds < 0) seconds = 0;
        int hours = (int) (seconds / SECONDS_PER_HOUR);
        seconds -= (hours * SECONDS_PER_HOUR);
        int minutes = (int) (seconds / SECONDS_PER_MINUTE);
        seconds -= (minutes * SECONDS_PER_MINUTE);
        String h = hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours);
        String m = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String s = seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds);
        return h + ":" + m + ":" + s;
    }


    // Millis To Minutes, plus one
    public static int minutesCeil(long millis) {
        // Any non-zero value gets one minute added after the truncating division. For example,
        // 90000 ms gives 1 + 1 = 2.
        if (millis == 0) {
            return 0;
        }
        int minutes = (int) (millis / MILLIS_PER_MINUTE);
        return minutes + 1;
    }


    // 15:31 / 225:12:56
    public static String formatElapsed(long secs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        long seconds = secs % 60;
        long minutes = (secs / 60) % 60;
        long hours = secs / 3600;
        formatBuilder.setLength(0);
        // Hours appear only when non-zero and are not padded: 5413 gives "1:30:13" and 913 gives
        // "15:13".
        return  hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }


    private static String formatDaysOrClock(int seconds) {
        // The only shown caller, formatDurationCapped, sends just values above one day, so this
        // branch is not reached from there.
        if(seconds < SECONDS_PER_DAY || seconds == SECONDS_PER_DAY)
            return formatClock(seconds);
        long days = seconds / SECONDS_PER_DAY;
        seconds -= (days * SECONDS_PER_DAY);
        int hours = (int) (seconds / SECONDS_PER_HOUR);
        seconds -= (hours * SECONDS_PER_HOUR);
        int minutes = (int) (seconds / SECONDS_PER_MINUTE);
        seconds -= (minutes * SECONDS_PER_MINUTE);
        // The day count is bumped by one and the leftover hours and minutes are not shown. For
        // example, 90000 s is 1 whole day, so it prints "2 Days".
        return String.valueOf(1 + days) + " Days";
    }


    @Nullable
    public static String formatDurationCapped(int seconds) {
        if(seconds < 0) seconds = 0;
        // Exactly 86400 s stays on the clock path and prints "24:00:00".
        if(seconds > SECONDS_PER_DAY) return formatDaysOrClock(seconds);
        return formatClock(seconds);
    }


    // Hours with one decimal, rounded up
    public static String formatHoursDecimal(int seconds) {
        double hours = ((double) seconds) / (double)  SECONDS_PER_HOUR;
        // 5400 gives "1.5", 7200 gives "2" and 3601 gives "1.1".
        return seconds % SECONDS_PER_HOUR > 0
                ? String.valueOf(roundUpOneDecimal(hours))
                : String.valueOf((int) hours);
    }

    public static String formatMinutesCeil(int seconds) {
        // The division is done in int before widening to double, so the fraction is already gone.
        // The modulo check supplies the round-up instead: 61 gives "2 mins" and 120 gives "2
        // mins".
        double minutes = seconds / SECONDS_PER_MINUTE;
        long i = (long) minutes;
        if (seconds % SECONDS_PER_MINUTE > 0)
            i = i + 1;
        return i + " mins";
    }

    // Rounds up to whole minutes
    public static String formatMinutesRounded(int seconds) {
        // Performs the same computation as formatMinutesCeil and gives identical output.
        double minutes = seconds / SECONDS_PER_MINUTE;
        long i = (long) minutes;
        if (seconds % SECONDS_PER_MINUTE > 0)
            i = i + 1;
        return i +  " mins";
    }

    // Splits seconds into minutes, hours or days

    public static Pair<Integer, String> splitDuration(int seconds) {
        // n <= 120 min -> minutes, n <= 24 h -> hours, else days
        int seconds1 = (int) (seconds / SECONDS_PER_MINUTE);

        // Up to 120 whole minutes stays in minutes: 7200 s gives (120, "mins").
        if (seconds1 <= 120)
            return new Pair<>(seconds1, "mins");

        // The minute count is divided again by 60 to get whole hours. For example, 7260 s is 121
        // min, which gives (2, "Hours").
        int seconds2 = (int) (seconds1 / SECONDS_PER_MINUTE);
        if (seconds2 <= 24)
            return new Pair<>(seconds2, "Hours");


        // For example, 90000 s is 1500 min, which is 25 hours, giving (1, "days").
        int seconds3 = (int) (seconds2 / 24);
        return new Pair<>(seconds3, "days");
    }


}
