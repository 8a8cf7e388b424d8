/*
 * Converts Rating values to and from JSON trees by handing each call to a new default Gson
 * instance. Deserialization turns any failure into a default Rating, while serialization has no
 * such fallback.
 */
package com.dalvitro.cinematics.tmdb;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.dalvitro.cinematics.tmdb.models.Rating;

import java.lang.reflect.Type;

/**
 * Serializes and deserializes {@link Rating} objects, falling back to an empty rating
 * when parsing fails.
 */
public final class RatingJsonAdapter implements JsonSerializer<Rating>, JsonDeserializer<Rating> {

    @Override
    public Rating deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        try {
            final JsonObject parsed = json.getAsJsonObject();

            // A plain Gson has no adapter registered for Rating, so this call does not loop back
            // into deserialize. A non-object element makes getAsJsonObject throw, which ends in
            // the catch below.
            final Rating rating = new Gson().fromJson(parsed, Rating.class);
            return rating;

        } catch (final Exception e) {
            // Callers get a default-constructed Rating instead of an exception.
            return new Rating();
        }
    }

    @Override
    public JsonElement serialize(final Rating src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonElement json = new Gson().toJsonTree(src);
        final JsonObject value = json.getAsJsonObject();

        return value;
    }
}
