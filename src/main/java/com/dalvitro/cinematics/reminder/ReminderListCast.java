/*
 * Rx mapping that hands an emitted reminder list back unchanged as a List of MovieReminder, so
 * flatMapIterable can emit its reminders one by one.
 */
package com.dalvitro.cinematics.reminder;

import rx.functions.Func1;

import java.util.List;

final class ReminderListCast implements Func1 {
    public static final ReminderListCast INSTANCE = new ReminderListCast();

    public final List<MovieReminder> toReminderList(List<? extends MovieReminder> it) {
        return (List<MovieReminder>) it;
    }

    @Override
    public Object call(Object value) {
        return this.toReminderList((List) value);
    }
}
