/*
 * Rx predicate that keeps a reminder whose millis fall strictly before the cutoff given at
 * construction.
 */
package com.dalvitro.cinematics.reminder;

import rx.functions.Func1;

final class ExpiredReminderFilter implements Func1 {
    private final long millis;

    public final boolean isExpired(MovieReminder it) {
        boolean expired;
        // Strict less-than: a reminder exactly at the cutoff counts as upcoming instead.
        if (it.getMillis() < this.millis) {
            expired = true;
        } else {
            expired = false;
        }

        return expired;
    }

    @Override
    public Object call(Object value) {
        return this.isExpired((MovieReminder) value);
    }

    ExpiredReminderFilter(long millis) {
        this.millis = millis;
    }
}
