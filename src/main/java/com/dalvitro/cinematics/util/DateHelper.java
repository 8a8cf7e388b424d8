package com.dalvitro.cinematics.util;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Dates as the screens show them and as TMDB query parameters take them ("yyyy-MM-dd"). Times are
 * in the device's time zone.
 */
public final class DateHelper {
    private static final DateTimeFormatter DISPLAY_FORMAT = DateTimeFormatter.ofPattern("MMMM dd, yyyy");

    private DateHelper() {}

    /**
     * "" for a missing date (null or LocalDate.MIN).
     */
    public static String formatDate(LocalDate date) {
        if (date == null || date.equals(LocalDate.MIN)) {
            return "";
        }
        return date.format(DISPLAY_FORMAT);
    }

    /**
     * Whole years from the birthday to the day of death, or to today when there is none
     * (null or LocalDate.MIN).
     */
    public static int getAge(LocalDate birthday, LocalDate deathday) {
        LocalDate end = deathday == null || deathday.equals(LocalDate.MIN) ? LocalDate.now() : deathday;
        return (int) ChronoUnit.YEARS.between(birthday, end);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /**
     * January 1st of the year, as a query date.
     */
    public static String getYearStart(int year) {
        return LocalDate.of(year, 1, 1).toString();
    }

    /**
     * December 31st of the year, as a query date.
     */
    public static String getYearEnd(int year) {
        return LocalDate.of(year, 12, 31).toString();
    }

    public static String getCurrentYearEnd() {
        return getYearEnd(LocalDate.now().getYear());
    }

    public static long getMillis(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The moment 9:00 in the morning of that day.
     */
    public static long getMillisAt9am(LocalDate date) {
        return getMillis(date.atTime(LocalTime.of(9, 0)));
    }
}
