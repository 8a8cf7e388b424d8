/*
 * Broadcast receiver that sorts stored reminders around a cutoff from DateHelper.getMillisAt9am
 * for today's date. On each broadcast it injects its IReminderManager, takes the observable from
 * all() and subscribes to it twice: one pass gathers reminders before the cutoff and removes them,
 * the other gathers those at or after it and schedules them again. Each pass flattens the emitted
 * lists into reminders, filters them against the cutoff, collects the matches into one list and
 * skips its action when that list is empty.
 */
package com.dalvitro.cinematics.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.util.DateHelper;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.functions.Action1;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class ReminderStartup extends BroadcastReceiver {

    /**
     * Set by ReminderStartup_MembersInjector during onReceive; until then the getter and the
     * methods below throw UninitializedPropertyAccessException.
     */
    @Inject
    public IReminderManager reminderManager;

    public final void setReminderManager(IReminderManager reminderManager) {
        Intrinsics.checkParameterIsNotNull(reminderManager, "<set-?>");
        this.reminderManager = reminderManager;
    }

    public final IReminderManager getReminderManager() {
        IReminderManager reminderManager = this.reminderManager;
        if (reminderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reminderManager");
            throw null;
        }

        return reminderManager;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Injection has to run first: the null check just below throws if the field is still
        // unset.
        CinematicsApplication.Companion.fromContext(context).getDataComponent().injectReminderStartup(this);
        IReminderManager reminderManager = this.reminderManager;
        if (reminderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reminderManager");
            throw null;
        }

        Observable all = reminderManager.all();
        // The same cutoff goes to both filters; a reminder exactly at it is scheduled, not
        // removed, so each reminder lands in exactly one pass.
        final long millis = DateHelper.getMillisAt9am(LocalDate.now());
        // Reminders before the cutoff are dropped, the others are scheduled again
        all.flatMapIterable(ReminderListCast.INSTANCE).filter(new ExpiredReminderFilter(millis)).toList().filter(NonEmptyReminderListFilter.INSTANCE).subscribe(new Action1<List<MovieReminder>>() {
            @Override
            public final void call(List<MovieReminder> it) {
                ReminderStartup startup = ReminderStartup.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                startup.removeAlarms(it);
            }
        });
        // toList emits only when the source completes, so both the removal and the scheduling wait
        // until all() has finished emitting.
        all.flatMapIterable(UpcomingReminderListCast.INSTANCE).filter(new UpcomingReminderFilter(millis)).toList().filter(NonEmptyUpcomingListFilter.INSTANCE).subscribe(new Action1<List<MovieReminder>>() {
            @Override
            public final void call(List<MovieReminder> it) {
                ReminderStartup startup = ReminderStartup.this;
                Context receiverContext = context;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                startup.scheduleAlarms(receiverContext, it);
            }
        });
    }

    public final void removeAlarms(List<? extends MovieReminder> alarms) {
        Intrinsics.checkParameterIsNotNull(alarms, "alarms");
        String message = "Removing " + alarms.size() + " expired alarms";
        Iterator<? extends MovieReminder> iterator = alarms.iterator();

        while (iterator.hasNext()) {
            MovieReminder reminder = iterator.next();
            IReminderManager reminderManager = this.reminderManager;
            if (reminderManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reminderManager");
                throw null;
            }

            // Each reminder is removed by its tmdb id together with its type.
            reminderManager.remove(reminder.getTmdbId(), reminder.getType());
        }

    }

    public final void scheduleAlarms(Context context, List<? extends MovieReminder> alarms) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(alarms, "alarms");
        String message = "Rescheduling " + alarms.size() + " alarms";
        Iterator<? extends MovieReminder> iterator = alarms.iterator();

        while (iterator.hasNext()) {
            MovieReminder reminder = iterator.next();
            IReminderManager reminderManager = this.reminderManager;
            if (reminderManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reminderManager");
                throw null;
            }

            // Schedules through the manager with the context from onReceive and false as the last
            // argument.
            reminderManager.schedule(context, reminder, false);
        }

    }
}
