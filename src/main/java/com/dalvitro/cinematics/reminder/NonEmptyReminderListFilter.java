package com.dalvitro.cinematics.reminder;

import d.h.g_2;
import d.k.d.i;

import h.h.e_2;

import java.util.List;

/**
 * Stateless, so the single INSTANCE serves every pipeline.
 */
final class NonEmptyReminderListFilter implements e_2 {
    public static final NonEmptyReminderListFilter INSTANCE = new NonEmptyReminderListFilter();

    public final boolean isNotEmpty(List<MovieReminder> it) {
        i.b(it, "it");
        return g_2.i(it);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a List fails with ClassCastException.
        return this.isNotEmpty((List) value);
    }
}
