/*
 * Checks formatCallTime against dates built from the current calendar, so expected strings follow
 * the default locale and the day the test runs. Zero gives an empty string and today gives a
 * 24-hour time. Another day of this year gives month and day, and another year adds the year.
 */
package com.renrelix.fsdk.callmonitor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

/** A call's time: the time of day for today, else month and day, and the year when it is not this one. */
public class DateFormatterTest {

    /**
     * Builds the expected "short month, day" text the same way for every case, in the default
     * locale.
     */
    private static String monthDay(Calendar date) {
        return date.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + ", " + date.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void formatsByDayMonthAndYear() {
        assertEquals("", DateFormatter.formatCallTime(0));
        Calendar now = Calendar.getInstance();
        Calendar date = (Calendar) now.clone();
        date.set(Calendar.HOUR_OF_DAY, 9);
        date.set(Calendar.MINUTE, 5);
        assertEquals("09:05", DateFormatter.formatCallTime(date.getTimeInMillis()));
        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(monthDay(lastYear) + ", " + lastYear.get(Calendar.YEAR), DateFormatter.formatCallTime(lastYear.getTimeInMillis()));
        // day % 28 + 1 always gives a valid day from 1 to 28 that differs from today. For example,
        // 28 becomes 1 and 31 becomes 4.
        date.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        assertEquals(monthDay(date), DateFormatter.formatCallTime(date.getTimeInMillis()));
        // Switches to January, or to February when this month is January. The month differs, and a
        // day of at most 28 stays valid.
        date.set(Calendar.MONTH, now.get(Calendar.MONTH) == 0 ? 1 : 0);
        assertEquals(monthDay(date), DateFormatter.formatCallTime(date.getTimeInMillis()));
        // Two years back from this year is never this year, so the year must be appended.
        date.add(Calendar.YEAR, -2);
        assertEquals(monthDay(date) + ", " + date.get(Calendar.YEAR), DateFormatter.formatCallTime(date.getTimeInMillis()));
    }
}
