/*
 * Shared stateless Rx predicate that passes a reminder list only when it has at least one element,
 * so the expired-reminder action never runs with an empty list.
 */
package com.dalvitro.cinematics.reminder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import java.util.List;

final class NonEmptyReminderListFilter implements Func1 {
    public static final NonEmptyReminderListFilter INSTANCE = new NonEmptyReminderListFilter();

    public final boolean isNotEmpty(List<MovieReminder> it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return CollectionsKt.any(it);
    }

    @Override
    public Object call(Object value) {
        return this.isNotEmpty((List) value);
    }
}
