package com.dalvitro.cinematics.reminder;

import d.h.g_2;
import d.k.d.i;

import h.h.e_2;

import java.util.List;

/**
 * Stateless, so one INSTANCE is shared. call fails with ClassCastException when given anything but
 * a List.
 */
final class NonEmptyUpcomingListFilter implements e_2 {
    public static final NonEmptyUpcomingListFilter INSTANCE = new NonEmptyUpcomingListFilter();

    public final boolean isNotEmpty(List<MovieReminder> it) {
        i.b(it, "it");
        return g_2.i(it);
    }

    @Override
    public Object call(Object value) {
        return this.isNotEmpty((List) value);
    }
}
