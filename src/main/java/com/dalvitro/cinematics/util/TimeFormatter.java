package com.dalvitro.cinematics.util;

import android.content.Context;
import android.text.format.DateUtils;

import org.threeten.bp.LocalDate;

import java.util.Locale;

/**
 * Running times and release dates as short texts.
 */
public final class TimeFormatter {

    private TimeFormatter() {}

    /**
     * Minutes as hours and minutes, e.g. 135 as "2h 15m" and 45 as "45m".
     */
    public static String formatDuration(Context context, int minutes) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (minutes < 60) {
            return String.format(locale, "%dm", minutes);
        }
        return String.format(locale, "%dh %dm", minutes / 60, minutes % 60);
    }

    /**
     * The date relative to today in days ("Tomorrow", "In 3 days", "2 days ago"); "" for a missing
     * date (null or LocalDate.MIN).
     */
    public static String formatRelativeTime(LocalDate date) {
        if (date == null || date.equals(LocalDate.MIN)) {
            return "";
        }
        long then = DateHelper.getMillis(date.atStartOfDay());
        long today = DateHelper.getMillis(LocalDate.now().atStartOfDay());
        return DateUtils.getRelativeTimeSpanString(then, today, DateUtils.DAY_IN_MILLIS).toString();
    }
}
