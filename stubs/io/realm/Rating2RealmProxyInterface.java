// Stand-in for io.realm.Rating2RealmProxyInterface, which Realm Java's annotation processor
// generates for the model com.dalvitro.cinematics.data.Rating2.
package io.realm;

/**
 * Field accessors of Rating2. The in-memory store reads the fields directly, so these are only
 * the model's own accessors.
 */
public interface Rating2RealmProxyInterface {
    int realmGet$tmdbId();

    void realmSet$tmdbId(int tmdbId);

    float realmGet$ratingValue();

    void realmSet$ratingValue(float ratingValue);

    String realmGet$type();

    void realmSet$type(String type);
}
