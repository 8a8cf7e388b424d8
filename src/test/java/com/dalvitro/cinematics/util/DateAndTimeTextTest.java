/*
 * Checks the DateHelper and TimeFormatter output for fixed dates, ages, the 9 am reminder time,
 * durations and relative days, with ThreeTenABP initialised before each test.
 */
package com.dalvitro.cinematics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jakewharton.threetenabp.AndroidThreeTen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class DateAndTimeTextTest {

    @Before
    public void setUp() {
        // Loads the time-zone data that LocalDate.now and ZoneId.systemDefault need.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void queryDatesAndAges() {
        assertEquals("1999-01-01", DateHelper.getYearStart(1999));
        assertEquals("1999-12-31", DateHelper.getYearEnd(1999));
        // The expected value follows the clock, so it is built from the current year.
        assertEquals(LocalDate.now().getYear() + "-12-31", DateHelper.getCurrentYearEnd());
        // A day before the birthday the year is not complete yet.
        assertEquals(29, DateHelper.getAge(LocalDate.of(1950, 6, 2), LocalDate.of(1980, 6, 1)));
        assertEquals(30, DateHelper.getAge(LocalDate.of(1950, 6, 2), LocalDate.of(1980, 6, 2)));
        // LocalDate.MIN formats to an empty string.
        assertEquals("", DateHelper.formatDate(LocalDate.MIN));
        assertEquals("March 05, 2014", DateHelper.formatDate(LocalDate.of(2014, 3, 5)));
    }

    @Test
    public void reminderTimeIsNineInTheMorning() {
        LocalDate day = LocalDate.of(2030, 1, 15);
        // The millis are turned back into local time in the system zone, so the check holds in
        // whatever zone the tests run.
        long millis = DateHelper.getMillisAt9am(day);
        LocalDateTime back = LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(millis), ZoneId.systemDefault());
        assertEquals(LocalDateTime.of(2030, 1, 15, 9, 0), back);
    }

    @Test
    public void durationsAndRelativeDays() {
        // 135 minutes is 2 hours and 15 minutes. 45 minutes has no hour part, so only "45m" is
        // shown.
        assertEquals("2h 15m", TimeFormatter.formatDuration(RuntimeEnvironment.getApplication(), 135));
        assertEquals("45m", TimeFormatter.formatDuration(RuntimeEnvironment.getApplication(), 45));
        assertEquals("", TimeFormatter.formatRelativeTime(null));
        // Only checks that the day count appears, not the wording around it.
        assertTrue(TimeFormatter.formatRelativeTime(LocalDate.now().plusDays(3)).contains("3"));
    }
}
