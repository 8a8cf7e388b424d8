package com.dalvitro.cinematics.reminder;

import h.h.e_2;

final class UpcomingReminderFilter implements e_2 {
    private final long millis;

    public final boolean isUpcoming(MovieReminder it) {
        // At or after the cutoff counts as upcoming: 1000 against a cutoff of 1000 is upcoming.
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
