/*
 * Shared stateless Rx predicate that lets an upcoming-reminder list through only when it holds an
 * element; a null list fails the check with an exception instead.
 */
package com.dalvitro.cinematics.reminder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import java.util.List;

final class NonEmptyUpcomingListFilter implements Func1 {
    public static final NonEmptyUpcomingListFilter INSTANCE = new NonEmptyUpcomingListFilter();

    public final boolean isNotEmpty(List<MovieReminder> it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return CollectionsKt.any(it);
    }

    @Override
    public Object call(Object value) {
        return this.isNotEmpty((List) value);
    }
}
