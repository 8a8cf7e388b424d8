/*
 * Same unchecked cast as ReminderListCast, used by the upcoming pass: the emitted list is returned
 * as is, typed for flatMapIterable to emit each reminder.
 */
package com.dalvitro.cinematics.reminder;

import rx.functions.Func1;

import java.util.List;

final class UpcomingReminderListCast implements Func1 {
    public static final UpcomingReminderListCast INSTANCE = new UpcomingReminderListCast();

    public final List<MovieReminder> toUpcomingReminderList(List<? extends MovieReminder> it) {
        return (List<MovieReminder>) it;
    }

    @Override
    public Object call(Object value) {
        return this.toUpcomingReminderList((List) value);
    }
}
