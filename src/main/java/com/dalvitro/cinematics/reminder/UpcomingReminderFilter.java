/*
 * Rx predicate that keeps a reminder whose millis are at or after the cutoff set at construction;
 * these are the reminders ReminderStartup schedules again.
 */
package com.dalvitro.cinematics.reminder;

import rx.functions.Func1;

final class UpcomingReminderFilter implements Func1 {
    private final long millis;

    public final boolean isUpcoming(MovieReminder it) {
        return it.getMillis() >= this.millis;
    }

    @Override
    public Object call(Object value) {
        return this.isUpcoming((MovieReminder) value);
    }

    UpcomingReminderFilter(long millis) {
        this.millis = millis;
    }
}
