/*
 * Reports whether today's day of the year differs from the stored one, saving today's value
 * whenever it does.
 */
package com.torneria.freecall.common.util;

import java.util.Calendar;

public class CalendarDayUtil {
    public static final String LAST_CALENDAR_DAY_KEY = "sp_key_app_last_calendar_day";

    public static boolean isNewCalendarDay() {
        int lastDayInYear = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(LAST_CALENDAR_DAY_KEY, -1);
        Calendar calendar = Calendar.getInstance();
        int dayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Day of year ignores the year, so the same day number a year later counts as not new.
        if (lastDayInYear == -1 || lastDayInYear != dayInYear) {
            com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(LAST_CALENDAR_DAY_KEY, dayInYear);
            return true;
        }
        return false;
    }
}
