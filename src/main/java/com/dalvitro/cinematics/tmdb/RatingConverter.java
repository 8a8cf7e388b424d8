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
 * Gson serializer and deserializer that converts between a JSON element and a Rating object
 */
public final class RatingConverter implements JsonDeserializer<Rating>, JsonSerializer<Rating> {

    @Override
    public Rating deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Rating rating;

        // Any failure, including a non-object element, yields an empty Rating instead of failing
        // the whole response.
        try {
            // Cast element to JSON Object
            JsonObject parsed = json.getAsJsonObject();

            // Deserialize JSON object using a plain Gson instance
            rating = new Gson().fromJson(parsed, Rating.class);
        } catch (Exception ex) {
            // In case of parse failure
            rating = new Rating();
        }

        return rating;
    }

    @Override
    public JsonElement serialize(Rating src, Type typeOfSrc, JsonSerializationContext context) {
        // A fresh Gson again, so serializing does not re-enter this serializer.
        JsonElement tree = new Gson().toJsonTree(src);

        JsonObject value = tree.getAsJsonObject();

        return value;
    }
}
