// Stand-in for io.realm.MovieReminderRealmProxyInterface, which Realm Java's annotation processor
// generates for the model com.dalvitro.cinematics.reminder.MovieReminder.
package io.realm;

import java.util.Date;

/**
 * Field accessors of MovieReminder. The in-memory store reads the fields directly, so these are
 * only the model's own accessors.
 */
public interface MovieReminderRealmProxyInterface {
    Date realmGet$date();

    void realmSet$date(Date date);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$imagePath();

    void realmSet$imagePath(String imagePath);

    String realmGet$imageUrl();

    void realmSet$imageUrl(String imageUrl);

    long realmGet$millis();

    void realmSet$millis(long millis);

    String realmGet$movieName();

    void realmSet$movieName(String movieName);

    String realmGet$title();

    void realmSet$title(String title);

    int realmGet$tmdbId();

    void realmSet$tmdbId(int tmdbId);

    int realmGet$type();

    void realmSet$type(int type);
}
