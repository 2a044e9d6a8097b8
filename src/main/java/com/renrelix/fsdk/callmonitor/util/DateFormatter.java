/*
 * Turns a call timestamp into a short label against the current local date: hours and minutes for
 * today, otherwise the locale's short month name and the day, plus the year when it differs from
 * this year. Zero or negative timestamps give an empty string.
 */
package com.renrelix.fsdk.callmonitor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 格式化时间：当天显示时分，否则显示月份和日期
 */
public class DateFormatter {
    /**
     * 24-hour pattern, used only for today's label, for example 14:05.
     */
    static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd yyyy");
    static SimpleDateFormat spacedDateFormat = new SimpleDateFormat("MM dd yyyy");

    public static String formatCallTime(long date) {
        if (date <= 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        Calendar callTime = Calendar.getInstance();
        callTime.setTimeInMillis(date);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        int hours = callTime.get(Calendar.HOUR_OF_DAY);
        int minutes = callTime.get(Calendar.MINUTE);
        int day = callTime.get(Calendar.DAY_OF_MONTH);
        int today = now.get(Calendar.DAY_OF_MONTH);

        int month = callTime.get(Calendar.MONTH);
        int monthToday = now.get(Calendar.MONTH);
        int year = callTime.get(Calendar.YEAR);
        int yearToday = now.get(Calendar.YEAR);

        // Only a date on today's day, month and year shows as time only.
        if (day == today && month == monthToday && year == yearToday) {
            builder.append(timeFormat.format(callTime.getTime()));
        } else {
            builder.append(callTime.getDisplayName(Calendar.MONTH,
                    Calendar.SHORT, Locale.getDefault()));
            builder.append(", ");
            builder.append(day);

            // In the current month of this year the year is never appended.
            if (month == monthToday && year == yearToday) {
                return builder.toString();
            }

            // A call on the 3rd of March of an earlier year yields "Mar, 3, " followed by that
            // year, while the same date earlier this year yields just "Mar, 3" in an English
            // locale.
            if (year != yearToday) {
                builder.append(", ");
                builder.append(callTime.get(Calendar.YEAR));
            }
        }

        return builder.toString();
    }
}
