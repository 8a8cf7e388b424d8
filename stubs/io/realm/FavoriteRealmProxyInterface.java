// Stand-in for io.realm.FavoriteRealmProxyInterface, which Realm Java's annotation processor
// generates for the model com.dalvitro.cinematics.data.Favorite.
package io.realm;

/**
 * Field accessors of Favorite. The in-memory store reads the fields directly, so these are only
 * the model's own accessors.
 */
public interface FavoriteRealmProxyInterface {
    int realmGet$tmdbId();

    void realmSet$tmdbId(int tmdbId);

    String realmGet$type();

    void realmSet$type(String type);
}
