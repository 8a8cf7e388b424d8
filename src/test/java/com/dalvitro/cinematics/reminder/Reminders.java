/*
 * Test helper that builds a MovieReminder and stores and schedules it through ReminderManager. The
 * reminder gets a random UUID id, the title and movie name "Movie <tmdbId>", the image path
 * "/p<tmdbId>.jpg", and the given type and millis.
 */
package com.dalvitro.cinematics.reminder;

import android.content.Context;

import io.realm.Realm;

import java.util.UUID;

/**
 * Makes and schedules reminders the way the movie details dialog does, for the reminder job tests.
 */
final class Reminders {
    private Reminders() {
    }

    static ReminderManager manager() {
        // Each call wraps a new ReminderManager around Realm's default instance, so different
        // callers see the same stored reminders.
        return new ReminderManager(Realm.getDefaultInstance());
    }

    static MovieReminder schedule(Context context, int tmdbId, int type, long millis) {
        MovieReminder reminder = new MovieReminder();
        reminder.setId(UUID.randomUUID().toString());
        reminder.setTitle("Movie " + tmdbId);
        reminder.setMovieName("Movie " + tmdbId);
        reminder.setTmdbId(tmdbId);
        reminder.setType(type);
        reminder.setImagePath("/p" + tmdbId + ".jpg");
        reminder.setMillis(millis);
        manager().schedule(context, reminder, true);
        // Returns the object that was given to the manager, so tests can read its id and millis
        // afterwards.
        return reminder;
    }
}
